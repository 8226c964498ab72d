/*
 * Compiles textual ImageView scale types (attribute type 435) and PorterDuff modes (type 437) into
 * integer attributes on the view builder. Each value is taken from the matching constant in the
 * compiler's own ScaleType and PorterDuff.Mode enums. Any other attribute type returns false and
 * leaves the builder untouched.
 */
package app.skin;

import android.content.Context;

import com.lannonia.common.wonhot.attribute.compiler.consts.PorterDuff;
import com.lannonia.common.wonhot.attribute.compiler.consts.ScaleType;
import com.lannonia.common.wonhot.facade.CompileEnvironment;
import com.solvovan.AndroidLayoutProtocol;

class ScaleTypeAndModeParser extends BaseAttributeBuilder {

    @Override
    public boolean applyAttribute(Context context, CompileEnvironment wonhotEnvironment, AndroidLayoutProtocol.View.Builder viewProtoBuilder, int attrType, String attrValue) {
        // This initial 0 is always replaced, since both handled cases assign a default before
        // matching.
        int value = 0;

        switch (attrType) {
            // scale type
            case 435:
                // Unknown text falls back to CENTER_CROP. Matching is case-sensitive and expects
                // the camelCase names used in layout XML, so "fitXY" maps to FIT_XY while "fitxy"
                // or "FitXY" falls back to CENTER_CROP, unlike GridAttributeParser, which
                // lowercases first.
                value = ScaleType.CENTER_CROP.getValue();
                switch (attrValue) {
                    case "matrix":
                        value = ScaleType.MATRIX.getValue();
                        break;
                    case "fitXY":
                        value = ScaleType.FIT_XY.getValue();
                        break;
                    case "fitStart":
                        value = ScaleType.FIT_START.getValue();
                        break;
                    case "fitCenter":
                        value = ScaleType.FIT_CENTER.getValue();
                        break;
                    case "fitEnd":
                        value = ScaleType.FIT_END.getValue();
                        break;
                    case "center":
                        value = ScaleType.CENTER.getValue();
                        break;
                    case "centerCrop":
                        value = ScaleType.CENTER_CROP.getValue();
                        break;
                    case "centerInside":
                        value = ScaleType.CENTER_INSIDE.getValue();
                        break;
                    default:
                        break;
                }
                break;

            // PorterDuff mode
            case 437:
                // Unknown text falls back to CLEAR. Only the six lowercase names below are
                // recognised, so "SRC_IN" or "darken" also gives CLEAR.
                value = PorterDuff.Mode.CLEAR.getValue();
                switch (attrValue) {
                    case "multiply":
                        value = PorterDuff.Mode.MULTIPLY.getValue();
                        break;
                    case "screen":
                        value = PorterDuff.Mode.SCREEN.getValue();
                        break;
                    case "add":
                        value = PorterDuff.Mode.ADD.getValue();
                        break;
                    case "src_over":
                        value = PorterDuff.Mode.SRC_OVER.getValue();
                        break;
                    case "src_in":
                        value = PorterDuff.Mode.SRC_IN.getValue();
                        break;
                    case "src_atop":
                        value = PorterDuff.Mode.SRC_ATOP.getValue();
                        break;
                    default:
                        break;
                }
                break;

            default:
                return false;
        }

        // The output keeps the input attribute type, so 435 stays a scale type and 437 a mode for
        // whatever reads the integer attribute.
        AndroidLayoutProtocol.IntegerAttribute.Builder integerAttributeBuilder =
                AndroidLayoutProtocol.IntegerAttribute.newBuilder()
                        .setType(attrType)
                        .setValue(value);
        viewProtoBuilder.addIntAttribute(integerAttributeBuilder);
        return true;
    }

}
