package com.fensato.shoppingguide.util.common;

import android.graphics.Color;
import android.text.TextUtils;

/**
 * Parses "#RRGGBB" or "#AARRGGBB", with or without the '#'. An unusable colour gives 0, which
 * the callers take as "hide the view".
 */
public class ColorParseUtil {

    public static int parseColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return 0;
        }
        try {
            // Color.parseColor needs the '#', so "ff0000" becomes "#ff0000". A valid fully
            // transparent "#00000000" also gives 0, so callers can't tell it from a bad colour.
            return Color.parseColor(color.startsWith("#") ? color : "#" + color);
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }
}
