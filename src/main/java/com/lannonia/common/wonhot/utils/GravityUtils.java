/*
 * Turns a textual gravity attribute into the int flags of android.view.Gravity.
 */
package com.lannonia.common.wonhot.utils;

import android.view.Gravity;

public class GravityUtils {

    /**
     * Reads a gravity attribute value such as "center_vertical|right" into Gravity flags. Unknown
     * names add nothing, so a value of none gives Gravity.NO_GRAVITY.
     */
    public static int parseGravity(String value) {
        int gravity = Gravity.NO_GRAVITY;
        // The bar is escaped because split takes a regex. Each part is trimmed and lower-cased, so
        // " CENTER_VERTICAL | Right " parses like "center_vertical|right". A null value throws
        // NullPointerException here.
        for (String name : value.split("\\|")) {
            switch (name.trim().toLowerCase()) {
                // Names are ORed into the result, so naming a value twice changes nothing, and
                // "center|left" combines the CENTER and LEFT bits.
                case "top": gravity |= Gravity.TOP; break;
                case "bottom": gravity |= Gravity.BOTTOM; break;
                case "left": gravity |= Gravity.LEFT; break;
                case "right": gravity |= Gravity.RIGHT; break;
                case "center_vertical": gravity |= Gravity.CENTER_VERTICAL; break;
                case "fill_vertical": gravity |= Gravity.FILL_VERTICAL; break;
                case "center_horizontal": gravity |= Gravity.CENTER_HORIZONTAL; break;
                case "fill_horizontal": gravity |= Gravity.FILL_HORIZONTAL; break;
                case "center": gravity |= Gravity.CENTER; break;
                case "fill": gravity |= Gravity.FILL; break;
                case "clip_vertical": gravity |= Gravity.CLIP_VERTICAL; break;
                case "clip_horizontal": gravity |= Gravity.CLIP_HORIZONTAL; break;
                case "start": gravity |= Gravity.START; break;
                case "end": gravity |= Gravity.END; break;
                default: break;
            }
        }
        return gravity;
    }
}
