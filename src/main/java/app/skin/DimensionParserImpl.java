/*
 * Turns dimension values into pixels for a shared, lazily created parser. A string is either a
 * resource reference, looked up in the app's own package for @dimen/ or in the android package for
 * @android:dimen/, or a number with a unit that is mapped to a TypedValue unit and scaled by the
 * context's display metrics. A protocol Dimension already carries its unit code and goes straight
 * to TypedValue.applyDimension. The float methods return raw results and the int methods round to
 * whole pixels. Every failing string path returns 0.
 */
package app.skin;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ViewGroup;

import com.lannonia.common.wonhot.facade.DimensionParser;
import com.lannonia.common.wonhot.utils.GetIdentifierUtils;
import com.solvovan.AndroidSkinProtocol;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DimensionParserImpl implements DimensionParser {
    private static DimensionParser instance;
    /**
     * Allows optional surrounding whitespace, digits with dot-separated parts, optional spaces,
     * then letters as the unit. Group 1 is the number and group 3 the unit, so " 12.5 DP " gives
     * 12.5 and DP. No sign is allowed, so negative text never matches.
     */
    private static final Pattern VALUE_PATTERN = Pattern.compile("^\\s*(\\d+(\\.\\d+)*)\\s*([a-zA-Z]+)\\s*$");
    private static final String DIMEN_PREFIX = "@dimen/";
    private static final String ANDROID_DIMEN_PREFIX = "@android:dimen/";
    private DimensionParserImpl() { }
    public static DimensionParser getInstance() {
        if (instance == null) {
            synchronized (DimensionParserImpl.class) {
                if (instance == null) {
                    instance = new DimensionParserImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public float parseFloat(Context context, String valueStr) {
        // Any exception from the identifier lookup or the resource read is logged and yields 0.
        if (valueStr.startsWith(DIMEN_PREFIX)) {
            Resources res = context.getResources();
            try {
                int id = GetIdentifierUtils.getIdentifier(res, valueStr.substring(DIMEN_PREFIX.length()), "dimen", context.getPackageName());
                return res.getDimension(id);
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }
        // Checked separately because @android:dimen/ does not start with @dimen/. The name after
        // the prefix is resolved in the android package.
        if (valueStr.startsWith(ANDROID_DIMEN_PREFIX)) {
            Resources res = context.getResources();
            try {
                int id = GetIdentifierUtils.getIdentifier(res, valueStr.substring(ANDROID_DIMEN_PREFIX.length()), "dimen", "android");
                return res.getDimension(id);
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }

        try {
            Matcher matcher = VALUE_PATTERN.matcher(valueStr);
            if (matcher.matches()) {
                // A number such as 1.2.3 passes the pattern but makes Float.valueOf throw, which
                // the catch below turns into 0.
                float value = Float.valueOf(matcher.group(1));
                // Units match case-insensitively, and an unknown unit such as em returns 0 at
                // once.
                String unit = matcher.group(3).toLowerCase();
                int unitValue;
                switch (unit) {
                    case "px":
                        unitValue = TypedValue.COMPLEX_UNIT_PX;
                        break;
                    case "dip":
                    case "dp":
                        unitValue = TypedValue.COMPLEX_UNIT_DIP;
                        break;
                    case "sp":
                        unitValue = TypedValue.COMPLEX_UNIT_SP;
                        break;
                    case "pt":
                        unitValue = TypedValue.COMPLEX_UNIT_PT;
                        break;
                    case "in":
                        unitValue = TypedValue.COMPLEX_UNIT_IN;
                        break;
                    case "mm":
                        unitValue = TypedValue.COMPLEX_UNIT_MM;
                        break;
                    default:
                        return 0;
                }
                // For example, 10dp at density 2.0 gives 20.0. Text that does not match the
                // pattern skips this block and falls through to return 0.
                return TypedValue.applyDimension(unitValue, value, context.getResources().getDisplayMetrics());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public float parseFloat(AndroidSkinProtocol.Dimension dim, DisplayMetrics metrics) {
        if (dim == null) {
            return 0f;
        }
        // The Dimension's type is used directly as the TypedValue unit code, and a code
        // applyDimension does not recognise gives 0.
        int unitValue = dim.getType();
        return TypedValue.applyDimension(unitValue, dim.getDimen(), metrics);
    }


    @Override
    public int parseInt(Context context, String valueStr) {
        // Resolves the same way as parseFloat, but references use getDimensionPixelSize, which
        // rounds to whole pixels and keeps a nonzero size at least one pixel.
        if (valueStr.startsWith(DIMEN_PREFIX)) {
            Resources res = context.getResources();
            try {
                int id = GetIdentifierUtils.getIdentifier(res, valueStr.substring(DIMEN_PREFIX.length()), "dimen", context.getPackageName());
                return res.getDimensionPixelSize(id);
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }
        if (valueStr.startsWith(ANDROID_DIMEN_PREFIX)) {
            Resources res = context.getResources();
            try {
                int id = GetIdentifierUtils.getIdentifier(res, valueStr.substring(ANDROID_DIMEN_PREFIX.length()), "dimen", "android");
                return res.getDimensionPixelSize(id);
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }
        try {
            Matcher matcher = VALUE_PATTERN.matcher(valueStr);
            if (matcher.matches()) {
                float value = Float.valueOf(matcher.group(1));
                String unit = matcher.group(3).toLowerCase();
                int unitValue;
                switch (unit) {
                    case "px":
                        unitValue = TypedValue.COMPLEX_UNIT_PX;
                        break;
                    case "dip":
                    case "dp":
                        unitValue = TypedValue.COMPLEX_UNIT_DIP;
                        break;
                    case "sp":
                        unitValue = TypedValue.COMPLEX_UNIT_SP;
                        break;
                    case "pt":
                        unitValue = TypedValue.COMPLEX_UNIT_PT;
                        break;
                    case "in":
                        unitValue = TypedValue.COMPLEX_UNIT_IN;
                        break;
                    case "mm":
                        unitValue = TypedValue.COMPLEX_UNIT_MM;
                        break;
                    default:
                        return 0;
                }
                float res = TypedValue.applyDimension(unitValue, value, context.getResources().getDisplayMetrics());
                final int newVal = (int) (res + 0.5f); // round to the nearest pixel
                // A nonzero rounded value is returned as is, but a tiny positive size still maps
                // to 1 px. For example, 0.3 px gives (int) 0.8 = 0, so 1 is returned, while an
                // exact 0 stays 0.
                if (newVal != 0)
                    return newVal;
                if (res == 0)
                    return 0;
                if (res > 0)
                    return 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public int parseInt(AndroidSkinProtocol.Dimension dim, DisplayMetrics metrics) {
        // Same rounding as the string path: 0.4 px rounds to 0 but is raised to 1 px because it is
        // positive.
        int unitValue = dim.getType();
        float res = TypedValue.applyDimension(unitValue, dim.getDimen(), metrics);
        final int newVal = (int) (res + 0.5f); // round to the nearest pixel
        if (newVal != 0)
            return newVal;
        if (res > 0)
            return 1;
        return 0;
    }

    @Override
    public int parseInt(AndroidSkinProtocol.Dimension dim, DisplayMetrics metrics, ViewGroup viewGroup, boolean isWidth) {
        // type 15: the value is a fraction of the parent's measured size
        if (dim.getType() != 15) {
            // Any other type is treated as an absolute unit and handled by the two-argument
            // parseInt.
            return this.parseInt(dim, metrics);
        }
        // Truncates the product rather than rounding, so 0.5 of a 301 px measured width gives 150.
        // The parent's current measured size is used, which is 0 before its first measure pass.
        return (int)(dim.getDimen() * (isWidth ? viewGroup.getMeasuredWidth() : viewGroup.getMeasuredHeight()));
    }
}
