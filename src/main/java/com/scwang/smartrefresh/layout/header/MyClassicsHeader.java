/*
 * A RefreshHeader that is just a centered grey TextView with a fixed pull-down prompt. getView
 * returns the view itself, so the refresh layout places this TextView as the header.
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * 聊天页的下拉头部（应用自己的类，不是 SmartRefreshLayout 自带的）：
 * 下拉时显示在消息列表上方，提示下拉加载更早的消息。
 */
public class MyClassicsHeader extends TextView implements RefreshHeader {

    public MyClassicsHeader(Context context) {
        super(context);
        // 12dp of top and bottom padding, converted to pixels; horizontal padding stays 0.
        int padding = DensityUtil.dp2px(12);
        setPadding(0, padding, 0, padding);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        setTextColor(Color.parseColor("#999999"));
        setText("下拉加载更多消息");
    }

    @Override
    public View getView() {
        return this;
    }
}
