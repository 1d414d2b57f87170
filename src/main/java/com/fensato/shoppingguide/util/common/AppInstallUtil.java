package com.fensato.shoppingguide.util.common;

import android.content.Context;
import android.content.pm.PackageManager;

import com.fensato.shoppingguide.model.db.User_Info;

import org.litepal.crud.DataSupport;

/**
 * Installed apps and the login state.
 */
public class AppInstallUtil {

    /**
     * Whether the Taobao client is installed.
     */
    public static boolean isTaobaoInstalled(Context context) {
        try {
            // Flags 0 only checks that the package exists. A missing package throws
            // NameNotFoundException, which means not installed.
            context.getPackageManager().getPackageInfo("com.taobao.taobao", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Whether a user is logged in: reads the stored User_Info row.
     */
    public static boolean isLoggedIn(Context context) {
        // Only the first stored row counts, and the database is read on the calling thread. With
        // no row the answer is false.
        User_Info userInfo = DataSupport.findFirst(User_Info.class);
        return userInfo != null && userInfo.isLogin();
    }
}
