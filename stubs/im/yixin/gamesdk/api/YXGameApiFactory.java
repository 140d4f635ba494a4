// Stand-in for the YiXin SDK, which no registry serves.
package im.yixin.gamesdk.api;

import android.content.Context;

import im.yixin.util.PreferenceUtil;

public class YXGameApiFactory {

    private static YXGameApiImpl sApi;

    /**
     * Makes the api from the manifest's yx_game_id and tells the listener 0, or -2 when the
     * manifest has none.
     */
    public static YXGameApi init(Context context, YXGameCallbackListener<Void> listener) {
        PreferenceUtil.init(context);
        if (PreferenceUtil.isShellSDKUpgrade()) {
            PreferenceUtil.updateShellVer();
        }
        sApi = new YXGameApiImpl(context, listener);
        sApi.send(sApi.getGameId() != null ? 0 : -2);
        return sApi;
    }

    /**
     * The api made by init, or one without a listener when YiXin opens the app first.
     */
    public static YXGameApi getApi(Context context) {
        if (sApi == null) {
            sApi = new YXGameApiImpl(context, null);
        }
        return sApi;
    }
}
