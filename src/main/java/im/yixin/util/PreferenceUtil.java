/*
 * Persists the shell version, an update's MD5 and the current core version in one private
 * SharedPreferences store held in a static field. init must run first, because every read and
 * write goes through that field, which is null until then. isShellSDKUpgrade compares the stored
 * shell version with YXGameApi.VERSION_NAME, and updateShellVer stores the running version.
 */
package im.yixin.util;

import android.content.Context;
import android.content.SharedPreferences;

import im.yixin.gamesdk.api.YXGameApi;

// 存储SharedPreferences到本地
public class PreferenceUtil {


    private static final String YX_GAME_SHELL_PREF = "yx_game_shell_pref";
    /**
     * Assigned only by init and used by every read and write.
     */
    private static SharedPreferences sPreferences;

    private static final String KEY_SHELL_VER = "shell_ver"; // 外壳版本, 作为升级和覆盖安装的判断

    private static final String KEY_UPDATE_MD5 = "update_md5"; // 新版的MD5

    // SDK update config begin
    private static final String KEY_CURRENT_CORE_VER = "current_core_ver"; // 当前内核的版本
    // SDK update config end

    public static void init(Context context) {
        sPreferences = context.getSharedPreferences(YX_GAME_SHELL_PREF, Context.MODE_PRIVATE);
    }

    private static String getString(String key, String defValue) {
        return sPreferences.getString(key, defValue);
    }

    public static void saveString(String key, String value) {
        // apply makes the value visible to later reads right away but writes it to disk
        // asynchronously.
        sPreferences.edit().putString(key, value).apply();
    }

    private static void remove(String key) {
        sPreferences.edit().remove(key).apply();
    }


    public static String shellVer() {
        // Returns "0.0.0" until updateShellVer has saved a version.
        return getString(KEY_SHELL_VER, "0.0.0");
    }

    public static void updateShellVer() {
        saveString(KEY_SHELL_VER, YXGameApi.VERSION_NAME);
    }

    public static boolean isShellSDKUpgrade() {
        String oldVer = shellVer();
        String newVer = YXGameApi.VERSION_NAME;
        YXLog.i(PreferenceUtil.class, "oldVer : " + oldVer + ", newVer:" + newVer);
        // The running version is passed first and the stored one second.
        return Util.isNewVersion(newVer, oldVer);
    }

    public static String getUpdateMD5() {
        return getString(KEY_UPDATE_MD5, "");
    }

    public static void setUpdateMD5(String md5) {
        saveString(KEY_UPDATE_MD5, md5);
    }

    public static void clearUpdateMD5() {
        remove(KEY_UPDATE_MD5);
    }


    // SDK update config begin



    public static void setCurrentCoreVer(String coreVer) {
        saveString(KEY_CURRENT_CORE_VER, coreVer);
    }

    public static String getCurrentCoreVer() {
        return getString(KEY_CURRENT_CORE_VER, "");
    }

// SDK update config end
}
