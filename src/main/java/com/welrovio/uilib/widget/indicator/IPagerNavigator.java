package com.welrovio.uilib.widget.indicator;

/**
 * A navigator driven by the pager. The three page callbacks match ViewPager.OnPageChangeListener.
 */
public interface IPagerNavigator {
    void onAttachToMagicIndicator();
    void onDetachFromMagicIndicator();
    /**
     * 同 {@link OnPageChangeListener# onPageScrolled(int, float, int)}
     */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
    /**
     * 同 {@link OnPageChangeListener# onPageSelected(int)}
     */
    void onPageSelected(int position);
    /**
     * 同 {@link OnPageChangeListener# onPageScrollStateChanged(int)}
     */
    void onPageScrollStateChanged(int state);
    /**
     * 通知导航条数据改变了，可以初始化导航条的内容了
     */
    void notifyDataSetChanged();
}
