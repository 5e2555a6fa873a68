/*
 * Checks each outcome of the app's HTTP callbacks by calling the real services against the stub
 * server. A good login stores the token and user. A wrong password shows the server's message and
 * stores no token. An unknown token wipes the stored login and posts PleaseLoginEvent. A closed
 * port gives the connect-failure toast.
 */
package com.dc.study.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dc.study.AppTest;
import com.dc.study.MyApp;
import com.dc.study.R;
import com.dc.study.event.PleaseLoginEvent;
import com.dc.study.modle.UserInfo;
import com.dc.study.service.UserService;
import com.welrovio.utilslib.SP;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * HttpCallBack's dispatch through the real RetrofitHelper and UserService.
 */
public class HttpCallBackTest extends AppTest {

    /**
     * This subscriber keeps the last PleaseLoginEvent it receives, so the test can wait on the
     * field becoming non-null.
     */
    public static class Events {
        PleaseLoginEvent event;

        @Subscribe
        public void on(PleaseLoginEvent event) {
            this.event = event;
        }
    }

    @Test
    public void goodLoginReachesSuccessAndStoresTheLogin() {
        UserInfo user = login("13800138001", "zx123456");
        assertEquals("张晓明", user.getName());
        assertEquals(user.getToken(), SP.getString("token"));
        assertEquals("1001", UserInfo.getUserInfo().getId());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        assertNull(login("13800138001", "wrong-pwd"));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("", SP.getString("token"));
    }

    @Test
    public void unknownTokenClearsTheLoginAndAsksToLogIn() {
        SP.put("token", "no-such-token");
        SP.putObj("user_info", new UserInfo());
        SP.put("isLogin", true);
        Events events = new Events();
        // Registering before the request means the event can't be missed; the finally block
        // unregisters it so it can't receive events in other tests.
        EventBus.getDefault().register(events);
        try {
            new UserService().getUserInfo("1001", 0);
            waitFor(() -> events.event != null);
        } finally {
            EventBus.getDefault().unregister(events);
        }
        assertEquals("", SP.getString("token"));
        assertEquals("", SP.getString("user_info"));
        assertTrue(!SP.getboolean("isLogin"));
        assertEquals("未登录或登录过期，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closedPortReachesTheConnectBranch() {
        // Nothing listens on port 1 of the loopback address, so the connection is refused and the
        // connect-failure branch runs.
        pointAt("http://127.0.0.1:1/");
        assertNull(login("13800138001", "zx123456"));
        assertEquals(MyApp.instance.getString(R.string.net_connect_fail), ShadowToast.getTextOfLatestToast());
    }
}
