/*
 * Lazily created singleton that turns a dimension string into an AndroidSkinProtocol.Dimension.
 * The input is checked in a fixed order: an app "@dimen/" resource, an "@android:dimen/" resource,
 * a percentage ending in "%", then a number with a unit. Resource values are read in pixels and
 * turned back into dp through DensityHelperFactory; input that matches no branch, or whose
 * resource lookup fails, gives null.
 */
package app.skin;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import com.lannonia.common.wonhot.factory.DensityHelperFactory;
import com.lannonia.common.wonhot.utils.GetIdentifierUtils;
import com.solvovan.AndroidSkinProtocol;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DimensionValueParser implements DimensionResolver {
    private static final String DIMEN_PREFIX = "@dimen/";
    private static final String ANDROID_DIMEN_PREFIX = "@android:dimen/";
    /**
     * Accepts optional spaces, digits with dot-separated fraction groups, and a run of letters as
     * the unit, as in " 12.5 sp "; there is no sign, so "-4dp" does not match.
     */
    private static final Pattern DIMEN_PATTERN = Pattern.compile("^\\s*(\\d+(\\.\\d+)*)\\s*([a-zA-Z]+)\\s*$");
    private static DimensionResolver instance;

    private DimensionValueParser() {
    }

    public static DimensionResolver getInstance() {
        if (instance == null) {
            synchronized (DimensionValueParser.class) {
                if (instance == null) {
                    instance = new DimensionValueParser();
                }
            }
        }
        return instance;
    }

    @Override
    public AndroidSkinProtocol.Dimension resolveDimension(Context context, String dimension) {
        if (dimension.startsWith(DIMEN_PREFIX)) {
            Resources res = context.getResources();
            try {
                String dimenName = dimension.substring(DIMEN_PREFIX.length());
                String defType = "dimen";
                // Names resolve in the app's own package; "@dimen/gap" looks up dimen "gap".
                String defPackage = context.getPackageName();
                int dimenId = GetIdentifierUtils.getIdentifier(res, dimenName, defType, defPackage);
                // Resource dimensions are read in pixels and converted back to dp, so they come
                // back as COMPLEX_UNIT_DIP, just like a "dp" literal.
                int size = res.getDimensionPixelSize(dimenId);
                float dpSize = DensityHelperFactory.create().px2dp(size);
                return AndroidSkinProtocol.Dimension.newBuilder().setType(TypedValue.COMPLEX_UNIT_DIP).setDimen(dpSize).build();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (dimension.startsWith(ANDROID_DIMEN_PREFIX)) {
            Resources res = context.getResources();
            try {
                // Here the framework package "android" is searched; the same px-to-dp conversion
                // follows.
                dimension = dimension.substring(ANDROID_DIMEN_PREFIX.length());
                String defType = "dimen";
                String defPackage = "android";
                int dimenId = GetIdentifierUtils.getIdentifier(res, dimension, defType, defPackage);
                int size = res.getDimensionPixelSize(dimenId);
                float dpSize = DensityHelperFactory.create().px2dp(size);
                return AndroidSkinProtocol.Dimension.newBuilder().setType(TypedValue.COMPLEX_UNIT_DIP).setDimen(dpSize).build();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (dimension.endsWith("%")) {
            // Example: "50%" leaves "50", which is parsed to 50 and divided by 100 to 0.5, then
            // stored with type 15. Text before the "%" that is not a number makes Float.parseFloat
            // throw NumberFormatException, and no try surrounds this branch.
            String percentStr = dimension.substring(0, dimension.length() - 1);
            float percent = Float.parseFloat(percentStr);
            percent = percent / 100;
            return AndroidSkinProtocol.Dimension.newBuilder()
                    .setType(15).setDimen(percent).build();
        } else {
            Matcher matcher = DIMEN_PATTERN.matcher(dimension);
            if (!matcher.matches()) {
                // Input with no match, such as "12" without a unit or "dp12", returns null.
                return null;
            }
            AndroidSkinProtocol.Dimension.Builder builder = AndroidSkinProtocol.Dimension.newBuilder();
            // Group 1 is the number and group 3 the unit; for " 12.5 sp " the builder gets 12.5
            // and then COMPLEX_UNIT_SP.
            builder.setDimen(Float.valueOf(matcher.group(1)));
            String unit = matcher.group(3);
            // Units are case-insensitive, so "12DP" equals "12dp". dp and dip both map to
            // COMPLEX_UNIT_DIP, and unknown units give null.
            unit = unit.toLowerCase();
            switch (unit) {
                case "px":
                    builder.setType(TypedValue.COMPLEX_UNIT_PX);
                    break;
                case "dp":
                case "dip":
                    builder.setType(TypedValue.COMPLEX_UNIT_DIP);
                    break;
                case "sp":
                    builder.setType(TypedValue.COMPLEX_UNIT_SP);
                    break;
                case "pt":
                    builder.setType(TypedValue.COMPLEX_UNIT_PT);
                    break;
                case "in":
                    builder.setType(TypedValue.COMPLEX_UNIT_IN);
                    break;
                case "mm":
                    builder.setType(TypedValue.COMPLEX_UNIT_MM);
                    break;
                default:
                    return null;
            }
            return builder.build();
        }
        return null;
    }
}
