/*
 * Boots the app under Robolectric the way a launcher would, screenshotting what it shows. It
 * resolves the package's launch intent, builds and sets up that activity and waits two seconds for
 * the stub server's replies. It then renders the activity's window, and any dialog still showing,
 * into PNG files. settle() and save() are static and package-visible; save() measures and lays out
 * the root view itself, so it also works on a view that was never drawn.
 */
package com.dc.study;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start: launches the launcher activity against the stub server and saves a PNG of each
 * screen it opens in target/screenshots. Not a *Test, so `mvn test` skips it; see the README.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("no launcher activity in AndroidManifest.xml", launch);
        // getClassName() only gives a string, so the class is loaded by name and cast unchecked
        // before Robolectric can build it.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> activityClass =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible, so its first
        // requests are already sent when settle() begins.
        Activity activity = Robolectric.buildActivity(activityClass, launch).setup().get();
        settle();
        // The latest dialog is read before any screenshot is taken; it is null when the screen
        // never built one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        save(activity.getWindow().getDecorView(), activityClass.getSimpleName());
        // A dialog that was built and then dismissed is skipped, so only a dialog still on screen
        // gets its own "-dialog" PNG.
        if (dialog != null && dialog.isShowing()) {
            save(dialog.getWindow().getDecorView(), activityClass.getSimpleName() + "-dialog");
        }
    }

    /** Lets the replies and images of the stub server arrive. */
    static void settle() {
        // The condition turns true only once two seconds of wall-clock time have passed, so the
        // wait always lasts at least that long, whatever arrives sooner.
        long end = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    static void save(View root, String name) throws Exception {
        View parent = root.getRootView();
        // These fallbacks apply when the window has no size yet. They match the config qualifiers:
        // 360dp by 640dp at xhdpi (2x) is 720 by 1280 pixels.
        int width = parent.getWidth() > 0 ? parent.getWidth() : 720;
        int height = parent.getHeight() > 0 ? parent.getHeight() : 1280;
        // EXACTLY specs force the whole tree to the chosen size before layout and draw; without
        // them an unattached view could measure to zero and give an empty bitmap.
        parent.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        parent.draw(new Canvas(bitmap));
        // The system property screenshot.dir overrides the output folder.
        File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
        // mkdirs() returns false for a folder that already exists, so isDirectory() is checked
        // first; the assert fails only when the folder can't be made.
        assertTrue(dir.isDirectory() || dir.mkdirs());
        File png = new File(dir, name + ".png");
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect; compress() returning
            // false fails the run instead of leaving a broken file.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
