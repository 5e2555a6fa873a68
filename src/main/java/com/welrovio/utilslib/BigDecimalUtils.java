/*
 * Static helpers that format, scale and compare BigDecimal amounts.
 */
package com.welrovio.utilslib;

import android.text.TextUtils;

import java.math.BigDecimal;

public class BigDecimalUtils {
    public static int maxValue = 9999;
    /**
     * Returns defaultS, or "0" when it is empty, for null or numerically zero counts, so 0.00 also
     * gives the default. Other values lose trailing zeros without scientific notation: 100.00
     * gives "100" and 1.500 gives "1.5".
     */
    public static String getString(BigDecimal count, String defaultS) {
        if (TextUtils.isEmpty(defaultS)) {
            defaultS = "0";
        }
        if (count == null) {
            return defaultS;
        }
        if (count.compareTo(BigDecimal.ZERO) == 0) {
            return defaultS;
        } else {
            return count.stripTrailingZeros().toPlainString();
        }
    }

    public static BigDecimal keepNumberBit(BigDecimal count, int bit) {
        // Divides by maxValue and truncates to bit decimals; for example 19998 with bit 2 gives
        // 2.00.
        return count.divide(new BigDecimal(maxValue), bit, BigDecimal.ROUND_DOWN);
    }

    public static int compareTo(String money1, String money2) {
        BigDecimal m1 = new BigDecimal(money1);
        BigDecimal m2 = new BigDecimal(money2);
        return m1.compareTo(m2);
    }


}
