package com.dc.study;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dc.study.callback.UserCallback;
import com.dc.study.modle.UserInfo;
import com.dc.study.net.RetrofitHelper;
import com.dc.study.service.UserService;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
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

    /** Opens the next screen started (as Android would), or fails if none. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from) {
        Intent next;
        do {  // a permission request is started too: it names no screen
            next = shadowOf(from).getNextStartedActivity();
            assertNotNull("no screen was started", next);
        } while (next.getComponent() == null);
        try {
            return open((Class<T>) Class.forName(next.getComponent().getClassName()), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A tap on a view, then the replies it asked for. */
    protected static void tap(View view) {
        view.performClick();
        idleNetwork();
    }

    /** Idles the main looper until the app has no request in flight and every reply has been handled. */
    protected static void idleNetwork() {
        try {
            Object handler = Proxy.getInvocationHandler(RetrofitHelper.getDefault());
            Field retrofit = handler.getClass().getDeclaredField("this$0");
            retrofit.setAccessible(true);
            Dispatcher dispatcher = ((OkHttpClient) ((Retrofit) retrofit.get(handler)).callFactory()).dispatcher();
            do {
                waitFor(() -> dispatcher.runningCallsCount() == 0);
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
