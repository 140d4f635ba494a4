// Stand-in for the YiXin SDK, which no registry serves.
package im.yixin.open.sdk.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import im.yixin.open.sdk.channel.YXMessageProtocol;

/**
 * Receives YiXin's start broadcast and registers the app id with YiXin.
 */
public abstract class YXAPIBaseBroadcastReceiver extends BroadcastReceiver {

    public static final String ACTION_REGISTER_APP = "im.yixin.action.REGISTER_APP";

    protected abstract String getAppId(Context context);

    protected abstract void onAfterYixinStart(YXMessageProtocol protocol);

    @Override
    public void onReceive(Context context, Intent intent) {
        String appId = getAppId(context);
        if (TextUtils.isEmpty(appId)) {
            return;
        }
        Intent register = new Intent(ACTION_REGISTER_APP);
        register.putExtra("app_id", appId);
        register.putExtra("package", context.getPackageName());
        context.sendBroadcast(register);
        onAfterYixinStart(new YXMessageProtocol());
    }
}
