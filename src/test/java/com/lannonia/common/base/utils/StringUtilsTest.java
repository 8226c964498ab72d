/*
 * Checks the StringUtils parsers that fall back to a default, and its trim and split helpers,
 * against fixed inputs.
 */
package com.lannonia.common.base.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringUtilsTest {

    @Test
    public void formatGivesTheDefaultForMissingOrBadText() {
        assertEquals(12, StringUtils.formatInteger("12", 3));
        assertEquals(3, StringUtils.formatInteger(null, 3));
        // Unparsable text falls back to the default, as null does.
        assertEquals(3, StringUtils.formatInteger("x", 3));
        assertEquals(1500L, StringUtils.formatLong("1500", 0L));
        // An empty string also gives the default.
        assertEquals(0L, StringUtils.formatLong("", 0L));
        assertEquals(0.5f, StringUtils.formatFloat("0.5", 0f), 0f);
        assertEquals(2f, StringUtils.formatFloat("half", 2f), 0f);
        assertTrue(StringUtils.formatBoolean(null, true));
        assertFalse(StringUtils.formatBoolean("false", true));
    }

    @Test
    public void trimsAndSplits() {
        // Every leading and trailing slash is removed, while inner ones stay.
        assertEquals("host/a", StringUtils.trim("//host/a/", '/'));
        // A string made only of the trimmed character becomes empty.
        assertEquals("", StringUtils.trim("::", ':'));
        assertEquals("", StringUtils.trimToEmpty(null));
        assertEquals("1.2.3.4", StringUtils.trimToEmpty(" 1.2.3.4 "));
        // The trailing comma adds no empty last element.
        assertArrayEquals(new String[]{"a", "b"}, StringUtils.splitStrings("a,b,"));
        // Null input gives null, not an empty array.
        assertNull(StringUtils.splitStrings(null));
    }
}
