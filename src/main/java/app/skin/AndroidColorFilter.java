/*
 * Turns an "@android:color/" reference into the color string produced by ColorValueParser, as one
 * link of the string filter chain; anything it cannot resolve is passed on through BaseColorFilter
 * to the next filter.
 */
package app.skin;

import android.content.Context;
import android.content.res.Resources;

import com.lannonia.common.wonhot.facade.ColorParser;
import com.lannonia.common.wonhot.utils.GetIdentifierUtils;

/**
 * Resolves "@android:color/" references from the system resources.
 */
public class AndroidColorFilter extends BaseColorFilter {
    private ColorParser colorParser = ColorValueParser.getInstance();

    @Override
    public String filter(NextStringFilter next, Context context, String colorName) {
        if (colorName.startsWith("@android:color/")) {
            final String prefix = "@android:color/";
            Resources res = context.getResources();
            try {
                // For "@android:color/white" the name looked up is "white", as type "color" in
                // package "android".
                String realColorName = colorName.substring(prefix.length());
                String defType = "color";
                String defPackage = "android";
                int colorId = GetIdentifierUtils.getIdentifier(res, realColorName, defType, defPackage);
                int value = res.getColor(colorId);
                return colorParser.parseColor(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.filter(next, context, colorName);
    }
}
