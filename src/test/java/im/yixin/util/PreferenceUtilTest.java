/*
 * Checks the shell version PreferenceUtil stores, before and after YiXinApi.initSdk, and the
 * update MD5 and core version values it keeps.
 */
package im.yixin.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.galrara.yzgj.cloudgame.Singletons;
import com.veltevio.sdk.yixin.YiXinApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceUtilTest {

    @Test
    public void sdkInitRecordsTheShellVersionAndKeepsUpdateState() throws Exception {
        Singletons.reset();
        Application app = RuntimeEnvironment.getApplication();
        PreferenceUtil.init(app);
        // With nothing stored the version reads 0.0.0, which counts as an upgrade.
        assertEquals("0.0.0", PreferenceUtil.shellVer());
        assertTrue(PreferenceUtil.isShellSDKUpgrade());

        YiXinApi.getInstance().initSdk(app, null, null, null);
        // initSdk records 5.1.0 even with null arguments, and the upgrade flag clears.
        assertEquals("5.1.0", PreferenceUtil.shellVer());
        assertFalse(PreferenceUtil.isShellSDKUpgrade());
        // A stored version above the current one is not an upgrade either.
        PreferenceUtil.saveString("shell_ver", "10.0.0");
        assertFalse(PreferenceUtil.isShellSDKUpgrade());

        PreferenceUtil.setUpdateMD5("9e107d9d372bb6826bd81d3542a419d6");
        assertEquals("9e107d9d372bb6826bd81d3542a419d6", PreferenceUtil.getUpdateMD5());
        PreferenceUtil.clearUpdateMD5();
        // Clearing leaves an empty string, not null.
        assertEquals("", PreferenceUtil.getUpdateMD5());
        PreferenceUtil.setCurrentCoreVer("5.2.3");
        assertEquals("5.2.3", PreferenceUtil.getCurrentCoreVer());
    }
}
