package com.fensato.shoppingguide.util.common;

import android.content.res.Resources;

/**
 * Screen sizes. No caller has a Context, so the system DisplayMetrics are used.
 */
public class DensityUtil {

    /**
     * dp to px, truncated (no +0.5): dp2px(3.5) is 10 on a 1080px (density 3) screen.
     */
    public static int dp2px(double dp) {
        // Fractions are dropped: 0.3dp at density 3 gives 0px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Height of the status bar.
     */
    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        // The platform dimen is looked up by name. An id of 0 means the platform has none.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        // The fallback is 24dp, which is 72px at density 3.
        return dp2px(24);
    }

    /**
     * Width of the screen.
     */
    public static int getScreenWidth() {
        // widthPixels follows the current orientation, so the value changes with rotation.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
