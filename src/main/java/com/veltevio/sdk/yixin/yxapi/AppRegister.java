/*
 * Broadcast receiver that gives the YiXin open SDK the app id, taken from the game API that
 * YiXinApi.initSdk creates; its post-start hook does nothing.
 */
package com.veltevio.sdk.yixin.yxapi;

import android.content.Context;

import com.veltevio.sdk.yixin.YiXinApi;

import im.yixin.open.sdk.api.YXAPIBaseBroadcastReceiver;
import im.yixin.open.sdk.channel.YXMessageProtocol;

/**
 * <p/>
 * 在这里配置Appid
 **/
public class AppRegister extends YXAPIBaseBroadcastReceiver {

    @Override
    protected String getAppId(Context context) {
        // Returns an empty string until initSdk has created mApi, so a correct id is available
        // only after SDK init.
        if(YiXinApi.getInstance()!=null&&YiXinApi.getInstance().mApi!=null){
            return YiXinApi.getInstance().mApi.getGameId();
        }
        return "";
    }

    @Override
    protected void onAfterYixinStart(YXMessageProtocol message) {
    }
}
