package app.skin;

import android.content.Context;

import com.lannonia.common.wonhot.facade.ColorParser;
import com.lannonia.common.wonhot.facade.DrawableParser;
import com.lannonia.common.wonhot.facade.IdParser;
import com.solvovan.AndroidLayoutProtocol;
import com.solvovan.AndroidSkinProtocol.Dimension;

/**
 * Base of the attribute handlers that LayoutCompiler2 tries in turn. The fields are the shared
 * parsers the handlers call.
 */
abstract class BaseAttributeBuilder implements ViewAttributeHandler {
    protected DrawableParser drawableParser = DrawableValueParser.getInstance();
    protected ColorParser colorParser = ColorValueParser.getInstance();
    protected IdParser idParser = IdValueParser.getInstance();

    /**
     * Adds the value as a dimension attribute when it resolves to one, else as a string attribute.
     */
    protected void appendAttribute(Context context, AndroidLayoutProtocol.View.Builder builder, int type, String value) {
        Dimension dimension = DimensionValueParser.getInstance().resolveDimension(context, value);
        if (dimension != null) {
            builder.addDimenAttribute(AndroidLayoutProtocol.DimensionAttribute.newBuilder().setType(type).setValue(dimension));
        } else {
            builder.addAttribute(AndroidLayoutProtocol.StringAttribute.newBuilder().setType(type).setValue(value));
        }
    }
}
