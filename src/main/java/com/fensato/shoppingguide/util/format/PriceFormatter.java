package com.fensato.shoppingguide.util.format;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Formats prices and counts.
 */
public class PriceFormatter {

    /**
     * A price or amount with at most two decimals and no trailing zeros ("12.50" -> "12.5", "10.0" -> "10").
     * Text that is not a number (such as formatCount's "1.2万") is returned unchanged; null, "" and "null" give "".
     */
    public static String format(String num) {
        if (num == null || num.isEmpty() || num.equals("null")) {
            return "";
        }
        try {
            // HALF_UP makes "12.345" into "12.35". toPlainString is needed because
            // stripTrailingZeros turns "10.00" into 1E+1, which toString would print as "1E+1".
            return new BigDecimal(num).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return num;
        }
    }

    public static String format(double num) {
        // Double.toString can give exponent form such as "1.0E7", which BigDecimal reads, so the
        // result is "10000000". NaN and Infinity come back as that text.
        return format(String.valueOf(num));
    }

    /**
     * The number in the text, or 0 for null, empty or invalid text.
     */
    public static double parseDouble(String num) {
        if (num == null) {
            return 0;
        }
        try {
            // Empty text throws and gives 0.
            return Double.parseDouble(num);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * A sales count: below 10000 unchanged, from 10000 in units of 万 with one decimal ("12345" -> "1.2万",
     * "20000" -> "2万"). Text that is not a number is returned unchanged.
     */
    public static String formatCount(String count) {
        try {
            // count must not be null, since only NumberFormatException is caught.
            BigDecimal value = new BigDecimal(count);
            if (value.compareTo(BigDecimal.valueOf(10000)) < 0) {
                // Counts below 10000 come back as given, so "9999.50" is not reformatted.
                return count;
            }
            // 15500 gives 1.55, which rounds half-up to "1.6万". 99990 gives 10.0, which strips to
            // "10万".
            return value.divide(BigDecimal.valueOf(10000), 1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + "万";
        } catch (NumberFormatException e) {
            return count;
        }
    }

    /**
     * Rounds up (the number of rows of a grid).
     */
    public static int roundUp(double value) {
        // 7 items in 2 columns give 3.5, which becomes 4 rows.
        return (int) Math.ceil(value);
    }
}
