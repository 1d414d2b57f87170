/*
 * Pins three PriceFormatter helpers: format for prices, formatCount for counts shortened with 万,
 * and parseDouble, each on numeric, non-numeric and null input.
 */
package com.fensato.shoppingguide.util.format;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PriceFormatterTest {

    @Test
    public void formatKeepsTwoDecimalsWithoutTrailingZeros() {
        assertEquals("12.5", PriceFormatter.format("12.50"));
        assertEquals("10", PriceFormatter.format("10.0"));
        assertEquals("9.9", PriceFormatter.format(9.9));
        // 3.456 comes back as 3.46, two decimals, while 12.50 and 10.0 lose their trailing zeros.
        assertEquals("3.46", PriceFormatter.format("3.456"));
        assertEquals("100", PriceFormatter.format("100"));
        assertEquals("1.2万", PriceFormatter.format("1.2万"));
        assertEquals("", PriceFormatter.format("null"));
        assertEquals("", PriceFormatter.format((String) null));
    }

    @Test
    public void formatCountShortensFromTenThousand() {
        assertEquals("9999", PriceFormatter.formatCount("9999"));
        // 12345 / 10000 = 1.2345, shown as 1.2万; 20000 gives 2万, with no trailing .0.
        assertEquals("1.2万", PriceFormatter.formatCount("12345"));
        assertEquals("2万", PriceFormatter.formatCount("20000"));
        assertEquals("15万", PriceFormatter.formatCount("150000"));
        assertEquals("null", PriceFormatter.formatCount("null"));
        // formatCount passes the text null through, and format then turns it into an empty string,
        // so the two chain.
        assertEquals("", PriceFormatter.format(PriceFormatter.formatCount("null")));
    }

    @Test
    public void parseDoubleGivesZeroForBadInput() {
        assertEquals(5.5, PriceFormatter.parseDouble("5.5"), 0);
        assertEquals(0, PriceFormatter.parseDouble("abc"), 0);
        assertEquals(0, PriceFormatter.parseDouble(""), 0);
        assertEquals(0, PriceFormatter.parseDouble(null), 0);
    }
}
