/*
 * Pins a 360dp-wide xxhdpi screen (density 3), so the width is 360 × 3 = 1080 px. The expected
 * dp2px values are truncated, not rounded: 3.5 dp is 10.5 → 10 and 2.5 dp is 7.5 → 7.
 */
package com.fensato.shoppingguide.util.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class DensityUtilTest {

    @Test
    public void dp2pxTruncatesOnA1080pxScreen() {
        assertEquals(1080, DensityUtil.getScreenWidth());
        assertEquals(10, DensityUtil.dp2px(3.5));
        assertEquals(7, DensityUtil.dp2px(2.5));
        assertEquals(30, DensityUtil.dp2px(10));
        assertEquals(39, DensityUtil.dp2px(13));
    }
}
