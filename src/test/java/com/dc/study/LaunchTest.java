/*
 * Checks that the manifest's launch intent names MainActivity, and that this activity, built and
 * set up by Robolectric with that intent, shows a TabHost of four tabs on the home tab with a
 * visible HomeFragment.
 */
package com.dc.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.TabHost;

import com.dc.study.ui.activity.MainActivity;
import com.dc.study.ui.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: the launcher activity of the real manifest opens with its tab bar and the home tab.
 */
public class LaunchTest extends AppTest {

    @Test
    public void launcherOpensWithTabsAndHome() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent is resolved from the app's manifest, so this fails if another activity
        // becomes the launcher.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        AppCompatActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        TabHost tabHost = activity.findViewById(R.id.myTabHost);
        assertEquals(4, tabHost.getTabWidget().getTabCount());
        // The current tab's tag and the fragment's tag both come from the home string resource.
        assertEquals(activity.getString(R.string.home), tabHost.getCurrentTabTag());
        Fragment home = activity.getSupportFragmentManager().findFragmentByTag(activity.getString(R.string.home));
        assertTrue(home instanceof HomeFragment && home.isVisible());
    }
}
