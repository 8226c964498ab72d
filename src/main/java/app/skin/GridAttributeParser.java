/*
 * Compiles a textual GridView stretch mode into an integer attribute on the view builder,
 * producing the integer that GridViewAttributeApplier passes to setStretchMode for the same type.
 * It claims only attribute type 472.
 */
package app.skin;

import android.content.Context;

import com.lannonia.common.wonhot.facade.CompileEnvironment;
import com.solvovan.AndroidLayoutProtocol;

class GridAttributeParser extends BaseAttributeBuilder {

    @Override
    public boolean applyAttribute(Context context, CompileEnvironment wonhotEnvironment, AndroidLayoutProtocol.View.Builder viewProtoBuilder, int attrType, String attrValue) {
        // stretch mode
        if (attrType != 472) {
            return false;
        }


        int value = 0;
        // Matching ignores case, so "spacingWidth" and "SPACINGWIDTH" both give 1. Any
        // unrecognised text keeps 0, which is GridView's value for no stretching.
        String attrValueLowerCase = attrValue.toLowerCase();
        switch (attrValueLowerCase) {
            case "spacingwidth":
                value = 1;
                break;
            case "spacingwidthuniform":
                value = 3;
                break;
            case "columnwidth":
                value = 2;
                break;
            default:
                break;
        }
        AndroidLayoutProtocol.IntegerAttribute.Builder attributeIntBuilder =
                AndroidLayoutProtocol.IntegerAttribute.newBuilder()
                        .setType(attrType)
                        .setValue(value);
        viewProtoBuilder.addIntAttribute(attributeIntBuilder);
        return true;
    }
}
