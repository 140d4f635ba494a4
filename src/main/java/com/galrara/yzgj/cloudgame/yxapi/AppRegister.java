/*
 * Supplies the base receiver's app id as the shared YiXinApi instance's game id, or an empty
 * string while that instance or its api field is null; the after-start hook is empty.
 */
package com.galrara.yzgj.cloudgame.yxapi;

import android.content.Context;

import com.veltevio.sdk.yixin.YiXinApi;

import im.yixin.open.sdk.api.YXAPIBaseBroadcastReceiver;
import im.yixin.open.sdk.channel.YXMessageProtocol;

/**
 * 易信启动广播接收器，以当前游戏ID作为AppId
 */
public class AppRegister extends YXAPIBaseBroadcastReceiver {
    @Override
    protected String getAppId(Context context) {
        if (YiXinApi.getInstance()!=null && YiXinApi.getInstance().mApi!=null)
        return YiXinApi.getInstance().mApi.getGameId();

        return "";
    }

    @Override
    protected void onAfterYixinStart(YXMessageProtocol protocol) {
    }

}
