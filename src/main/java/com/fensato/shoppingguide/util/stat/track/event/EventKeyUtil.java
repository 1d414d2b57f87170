package com.fensato.shoppingguide.util.stat.track.event;

/**
 * Maps an event name (CmsAppSign, CmsAppPart, CmsAppBanner) to the key it is reported under.
 */
public class EventKeyUtil {

    public static String getEventKey(String eventName) {
        // A null name becomes the empty key. Any other name is its own key.
        return eventName == null ? "" : eventName;
    }
}
