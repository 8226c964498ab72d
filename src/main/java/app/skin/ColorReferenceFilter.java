/*
 * Resolves "@color/" references against the app's own package resources into a ColorValueParser
 * string, and maps "@null" to fully transparent "#00000000"; anything else, or a failed lookup,
 * goes to the next filter.
 */
package app.skin;

import android.content.Context;
import android.content.res.Resources;

import com.lannonia.common.wonhot.facade.ColorParser;
import com.lannonia.common.wonhot.utils.GetIdentifierUtils;

public class ColorReferenceFilter extends BaseColorFilter {
    private ColorParser colorParser = ColorValueParser.getInstance();

    @Override
    public String filter(NextStringFilter next, Context context, String colorName) {
        if (colorName.startsWith("@color/")) {
            Resources res = context.getResources();
            final String prefix = "@color/";
            try {
                String realColorName = colorName.substring(prefix.length());
                String defType = "color";
                // The package is the context's own, unlike the "android" package used by
                // AndroidColorFilter; "@color/accent" looks up color "accent" there.
                String defPackage = context.getPackageName();
                int colorId = GetIdentifierUtils.getIdentifier(res, realColorName, defType, defPackage);
                int value = res.getColor(colorId);
                return colorParser.parseColor(value);
            } catch (Exception e) {
                // Failures are only logged and then fall through to the next filter.
                e.printStackTrace();
            }
        } else if ("@null".equals(colorName)) {
            return "#00000000";
        }
        return super.filter(next, context, colorName);
    }
}
