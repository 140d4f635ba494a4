// Stand-in for the YiXin SDK, which no registry serves.
package im.yixin.gamesdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

import im.yixin.gamesdk.meta.GameAccount;
import im.yixin.open.sdk.api.BaseReq;
import im.yixin.open.sdk.api.IYXAPICallbackEventHandler;
import im.yixin.open.sdk.api.SendAuthToYX;
import im.yixin.open.sdk.api.SendMessageToYX;
import im.yixin.open.sdk.api.ShowYXMessageFromYX;

/**
 * Plays YiXin's part: the auth answer comes back to the app's entry activity in the extras
 * yx_type, yx_err_code, yx_code, yx_transaction, yx_title, yx_description and yx_ext_info.
 */
public class YXGameApiImpl implements YXGameApi {

    private final Context context;
    private final YXGameCallbackListener<Void> listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String gameId;
    private String accountId;
    private String token;

    YXGameApiImpl(Context context, YXGameCallbackListener<Void> listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
        try {
            Bundle metaData = this.context.getPackageManager().getApplicationInfo(
                    this.context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (metaData != null && metaData.get("yx_game_id") != null) {
                gameId = String.valueOf(metaData.get("yx_game_id"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts an event to the game's listener on the main thread, as YiXin does.
     */
    public void send(final int code) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.callback(code, null);
                }
            }
        });
    }

    @Override
    public Context getApplicationContext() {
        return context;
    }

    @Override
    public boolean isReady() {
        return gameId != null;
    }

    @Override
    public boolean isYXAppInstalled() {
        return false;
    }

    @Override
    public boolean sendRequest(BaseReq request) {
        return false;
    }

    @Override
    public boolean handleIntent(Intent intent, IYXAPICallbackEventHandler eventHandler) {
        Bundle extras = intent.getExtras();
        int type = extras == null ? 0 : extras.getInt("yx_type");
        if (type == 2) {
            SendAuthToYX.Resp resp = new SendAuthToYX.Resp();
            resp.errCode = extras.getInt("yx_err_code");
            resp.code = extras.getString("yx_code");
            eventHandler.onResp(resp);
            return true;
        }
        BaseReq req;
        if (type == 1) {
            SendMessageToYX.Req message = new SendMessageToYX.Req();
            message.message.title = extras.getString("yx_title");
            message.message.description = extras.getString("yx_description");
            req = message;
        } else if (type == 3) {
            ShowYXMessageFromYX.Req show = new ShowYXMessageFromYX.Req();
            show.extInfo = extras.getString("yx_ext_info");
            req = show;
        } else {
            return false;
        }
        req.transaction = extras.getString("yx_transaction");
        eventHandler.onReq(req);
        return true;
    }

    @Override
    public boolean isSupportOauth() {
        return false;
    }

    @Override
    public boolean isSupportCollect() {
        return false;
    }

    @Override
    public void logout() {
        accountId = null;
        token = null;
        send(1001);
    }

    @Override
    public boolean isLogin() {
        return accountId != null;
    }

    @Override
    public void getAccountInfo(final YXGameCallbackListener<GameAccount> gameListener) throws Exception {
        final String id = accountId;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // With nobody logged in the answer is an error code and no account.
                gameListener.callback(id == null ? -1 : 0, id == null ? null : new GameAccount(id));
            }
        });
    }

    @Override
    public void login(Activity activity, String code) {
        accountId = "yx" + UUID.nameUUIDFromBytes((gameId + ":" + code).getBytes()).toString().substring(0, 8);
        token = UUID.nameUUIDFromBytes((accountId + ":" + code).getBytes()).toString();
        send(1000);
    }

    /**
     * Answers as the YiXin app does once the player allows the sign-in.
     */
    @Override
    public void login(Activity activity) {
        Intent answer = new Intent();
        answer.setClassName(activity, activity.getPackageName() + ".yxapi.YXEntryActivity");
        answer.putExtra("yx_type", 2);
        answer.putExtra("yx_err_code", 0);
        answer.putExtra("yx_code", UUID.randomUUID().toString());
        activity.startActivity(answer);
    }

    @Override
    public void exit(Activity activity, YXGameCallbackListener<Boolean> listener) {
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public String getGameId() {
        return gameId;
    }

    @Override
    public String getGameSecret() {
        return null;
    }

    @Override
    public boolean registerGame() {
        return false;
    }

    @Override
    public void unRegisterGame() {
    }

    @Override
    public void registerGameMonitor(YXGameCallbackListener<Void> listener) {
    }

    @Override
    public void unregisterGameMonitor(YXGameCallbackListener<Void> listener) {
    }
}
