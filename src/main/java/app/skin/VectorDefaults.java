/*
 * Holds default values for vector path attributes and group transforms, plus the list of path
 * attribute names; it has no behavior of its own.
 */
package app.skin;

import android.graphics.Paint;
import android.graphics.Path;

public class VectorDefaults {

    /**
     * Eleven path attribute names, covering the name, path data, fill and stroke settings.
     */
    public static String[] ATTRIBUTE_NAMES = {
            "name",
            "fillAlpha",
            "fillColor",
            "fillType",
            "pathData",
            "strokeAlpha",
            "strokeColor",
            "strokeLineCap",
            "strokeLineJoin",
            "strokeMiterLimit",
            "strokeWidth"
    };

    public static final float DEFAULT_STROKE_WIDTH = 0.0f;

    /**
     * Alpha defaults are fractions: 1.0 is fully opaque, which is 255 after
     * DrawableUtils.toAlphaInt.
     */
    public static final float DEFAULT_STROKE_ALPHA = 1.0f;

    public static final float DEFAULT_FILL_ALPHA = 1.0f;

    /**
     * Start 0, end 1 and offset 0 leave the whole path drawn.
     */
    public static final float DEFAULT_TRIM_PATH_START = 0.0f;
    public static final float DEFAULT_TRIM_PATH_OFFSET = 0.0f;
    public static final float DEFAULT_TRIM_PATH_END = 1.0f;

    /**
     * WINDING, stored as 0 in DEFAULT_FILL_TYPE_INT, is also what DrawableUtils.parseFillType
     * returns for anything but "1".
     */
    public static final Path.FillType DEFAULT_FILL_TYPE = Path.FillType.WINDING;
    public static final int DEFAULT_FILL_TYPE_INT = 0;

    public static final float DEFAULT_STROKE_MITER_LIMIT = 4.0f;

    /**
     * These match the fallbacks of DrawableUtils.parseCap and parseJoin for unknown codes.
     */
    public static final Paint.Cap DEFAULT_STROKE_CAP = Paint.Cap.BUTT;
    public static final Paint.Join DEFAULT_STROKE_JOIN = Paint.Join.MITER;

    public static final int DEFAULT_STROKE_ALPHA_INT = 0;

    public static final float DEFAULT_TRIM_START_SCALE = 1f;

    public static final float DEFAULT_OPACITY = 0.0f;

    public static final float DEFAULT_PIVOT_X = 0.0f;
    public static final float DEFAULT_PIVOT_Y = 0.0f;

    public static final float DEFAULT_ROTATION = 0.0f;

    public static final float DEFAULT_SCALE_X = 1.0f;
    public static final float DEFAULT_SCALE_Y = 1.0f;

    public static final float DEFAULT_TRANSLATE_X = 0.0f;
    public static final float DEFAULT_TRANSLATE_Y = 0.0f;

    public static final float DEFAULT_SCALE = 1.0f;

    public static final float DEFAULT_ALPHA_OFFSET = 0.0f;

    public static final float DEFAULT_SCALE_FACTOR = 1.0f;

    public static final float DEFAULT_STROKE_OFFSET = 0.0f;

}
