package com.welrovio.utilslib;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

/**
 * @description 功能描述：PopupWindow工具类
 */

public class PopUtil {


    /**
     * Builds a non-focusable PopupWindow of the given size. From Lollipop on, the window gets a
     * gray background and 10px elevation. Before that, the content view gets the gray shape
     * background instead.
     */
    public static PopupWindow getPop(View v, int width, int height){
        PopupWindow popupWindow = new PopupWindow(v, width, height, false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            popupWindow.setElevation(10.0f);
            // The elevation shadow needs an outline, which this background provides.
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.GRAY));
        } else {
            v.setBackgroundResource(R.drawable.shape_gray_bg);
        }
        popupWindow.update();
        return popupWindow;
    }
    /**
     *    展示位置
     * @param viewParent 建议和弹窗的父view一致
     * @param v
     * @param width
     * @param height
     * @param gravity Gravity.TOP
     * @param x 左右偏移量
     * @param y 上下偏移量
     *
     * */
    public static PopupWindow showLocationPop(View viewParent, View v, int width, int height, int gravity, int x, int y){
        // A new window is created on each call and returned, so the caller can dismiss it.
        PopupWindow popupWindow = getPop(v, width, height);
        popupWindow.showAtLocation(viewParent, gravity, x, y);
        return popupWindow;
    }

    /**
     * @param anchor  锚点，会显示在其下方
     * @param v  需要popup的view
     * @param width
     * @param height
     * @param xOff 左右偏移量，正值表示向右偏移，负值表示向左偏移
     * @param yOff 上下偏移量，正值表示向下偏移，负值表示向上偏移
     */
    public static PopupWindow showAsDropDown(View anchor, View v, int width, int height, int xOff, int yOff){
        PopupWindow popupWindow = getPop(v, width, height);
        // Shown below anchor, moved by xOff and yOff.
        popupWindow.showAsDropDown(anchor, xOff, yOff);
        return popupWindow;
    }

}
