package app.skin;

import android.content.Context;

import com.lannonia.common.wonhot.facade.ColorParser;

/**
 * Writes a literal colour ("#rgb", "#rrggbb", "#aarrggbb") as "#aarrggbb"; other names go on to the
 * next filter.
 */
public class ReferenceFilter extends BaseColorFilter {
    private ColorParser colorParser = ColorValueParser.getInstance();

    @Override
    public String filter(NextStringFilter next, Context context, String colorName) {
        if (colorName.startsWith("#")) {
            return colorParser.parseColor(colorParser.parseColor(context, colorName));
        }
        return super.filter(next, context, colorName);
    }
}
