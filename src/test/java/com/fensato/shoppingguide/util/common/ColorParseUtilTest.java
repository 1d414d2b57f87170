/*
 * Checks ColorParseUtil.parseColor on four kinds of input. A #RRGGBB value gets full alpha 0xFF,
 * and an eight-digit value without # is read as ARGB. Invalid hex digits, an empty string and null
 * each give 0.
 */
package com.fensato.shoppingguide.util.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColorParseUtilTest {

    @Test
    public void parsesColoursAndGivesZeroForUnusableOnes() {
        assertEquals(0xFFFF0000, ColorParseUtil.parseColor("#FF0000"));
        assertEquals(0x80FF0000, ColorParseUtil.parseColor("80FF0000"));
        assertEquals(0, ColorParseUtil.parseColor("#GG0000"));
        assertEquals(0, ColorParseUtil.parseColor(""));
        assertEquals(0, ColorParseUtil.parseColor(null));
    }
}
