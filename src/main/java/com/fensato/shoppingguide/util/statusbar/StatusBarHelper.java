package com.fensato.shoppingguide.util.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.fensato.shoppingguide.util.common.DensityUtil;

/**
 * 透明状态栏: the page draws under a transparent status bar and its title bar moves down by the
 * status bar's height.
 */
public class StatusBarHelper {

    /**
     * @param darkIcons dark status-bar icons, for a light title bar
     */
    public static void setStatusBar(Activity activity, View titleBar, boolean darkIcons) {
        Window window = activity.getWindow();
        // The window must draw system bar backgrounds for setStatusBarColor to apply. The
        // translucent flag would otherwise tint over the colour.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // Content is laid out under the status bar, and the layout stays stable when system bars
        // show or hide.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // The light status bar flag exists from API 23 (M). Older versions keep light icons.
        if (darkIcons && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);

        int statusBarHeight = DensityUtil.getStatusBarHeight();
        // Top padding is set to the bar height, which replaces any earlier top padding.
        titleBar.setPadding(titleBar.getPaddingLeft(), statusBarHeight,
                titleBar.getPaddingRight(), titleBar.getPaddingBottom());
        ViewGroup.LayoutParams params = titleBar.getLayoutParams();
        // Only a fixed height grows: MATCH_PARENT (-1) and WRAP_CONTENT (-2) are negative. For
        // example, 96 px plus a 48 px status bar gives 144 px. Each call adds the height again.
        if (params != null && params.height > 0) {
            params.height += statusBarHeight;
            titleBar.setLayoutParams(params);
        }
    }
}
