/*
 * Drives YXEntryActivity with intents whose int yx_type extra picks the message kind, and checks
 * what it starts, what it toasts and whether it finishes; one test checks the registration
 * broadcast that answers a start broadcast. Singletons are reset before each test, so MainActivity
 * is built only where a running SDK is needed.
 */
package com.galrara.yzgj.cloudgame.yxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.galrara.yzgj.cloudgame.MainActivity;
import com.galrara.yzgj.cloudgame.Singletons;
import com.veltevio.sdk.yixin.YiXinApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class YXEntryActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Singletons.reset();
    }

    /**
     * Runs the full create, start and resume lifecycle and drains the main looper so posted work
     * ends before asserting.
     */
    private YXEntryActivity open(Intent intent) {
        YXEntryActivity entry = Robolectric.buildActivity(YXEntryActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return entry;
    }

    /**
     * The tests use type 1 for send, 2 for an auth answer and 3 for show.
     */
    private Intent fromYiXin(int type) {
        return new Intent(app, YXEntryActivity.class).putExtra("yx_type", type);
    }

    @Test
    public void authAnswerLogsInAndRefusalsShowTheirReason() {
        // Built first so the auth answer finds an initialised YiXinApi to log in to.
        Robolectric.buildActivity(MainActivity.class).setup();
        YXEntryActivity entry = open(fromYiXin(2).putExtra("yx_err_code", 0).putExtra("yx_code", "c1"));
        assertTrue(entry.isFinishing());
        assertTrue(YiXinApi.getInstance().mApi.isLogin());

        // Error codes pair with these toasts by index, e.g. -2 must show 用户取消.
        String[] reasons = {"失败", "用户取消", "用户拒绝"};
        int[] codes = {-1, -2, -4};
        for (int i = 0; i < codes.length; i++) {
            entry = open(fromYiXin(2).putExtra("yx_err_code", codes[i]));
            assertEquals(reasons[i], ShadowToast.getTextOfLatestToast());
            assertTrue(entry.isFinishing());
        }
    }

    @Test
    public void showMessageBringsBackTheGameEvenBeforeItStarted() {
        // No MainActivity exists here, and the entry activity must still launch it.
        YXEntryActivity entry = open(fromYiXin(3).putExtra("yx_ext_info", "room=7"));
        Intent launch = shadowOf(entry).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK;
        // Masking lets other flags be present while both of these must be set.
        assertEquals(flags, launch.getFlags() & flags);
        assertTrue(entry.isFinishing());
    }

    @Test
    public void sendMessageIsOnlyShown() {
        YXEntryActivity entry = open(fromYiXin(1).putExtra("yx_title", "t").putExtra("yx_description", "d"));
        // A send message starts nothing and leaves the entry activity open.
        assertNull(shadowOf(entry).getNextStartedActivity());
        assertFalse(entry.isFinishing());
    }

    @Test
    public void yiXinStartRegistersTheGameIdOnceTheSdkIsUp() {
        Intent start = new Intent("im.yixin.action.YIXIN_START");
        app.sendBroadcast(start);
        shadowOf(Looper.getMainLooper()).idle();
        // Before MainActivity runs, a start broadcast must not lead to registration.
        assertNull(registered());

        Robolectric.buildActivity(MainActivity.class).setup();
        app.sendBroadcast(start);
        shadowOf(Looper.getMainLooper()).idle();
        Intent register = registered();
        assertEquals("yx7c41d2", register.getStringExtra("app_id"));
        assertEquals(app.getPackageName(), register.getStringExtra("package"));
    }

    private Intent registered() {
        // Returns the first broadcast the app sent with the register action, or null if there is
        // none.
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if ("im.yixin.action.REGISTER_APP".equals(intent.getAction())) {
                return intent;
            }
        }
        return null;
    }
}
