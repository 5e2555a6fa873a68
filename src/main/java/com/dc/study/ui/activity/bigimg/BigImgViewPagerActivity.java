/*
 * A URL list and a start index travel through Intent extras: the static launcher writes them, and
 * initDataAndView reads them back. initDataAndView then feeds the URLs to a fragment adapter and
 * jumps to the index.
 */
package com.dc.study.ui.activity.bigimg;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.dc.study.R;
import com.dc.study.ui.base.BaseFullActivity;

import java.util.ArrayList;

/**
 * Full-screen image pager: one ViewImagesFragment per URL, opened at the given position. A tap on
 * an image closes the screen (ViewImagesFragment does that).
 */
public class BigImgViewPagerActivity extends BaseFullActivity {

    /**
     * Extra keys shared by the launcher and initDataAndView, so both sides read and write the same
     * entries.
     */
    private static final String URLS = "urls";
    private static final String POSITION = "position";

    public static void startBigImgViewPagerActivity(Context context, ArrayList<String> urls, int position) {
        Intent intent = new Intent(context, BigImgViewPagerActivity.class);
        intent.putStringArrayListExtra(URLS, urls);
        intent.putExtra(POSITION, position);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_big_img_view_pager;
    }

    @Override
    protected void initDataAndView() {
        ArrayList<String> urls = getIntent().getStringArrayListExtra(URLS);
        // A missing URL extra becomes an empty list, so the adapter reports zero pages instead of
        // failing on null.
        final ArrayList<String> images = urls != null ? urls : new ArrayList<>();
        ViewPager viewPager = findViewById(R.id.viewPager);
        // The adapter builds a fragment for a position only when the pager asks for it, and
        // getCount bounds the positions it will request.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return ViewImagesFragment.newInstance(images.get(position));
            }

            @Override
            public int getCount() {
                return images.size();
            }
        });
        // ViewPager clamps the index to the page range; for example, position 5 with 3 URLs opens
        // the last page.
        viewPager.setCurrentItem(getIntent().getIntExtra(POSITION, 0));
    }
}
