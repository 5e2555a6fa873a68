package com.dc.study;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import com.dc.study.callback.UserCallback;
import com.dc.study.modle.UserInfo;
import com.dc.study.net.RetrofitHelper;
import com.dc.study.service.UserService;
import com.dc.study.ui.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import server.StubServer;

/**
 * Runs the app under Robolectric against a fresh stub server on a free port.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public abstract class AppTest {
    protected StubServer server;

    @Before
    public void startServer() throws IOException {
        server = StubServer.start(0);
        pointAt(server.baseUrl());
        // an AsyncTask (the exam-place picker's data) works at once, its result posted to the main looper
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void stopServer() throws ReflectiveOperationException {
        server.stop();
        // Nothing destroys the screens a test opened, so they stay subscribed: the next test gets a fresh bus.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** The one setting: RetrofitHelper builds its service again for the new address. */
    protected static void pointAt(String baseUrl) {
        System.setProperty("study.server", baseUrl);
        RetrofitHelper.SERVICE = null;
    }

    /** Logs in through the app's UserService, as LoginActivity does; the user, or null when refused. */
    protected static UserInfo login(String phone, String password) {
        UserInfo[] user = new UserInfo[1];
        boolean[] completed = new boolean[1];
        UserService userService = new UserService();
        userService.setOnLoginCallback(new UserCallback.OnLoginCallback() {
            public void onLoginSuccess(UserInfo userInfo) {
                user[0] = userInfo;
            }

            public void complete() {
                completed[0] = true;
            }

            public void loading() {
            }
        });
        userService.login(phone, password, "");
        waitFor(() -> completed[0]);
        return user[0];
    }

    /** Opens a screen as its starter would, and lets its first replies arrive. */
    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idleNetwork();
        return activity;
    }

    /** Opens the next screen started with its Intent parcelled, as Android hands it over (extras copied), or fails if none. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from) {
        Intent next;
        do {  // a permission request is started too: it names no screen
            next = shadowOf(from).getNextStartedActivity();
            assertNotNull("no screen was started", next);
        } while (next.getComponent() == null);
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(next, 0);
        parcel.setDataPosition(0);
        try {
            return open((Class<T>) Class.forName(next.getComponent().getClassName()), parcel.readParcelable(Intent.class.getClassLoader()));
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A tap on the launcher's tab indicator at this index, as a user switches tabs; the tab's view. */
    protected static View tab(MainActivity main, int index) {
        TabHost tabHost = main.findViewById(R.id.myTabHost);
        tap(tabHost.getTabWidget().getChildTabViewAt(index));
        return main.getSupportFragmentManager().findFragmentByTag(tabHost.getCurrentTabTag()).getView();
    }

    /** A tap on a view, then the replies it asked for. */
    protected static void tap(View view) {
        view.performClick();
        idleNetwork();
    }

    /** Hands the result a finished screen set back to the screen that started it, then the replies it asks for. */
    protected static void result(Activity from, Activity to) {
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idleNetwork();
    }

    /** Answers the system picker the screen started last with these files, as a picker returns them; the picker's Intent. */
    protected static Intent pick(Activity a, File... files) {
        Intent picker = shadowOf(a).getNextStartedActivity();
        Intent data = new Intent().setData(Uri.fromFile(files[0]));
        if (files.length > 1) {
            data.setClipData(ClipData.newRawUri(null, Uri.fromFile(files[0])));
            for (int i = 1; i < files.length; i++) {
                data.getClipData().addItem(new ClipData.Item(Uri.fromFile(files[i])));
            }
        }
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, data);
        return picker;
    }

    /** A finger pulls a SmartRefreshLayout down by 450 px (a refresh), then the replies. */
    protected static void pull(View layout) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        for (int y = 80; y <= 500; y += 30) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, 100, 500, 0));
        idleNetwork();
    }

    /** The i-th row of a RecyclerView, which is laid out 720 x 3000 px for it. */
    protected static View row(View list, int i) {
        RecyclerView rv = (RecyclerView) list;
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 3000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The text of the TextView with this id in each row of a RecyclerView. */
    protected static List<String> texts(View list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < ((RecyclerView) list).getAdapter().getItemCount(); i++) {
            texts.add(text(row(list, i), id));
        }
        return texts;
    }

    /** The text a TextView under root shows. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text a TextView of the screen shows. */
    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Types text into an EditText of the screen. */
    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Idles the main looper until the app has no request in flight and every reply has been handled. */
    protected static void idleNetwork() {
        try {
            Object handler = Proxy.getInvocationHandler(RetrofitHelper.getDefault());
            Field retrofit = handler.getClass().getDeclaredField("this$0");
            retrofit.setAccessible(true);
            Dispatcher dispatcher = ((OkHttpClient) ((Retrofit) retrofit.get(handler)).callFactory()).dispatcher();
            do {  // a reply is posted before its call counts as finished: idle the looper once it has
                waitFor(() -> dispatcher.runningCallsCount() == 0);
                shadowOf(Looper.getMainLooper()).idle();
            } while (dispatcher.runningCallsCount() > 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Replies come on network threads and are posted to the main looper: idle it until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
