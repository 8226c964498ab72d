/*
 * Parses color values, written as references or hex strings, into ints, color lists and hex text
 * for the skin system. Integer parsing runs a filter chain over one shared ParseColorContext: a
 * palette filter from PaletteFilterFactory runs first, then the nested ColorResolveFilter, and
 * filters added later go ahead of both. Skin color lists are looked up by name in the skin's color
 * map and built by ColorStateListBuilder. The prefix helpers decide which of these paths a value
 * belongs to.
 */
package app.skin;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.lannonia.common.filterchain.simple.DefaultSimpleFilterChain;
import com.lannonia.common.filterchain.simple.SimpleFilter;
import com.lannonia.common.wonhot.facade.ColorParser;
import com.lannonia.common.wonhot.facade.ResourceFile;
import com.lannonia.common.wonhot.facade.filter.ParseColorContext;
import com.lannonia.common.wonhot.facade.filter.ParseColorFilter;
import com.lannonia.common.wonhot.factory.PaletteFilterFactory;
import com.lannonia.common.wonhot.utils.GetIdentifierUtils;
import com.solvovan.AndroidSkinProtocol;

public class ColorValueParser implements ColorParser {

    /**
     * The value meaning no color; parseColor returns 0 for it without running the chain.
     */
    private static final String NULL_VALUE = "@null";

    private static volatile ColorValueParser instance;

    private DefaultSimpleFilterChain<Void, ParseColorContext> filterChain;
    /**
     * Reused by every call: parseColor resets it, runs the chain and then reads mColor back.
     */
    private ParseColorContext colorContext;

    private ColorValueParser() {
        colorContext = new ParseColorContext();
        filterChain = new DefaultSimpleFilterChain<Void, ParseColorContext>(null);
        ParseColorFilter parseColorFilter = PaletteFilterFactory.create().getParseColorFilter();
        filterChain.addLast(parseColorFilter.filterName(), parseColorFilter);
        ColorResolveFilter colorResolveFilter = new ColorResolveFilter();
        filterChain.addLast(colorResolveFilter.filterName(), colorResolveFilter);
    }

    /**
     * Pads one channel to two hex digits: 10 gives "a" and then "0a", while 255 gives "ff"
     * unchanged.
     */
    private String toHexPair(int i) {
        String hexValue = Integer.toHexString(i);
        if (hexValue.length() == 1) {
            hexValue = "0" + hexValue;
        }
        return hexValue;
    }

    public static ColorValueParser getInstance() {
        if (instance == null) {
            synchronized (ColorValueParser.class) {
                if (instance == null) {
                    instance = new ColorValueParser();
                }
            }
        }
        return instance;
    }

    @Override
    public void addParseColorFilter(ParseColorFilter parseColorFilter) {
        if (parseColorFilter == null) {
            return;
        }
        if (!filterChain.contains(parseColorFilter.filterName())) {
            filterChain.addFirst(parseColorFilter.filterName(), parseColorFilter);
        }
    }

    @Override
    public String getSkinColorValue(String color) {
        String prefix;
        if (color.startsWith("@color/")) {
            prefix = "@color/";
        } else if (color.startsWith("@skin:color/")) {
            prefix = "@skin:color/";
        } else {
            return color;
        }
        return color.substring(prefix.length());
    }

    @Override
    public boolean isColorAttribute(String color) {
        return isStatelessColorAttribute(color) || color.startsWith("@skin:color/");
    }

    @Override
    public boolean isPaletteColor(Context context, String color) {
        return false;
    }

    @Override
    public boolean isSkinColor(Context context, String color, ResourceFile resourceFile) {
        if (color.startsWith("@color/")) {
            return !TextUtils.isEmpty(resourceFile.getFullXmlFileName(context, color.substring("@color/".length())));
        }
        return color.startsWith("@skin:color/");
    }

    @Override
    public boolean isStatelessColorAttribute(String color) {
        return color.startsWith("#") || color.startsWith("@color/") || color.startsWith("@android:color/") || color.startsWith("@palette/");
    }

    @Override
    public int parseColor(Context context, String color) {
        if (TextUtils.equals(color, NULL_VALUE)) {
            return 0;
        }
        // mColor starts at 0, so the result is 0 when no filter in the chain sets it.
        colorContext.mColor = 0;
        colorContext.mContext = context;
        colorContext.mValue = color;
        filterChain.fireFilter(colorContext);
        return colorContext.mColor;
    }

