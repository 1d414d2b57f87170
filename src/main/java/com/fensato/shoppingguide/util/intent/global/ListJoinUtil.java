package com.fensato.shoppingguide.util.intent.global;

import java.util.List;

/**
 * Joins the parts of a source string (used for tracking) with "_", skipping nulls.
 */
public class ListJoinUtil {

    public static String join(List<String> parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                // The separator goes only between kept parts, so ["a", null, "b"] gives "a_b". An
                // empty list or all nulls gives "".
                if (builder.length() > 0) {
                    builder.append("_");
                }
                builder.append(part);
            }
        }
        return builder.toString();
    }
}
