package com.fensato.shoppingguide.util.html;

/**
 * Wraps a message body in a page that fits the screen.
 */
public class HtmlContentUtil {

    public static String wrap(String bodyHtml) {
        // bodyHtml is inserted as it is, with no escaping. A null body becomes the text "null".
        return "<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto}</style></head><body>"
                + bodyHtml + "</body></html>";
    }
}