    @Override
    public ColorStateList parseColor(Context context, String color, AndroidSkinProtocol.Skin skin) {
        // Only skin references are looked up, and only when a skin is present. The name after the
        // prefix is the key in the skin's color map, and a missing key gives null.
        if (skin == null || !color.startsWith("@skin:color/")) {
            return null;
        }
        AndroidSkinProtocol.StateListColor stateListColor = skin.getColorOrDefault(getSkinColorValue(color), null);
        if (stateListColor != null) {
            return ColorStateListBuilder.createColorStateList(context, stateListColor);
        }
        return null;
    }

    @Override
    public String parseColor(int i) {
        // Builds #AARRGGBB text; for example, 0xFF00FF80 gives "#ff00ff80".
        return "#" + toHexPair(Color.alpha(i)) + toHexPair(Color.red(i)) + toHexPair(Color.green(i)) + toHexPair(Color.blue(i));
    }

    @Override
    public int[] parseColors(Context context, String str) {
        if (str == null) {
            return new int[0];
        }
        // Entries are split on commas and parsed one by one in order. For example, "#fff,@null"
        // gives {0xFFFFFFFF, 0}, because "#fff" expands to "#ffffff".
        String[] strArr = str.split(",");
        int[] iArr = new int[strArr.length];
        int i = 0;
        for (String color : strArr) {
            iArr[i] = parseColor(context, color);
            i++;
        }
        return iArr;
    }

    @Override
    public String replaceToPaletteColor(String color) {
        return null;
    }

    @Override
    public String replaceToSkinColor(String color) {
        // Rewrites every occurrence of the plain prefix, not only a leading one.
        return color.replace("@color/", "@skin:color/");
    }

    /**
     * The last filter in the chain. It resolves hex strings and app or system color resources into
     * mColor, and it never calls the next filter.
     */
    private static class ColorResolveFilter extends ParseColorFilter {

        @Override
        public String filterName() {
            return ColorResolveFilter.class.getSimpleName();
        }

        @Override public  void doFilter(SimpleFilter.NextSimpleFilter<Void, ParseColorContext> nextSimpleFilter, Void attachment, ParseColorContext parseColorContext) throws Exception { resolveColor(nextSimpleFilter, attachment, parseColorContext); }

        public  void resolveColor(SimpleFilter.NextSimpleFilter<Void, ParseColorContext> nextFilter, Void param, ParseColorContext parseColorContext) throws Exception {
            Exception e;
            String str = parseColorContext.mValue;
            Context context = parseColorContext.mContext;
            String trim = str.trim();
            // The value is trimmed first, so " #fff " is handled like "#fff".
            if (trim.startsWith("#")) {
                // expand the short form #RGB to #RRGGBB
                if (trim.length() == 4) {
                    // Each digit is doubled, so "#f0a" becomes "#ff00aa".
                    StringBuilder stringBuilder = new StringBuilder("#");
                    stringBuilder.append(trim.charAt(1));
                    stringBuilder.append(trim.charAt(1));
                    stringBuilder.append(trim.charAt(2));
                    stringBuilder.append(trim.charAt(2));
                    stringBuilder.append(trim.charAt(3));
                    stringBuilder.append(trim.charAt(3));
                    trim = stringBuilder.toString();
                }
                try {
                    parseColorContext.mColor = Color.parseColor(trim);
                    return;
                } catch (Exception e2) {
                    // Any parse or lookup failure falls back to Color.BLACK, which is 0xFF000000 or
                    // opaque black, and the exception is printed.
                    parseColorContext.mColor = Color.BLACK;
                    e = e2;
                }
            } else if (trim.startsWith("@color/")) {
                Resources resources = context.getResources();
                try {
                    // The resource name after the prefix is looked up as a color in the app's own
                    // package.
                    parseColorContext.mColor = resources.getColor(GetIdentifierUtils.getIdentifier(resources, trim.substring("@color/".length()), "color", context.getPackageName()));
                    return;
                } catch (Exception e3) {
                    parseColorContext.mColor = Color.BLACK;
                    e = e3;
                }
            } else if (!trim.startsWith("@android:color/")) {
                // A value with no known prefix leaves mColor untouched and prints no stack trace.
                return;
            } else {
                Resources resources = context.getResources();
                try {
                    // System colors are looked up in the android package instead.
                    parseColorContext.mColor = resources.getColor(GetIdentifierUtils.getIdentifier(resources, trim.substring("@android:color/".length()), "color", "android"));
                    return;
                } catch (Exception e4) {
                    parseColorContext.mColor = Color.BLACK;
                    e = e4;
                }
            }
            ThrowableExtension.printStackTrace(e);
        }
    }

}
