/*
 * Static helpers that turn skin attribute text and numbers into Android graphics values: alpha
 * scales, hex colors, path fill type, stroke cap and join, dimension strings, and dp/px conversion
 * by the system display density.
 */
package app.skin;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

public class DrawableUtils {

    public static float alphaToFloat(int alpha) {
        return  (float)alpha / 255.0f;
    }

    public static int toAlphaInt(float alpha) {
        // Truncates, then caps at 255: 0.5 gives 127 and 1.2 gives 255.
        return Math.min(255, (int)(alpha * 255.0f));
    }

    public static int parseColor(String colorValue) {
        // Short forms are widened: "#abc" becomes "#aabbcc" and "#f" becomes "#ffffffff". The
        // first char is only replaced, never checked. Lengths other than 2, 4, 7 and 9 give
        // TRANSPARENT.
        if(colorValue.length() == 4) {
            colorValue = "#" + colorValue.charAt(1) + colorValue.charAt(1)
                    + colorValue.charAt(2) + colorValue.charAt(2)
                    + colorValue.charAt(3) + colorValue.charAt(3);
        }else if(colorValue.length() == 7 || colorValue.length() == 9) {
            // already in full form
        }else if(colorValue.length() == 2){
            colorValue = "#" + colorValue.charAt(1) + colorValue.charAt(1)
                    + colorValue.charAt(1) + colorValue.charAt(1)
                    + colorValue.charAt(1) + colorValue.charAt(1)
                    + colorValue.charAt(1) + colorValue.charAt(1);
        }else{
            return Color.TRANSPARENT;
        }
        // Color.parseColor throws IllegalArgumentException on text it cannot read.
        return Color.parseColor(colorValue);
    }

    public static Path.FillType parseFillType(String value) {
        Path.FillType type = Path.FillType.WINDING;
        if(value.equals("1")) {
            type = Path.FillType.EVEN_ODD;
        }
        return type;
    }

    public static Paint.Cap parseCap(String value) {
        Paint.Cap cap = Paint.Cap.BUTT;
        // Codes 0, 1 and 2 give butt, round and square, just as parseJoin gives miter, round and
        // bevel. Any other text falls back to the first of each.
        switch (value){
            case "0":
                cap = Paint.Cap.BUTT;
                break;
            case "1":
                cap = Paint.Cap.ROUND;
                break;
            case "2":
                cap = Paint.Cap.SQUARE;
                break;
            default:
                cap = Paint.Cap.BUTT;
                break;
        }
        return cap;
    }

    public static Paint.Join parseJoin(String value) {
        Paint.Join join = Paint.Join.MITER;
        switch(value) {
            case "0":
                join = Paint.Join.MITER;
                break;
            case "1":
                join = Paint.Join.ROUND;
                break;
            case "2":
                join = Paint.Join.BEVEL;
                break;
            default:
                join = Paint.Join.MITER;
                break;
        }
        return join;
    }

    public static float parseDimension(String value) {
        // Cuts two trailing unit chars, as in "12dp", or three when the text holds "dip", so
        // "1.5dip" gives 1.5. The number is not converted by unit.
        int unit = value.length() - 2;
        if(value.contains("dip")) {
            unit = value.length() - 3;
        }
        return Float.parseFloat(value.substring(0,unit));
    }

    public static int pxToDp(int pxVal)
    {
        // Uses the system density and truncates: at density 2.75, 100 px gives 36 and 10 dp gives
        // 27.
        return (int) (pxVal / Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dpToPx(int dpVal)
    {
        return (int) (dpVal * Resources.getSystem().getDisplayMetrics().density);
    }

    public static boolean objectsEqual(Object first, Object second) {
        return first == null && second == null || first != null && second != null && first.equals(second);
    }

}
