package com.dc.study.callback;

import android.support.design.widget.TabLayout;

/**
 * TabLayout listener where only onTabSelected needs overriding.
 */
public abstract class OnTabLayoutChangeCallback implements TabLayout.OnTabSelectedListener {

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
