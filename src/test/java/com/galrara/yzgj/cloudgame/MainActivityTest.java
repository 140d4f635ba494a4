/*
 * Runs the real MainActivity under Robolectric and follows login through the YiXin entry activity
 * to the final toast.
 */
package com.galrara.yzgj.cloudgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.galrara.yzgj.cloudgame.yxapi.YXEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        Singletons.reset();
    }

    @Test
    public void startLogsThePlayerInThroughYiXin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains the main looper so the init and login callbacks run before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent answer = shadowOf(main).getNextStartedActivity();
        assertEquals(YXEntryActivity.class.getName(), answer.getComponent().getClassName());

        // The intent MainActivity started is handed to a real YXEntryActivity, which must be
        // finishing afterwards.
        YXEntryActivity entry = Robolectric.buildActivity(YXEntryActivity.class, answer).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(entry.isFinishing());
        String toast = ShadowToast.getTextOfLatestToast();
        System.out.println("Toast: " + toast);
        // Passes for a uid such as yx0a1b2c3d: yx followed by eight lowercase hex digits.
        assertTrue(toast, toast.matches("登录 code=0 uid=yx[0-9a-f]{8}"));
    }
}
