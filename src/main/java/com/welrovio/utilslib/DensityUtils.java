/*
 * Converts dp and sp sizes to whole pixels from the context's display metrics, rounding to the
 * nearest pixel.
 */
package com.welrovio.utilslib;

import android.content.Context;

/**
 * 描述：单位转换工具类
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        // The added 0.5 rounds before the cast truncates: 3dp at density 1.5 gives 4.5, plus 0.5
        // is 5.0, so 5px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
