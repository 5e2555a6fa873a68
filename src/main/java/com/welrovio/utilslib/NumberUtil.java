/*
 * Formats counts, abbreviating 10000 and above to whole units of 万 (ten thousand); for example
 * 25999 gives "2万".
 */
package com.welrovio.utilslib;

public class NumberUtil {

    /**
     *     带有单位
     *  @param num
     * @return */
    public static String getHaveUnitNum(int num) {
        String unitNum = "";
        if (num >= 10000) {
            int numResult = num / 10000;
            unitNum = numResult + "万";
        } else {
            unitNum = num + "";
        }
        return unitNum;
    }
}
