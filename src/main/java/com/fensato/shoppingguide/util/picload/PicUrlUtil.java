package com.fensato.shoppingguide.util.picload;

/**
 * Thumbnail addresses of pictures on the Taobao CDN.
 */
public class PicUrlUtil {

    public static final int DEFAULT_SIZE = 310;

    /**
     * Asks the Taobao CDN for a size x size thumbnail ("_310x310.jpg"); other addresses are unchanged.
     */
    public static String getSizedUrl(String url, int size) {
        // matches() must cover the whole address, so one already ending in "_200x200.jpg" is not
        // given a second suffix. "a.jpg" becomes "a.jpg_310x310.jpg", and null comes back as null.
        if (url != null && (url.contains("alicdn.com") || url.contains("taobaocdn.com"))
                && !url.matches(".*_\\d+x\\d+\\.jpg")) {
            return url + "_" + size + "x" + size + ".jpg";
        }
        return url;
    }
}
