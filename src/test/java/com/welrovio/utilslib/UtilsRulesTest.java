/*
 * Checks what the app's helper classes return for countdowns, dates, money, counts and JSON, and
 * runs the helper library's widgets, pop-ups and overlay-permission flow on a real Robolectric
 * activity. Each test builds its own inputs and compares exact outputs, so a change in rounding,
 * formatting or field order in those helpers shows up here.
 */
package com.welrovio.utilslib;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dc.study.modle.Subject;
import com.google.gson.reflect.TypeToken;
import com.welrovio.uilib.listener.OnDrawableListener;
import com.welrovio.uilib.widget.CompoundClickEditText;
import com.welrovio.uilib.widget.ContainerLayout;
import com.welrovio.uilib.widget.MyTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The small rules later screens rest on: countdowns, dates, money, counts and JSON.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilsRulesTest {

    @Test
    public void countdownAndDates() {
        // 3725 s is 1 h, 2 min and 5 s, so each part is zero-padded to two digits.
        assertEquals("01:02:05", DateTimeUtils.getCutdownTime(3725));
        assertEquals("00:00:59", DateTimeUtils.getCutdownTime(59));
        // 360000 s is 100 h, so hours are neither capped at two digits nor wrapped at 24.
        assertEquals("100:00:00", DateTimeUtils.getCutdownTime(360000));
        // The parsed time is formatted back without seconds, so only the minutes have to survive
        // the round trip.
        long time = DateTimeUtils.getTime("2024-03-05 08:09:10");
        assertEquals("2024-03-05 08:09", DateTimeUtils.getFormatDateTime(time, "yyyy-MM-dd HH:mm"));
        // A date with no time part does not throw; getTime gives 0 for it.
        assertEquals(0, DateTimeUtils.getTime("2024-03-05"));
    }

    /** The helper libraries' widgets, pop-ups and special permissions on an ordinary screen. */
    @Test
    public void widgetsPopupsAndSpecialPermissions() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // as from XML: one content child, then the layout adds its empty and error layouts
        View content = new View(activity);
        // The double-brace body runs inside an anonymous subclass, which is what lets the test
        // call the protected onFinishInflate. The content view is added first, so it comes before
        // the children the layout adds itself.
        ContainerLayout container = new ContainerLayout(activity) {{
            addView(content);
            onFinishInflate();
        }};
        container.show(ContainerLayout.CONTENT);
        assertEquals(View.VISIBLE, content.getVisibility());
        // CHILDRENERROR and CHILDRENEMPTY are used as child indexes, so they depend on the order
        // in which onFinishInflate adds its layouts.
        assertEquals(View.GONE, container.getChildAt(ContainerLayout.CHILDRENERROR).getVisibility());
        container.show(ContainerLayout.EMPTY);
        assertEquals(View.VISIBLE, container.getChildAt(ContainerLayout.CHILDRENEMPTY).getVisibility());
        container.setErrorText("加载失败");
        assertEquals("加载失败", ((TextView) container.findViewById(com.welrovio.uilib.R.id.tvError)).getText().toString());

        // a pager already on its second page: only that tab is large, until another is selected
        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override public int getCount() { return 2; }
            @Override public boolean isViewFromObject(View view, Object object) { return view == object; }
            @Override public CharSequence getPageTitle(int position) { return "标签" + position; }
        });
        // The page is chosen before setupWithViewPager, so the tab layout must read the pager's
        // current item when it is set up, not wait for a later selection.
        pager.setCurrentItem(1);
        MyTabLayout tabs = new MyTabLayout(activity);
        tabs.setupWithViewPager(pager);
        // Tab size is read from each tab's custom view, so this also requires MyTabLayout to give
        // every tab a TextView as its custom view.
        assertTrue(tabSize(tabs, 1) > tabSize(tabs, 0));
        tabs.getTabAt(0).select();
        assertTrue(tabSize(tabs, 0) > tabSize(tabs, 1));

        // a field in a parent 100 px from the screen's edge: taps on its 48 px icons, and one on its text
        CompoundClickEditText field = new CompoundClickEditText(activity, null);
        ColorDrawable icon = new ColorDrawable();
        icon.setBounds(0, 0, 48, 48);
        field.setCompoundDrawables(icon, null, icon, null);
        field.layout(0, 0, 600, 100);
        List<String> taps = new ArrayList<>();
        field.setOnDrawableListener(new OnDrawableListener() {
            @Override public void onLeft(View v, Drawable left) { taps.add("left"); }
            @Override public void onRight(View v, Drawable right) { taps.add("right"); }
        });
        for (int x : new int[]{10, 500, 590}) {
            // Each tap is placed at 100 + x and then shifted back by 100, so the field sees local
            // x while the screen position stays 100 px further right. x = 10 falls inside the 48
            // px left icon, 500 falls on the text, and 590 falls within the last 48 px of the 600
            // px field.
            MotionEvent up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100 + x, 50, 0);
            up.offsetLocation(-100, 0);
            field.dispatchTouchEvent(up);
        }
        // Only the two icon taps are reported, in order; the tap on the text adds nothing.
        assertEquals(asList("left", "right"), taps);

        // pop-ups come back to their caller, who can dismiss them
        PopupWindow below = PopUtil.showAsDropDown(content, new TextView(activity), 200, 100, 0, 0);
        PopupWindow at = PopUtil.showLocationPop(content, new TextView(activity), 200, 100, Gravity.TOP, 0, 0);
        // Both helpers return the window they have already shown, so the caller keeps the handle
        // it needs to dismiss it.
        assertTrue(below.isShowing() && at.isShowing());
        below.dismiss();
        at.dismiss();
        assertFalse(below.isShowing() || at.isShowing());

        // overlay and settings rights come from their settings screens
        List<Boolean> allowed = new ArrayList<>();
        RxPermissionsCallbackUtil callback = new RxPermissionsCallbackUtil(activity) {
            @Override public void allAllow() { allowed.add(true); }
        };
        ShadowSettings.setCanDrawOverlays(false);
        // With overlays denied, the call opens the overlay settings screen and shows the denial
        // toast, and allAllow is not called, so allowed stays empty.
        new PermissionsUtils(activity).getAlertPermission(callback);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals("权限被拒绝，请在设置中开启相关权限", ShadowToast.getTextOfLatestToast());
        ShadowSettings.setCanDrawOverlays(true);
        new PermissionsUtils(activity).getAlertPermission(callback);
        // Once overlays are allowed, the same call reaches allAllow, and it does so exactly once.
        assertEquals(asList(true), allowed);
    }

    /**
     * This assumes the tab at i exists and has a TextView custom view; otherwise the call fails.
     */
    private static float tabSize(MyTabLayout tabs, int i) {
        return ((TextView) tabs.getTabAt(i).getCustomView()).getTextSize();
    }

    @Test
    public void bigDecimalsAndNumbers() {
        // Trailing zeros are stripped, so 12.500 gives "12.5" and 0.00 gives "0" even with a null
        // default. Only a null value falls back to the default.
        assertEquals("12.5", BigDecimalUtils.getString(new BigDecimal("12.500"), ""));
        assertEquals("0", BigDecimalUtils.getString(new BigDecimal("0.00"), null));
        assertEquals("--", BigDecimalUtils.getString(null, "--"));
        // BigDecimal.equals also compares scale, so the result must carry exactly two decimals;
        // 2.0 would fail here.
        assertEquals(new BigDecimal("2.00"), BigDecimalUtils.keepNumberBit(new BigDecimal(19998), 2));
        // The strings are compared by value, not scale, so "1.0" equals "1", and a smaller value
        // gives -1.
        assertEquals(0, BigDecimalUtils.compareTo("1.0", "1"));
        assertEquals(-1, BigDecimalUtils.compareTo("0.99", "1"));
        assertEquals("9999", NumberUtil.getHaveUnitNum(9999));
        // Below 10000 the number is printed as is. 35000 gives "3万", not "3.5万" or "4万".
        assertEquals("3万", NumberUtil.getHaveUnitNum(35000));
    }

    @Test
    public void jsonRoundTripOfAGenericList() {
        // The TypeToken keeps the List<Subject> element type, so Gson builds Subject objects
        // rather than maps.
        List<Subject> subjects = JsonParser.fromJson("[{\"id\":7,\"type\":2,\"title\":\"t\"}]",
                new TypeToken<List<Subject>>() {}.getType());
        assertEquals(7, subjects.get(0).getId());
        // The output puts title before type, unlike the input, so this relies on the order in
        // which Gson writes Subject's fields.
        assertEquals("[{\"id\":7,\"title\":\"t\",\"type\":2}]", JsonParser.toJson(subjects));
    }
}
