/*
 * Checks that parseGravity splits on '|', trims each name and ignores its case, ORs the known
 * Gravity flags and skips unknown names, giving NO_GRAVITY when none is known.
 */
package com.lannonia.common.wonhot.utils;

import static org.junit.Assert.assertEquals;

import android.view.Gravity;

import org.junit.Test;

public class GravityUtilsTest {

    @Test
    public void combinesTheNamedFlags() {
        assertEquals(Gravity.CENTER_VERTICAL | Gravity.RIGHT, GravityUtils.parseGravity("center_vertical|right"));
        assertEquals(Gravity.CENTER, GravityUtils.parseGravity(" Center "));
        assertEquals(Gravity.START | Gravity.BOTTOM, GravityUtils.parseGravity("start|bottom|unknown"));
        assertEquals(Gravity.NO_GRAVITY, GravityUtils.parseGravity("unknown"));
    }
}
