package com.fensato.shoppingguide.util;

import android.content.Context;
import android.view.View;

import com.fensato.shoppingguide.util.common.DensityUtil;

/**
 * Fades a title bar in as the page scrolls: fully shown after 150dp.
 */
public class ScrollViewUtil {

    public static void updateViewOnScroll(Context context, int scrollY, int oldScrollY, View view) {
        // 150dp is 450px at density 3, so scrollY 225 gives alpha 0.5. Negative scrollY clamps to
        // 0 and anything past 450 clamps to 1.
        float alpha = Math.max(0f, Math.min(1f, scrollY / (float) DensityUtil.dp2px(150)));
        if (view.getBackground() != null) {
            // mutate() stops other views that share this drawable from fading too.
            view.getBackground().mutate().setAlpha((int) (alpha * 255));
        } else {
            view.setAlpha(alpha);
        }
    }
}
