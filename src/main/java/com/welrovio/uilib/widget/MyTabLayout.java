/*
 * Extends the design-library TabLayout so that every tab shows an inflated TextView whose text
 * grows when selected and shrinks when deselected. The constructor reads the two pixel sizes from
 * attributes, then init registers a listener that restyles custom views and forwards selections to
 * an optional MyAddOnTabSelectedListener. setupWithViewPager lets the superclass build the tabs,
 * then calls setTabCount, which swaps in the custom views and styles the current selection. Tabs
 * added later with setTabTitle keep the default view until setTabCount runs again.
 */
package com.welrovio.uilib.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.welrovio.uilib.R;
import com.welrovio.utilslib.DensityUtils;

public class MyTabLayout extends TabLayout {
    /**
     * Pixel size of the selected tab's text; defaults to 18sp, converted by DensityUtils, when the
     * attribute is absent.
     */
    private int selectTextSize;
    /**
     * Pixel size of unselected tabs' text; defaults to 16sp.
     */
    private int textSize;

    /**
     * Replaces the views of the first count tabs with TextViews carrying each tab's text and the
     * layout's text colors. count must not exceed getTabCount(), since getTabAt returns null past
     * the end and getText would then fail.
     */
    public void setTabCount(int count) {
        for (int i = 0; i < count; i++) {
            Tab tab = getTabAt(i);
            CharSequence text = tab.getText();
            TextView tv = (TextView) View.inflate(getContext(), R.layout.layout_my_tab, null);
            tv.setText(text);
            // The sizes are already pixels, so COMPLEX_UNIT_PX stops setTextSize from scaling them
            // again as sp.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
            ColorStateList tabTextColors = getTabTextColors();
            tv.setTextColor(tabTextColors);
            tab.setCustomView(tv);
        }

        // 没有标签时不设置选中样式
        Tab selectedTab = getTabAt(getSelectedTabPosition());
        if (selectedTab != null) {
            // The selected tab is styled as selected when views are first built.
            TextView tv = (TextView) selectedTab.getCustomView();
            selectStyle(tv);
        }
    }

    /**
     * Only one extra listener is kept: a second call replaces the first, and null turns forwarding
     * off.
     */
    public void setMyAddOnTabSelectedListener(MyAddOnTabSelectedListener l) {
        myAddOnTabSelectedListener = l;
    }

    // 标签选中的监听
    public interface MyAddOnTabSelectedListener {
        void onTabSelected(Tab tab);
    }

    private MyAddOnTabSelectedListener myAddOnTabSelectedListener;
    public MyTabLayout(Context context) {
        this(context,null);
    }

    public MyTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MyTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyTabLayout, defStyleAttr, 0);
        selectTextSize = typedArray.getDimensionPixelSize(R.styleable.MyTabLayout_mytab_select_text_size, DensityUtils.sp2px(getContext(),18));
        textSize = typedArray.getDimensionPixelSize(R.styleable.MyTabLayout_mytab_text_size, DensityUtils.sp2px(getContext(),16));

        // Recycling hands the TypedArray back for reuse, so it must come after both size reads.
        typedArray.recycle();

        init();
    }

    @Override
    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        super.setupWithViewPager(viewPager);
        // Runs after the superclass has created one tab per adapter page, so the custom views
        // exist before any selection event restyles them.
        setTabCount(getTabCount());
    }

    private void init() {
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                // The external listener is told first, before the text size changes.
                if (myAddOnTabSelectedListener != null) {
                    myAddOnTabSelectedListener.onTabSelected(tab);
                }
                View customView = tab.getCustomView();
                // The instanceof check skips tabs that still use the default view, such as tabs
                // added by setTabTitle after setTabCount ran.
                if (customView instanceof TextView) {
                    TextView tv = (TextView) customView;
                    selectStyle(tv);
                }
            }
            @Override
            public void onTabUnselected(Tab tab) {
                View customView = tab.getCustomView();
                if (customView instanceof TextView) {
                    TextView tv = (TextView) customView;
                    unSelectStyle(tv);
                }
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        });

    }
    // 选中时使用较大的字号
    private void selectStyle(TextView tv) {
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,selectTextSize);
    }
    /**
     * The tab is built by and added to this layout; the tabLayout argument is not used.
     */
    public void setTabTitle(MyTabLayout tabLayout, String title) {
        Tab tab = newTab()
                .setText(title);
        addTab(tab);
    }
    /**
     * Restores the normal size; selectStyle and this method change only the text size, never the
     * color.
     */
    private void unSelectStyle(TextView tv) {
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
    }

}
