/*
 * Handles callbacks from the messenger app. A type 2 response is an auth result: error code 0
 * passes the returned code to the game api's login, the other listed codes show a toast, and the
 * activity then finishes. A type 3 request relaunches this app and closes the activity, while a
 * type 1 request is only formatted through showMsg.
 */
package com.galrara.yzgj.cloudgame.yxapi;

import android.content.Intent;
import android.os.Handler;
import android.widget.Toast;

import im.yixin.gamesdk.api.BaseYXGameEntryActivity;
import im.yixin.open.sdk.api.BaseReq;
import im.yixin.open.sdk.api.BaseResp;
import im.yixin.open.sdk.api.SendAuthToYX;
import im.yixin.open.sdk.api.SendMessageToYX;
import im.yixin.open.sdk.api.ShowYXMessageFromYX;

/**
 * 易信回调入口
 *
 */
public class YXEntryActivity extends BaseYXGameEntryActivity {
	@Override
	public void onResp(BaseResp resp) {
		switch (resp.getType()) {
		case 2:// 发送授权
			SendAuthToYX.Resp sendAuthResp = (SendAuthToYX.Resp) resp;
			switch (sendAuthResp.errCode) {
			case 0:
				showMsg("获取Code成功，code=" + sendAuthResp.code);
				//成功获取code后调用易信登录方法
				getIYXGameApi().login(this,sendAuthResp.code);
				break;
			case -4:
				Toast.makeText(this,"用户拒绝", Toast.LENGTH_LONG).show();
				break;
			case -2:
				Toast.makeText(this,"用户取消",Toast.LENGTH_LONG).show();
				break;
			case -1:
				Toast.makeText(this,"失败",Toast.LENGTH_LONG).show();
				break;
			default:
				break;
			}
			// This runs for every error code, including unlisted ones, so the activity never stays
			// open after an auth result.
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onReq(BaseReq req) {
		switch (req.getType()) {
		case 1:
			SendMessageToYX.Req sendMessageReq = (SendMessageToYX.Req) req;
			showMsg("回调-SendMessageToYX.Req", "title=" + sendMessageReq.message.title, "desc=" + sendMessageReq.message.description,
					"transcion=" + sendMessageReq.transaction);
			break;
		case 3:
			ShowYXMessageFromYX.Req showMessageReq = (ShowYXMessageFromYX.Req) req;
			showMsg("回调-ShowYXMessageFromYX.Req", "extend=" + showMessageReq.extInfo, "transcion=" + showMessageReq.transaction);
			// Posting defers the relaunch until after onReq returns, and needs a Looper on this
			// thread; CLEAR_TOP removes activities above an existing launch activity instead of
			// stacking another one.
			Handler handler = new Handler();
	        handler.post(new Runnable() {

				@Override
				public void run() {
					Intent i = getApplicationContext()
					.getPackageManager().getLaunchIntentForPackage(getPackageName());
					i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(i);
					finish();
				}
	        });
			break;
		default:
			break;
		}
	}

	/**
	 * Puts the api label under a dashed header and adds each argument on its own line; for
	 * example, api "A" with args "x" and "y" gives "------api:A-----\nx\ny".
	 */
	public void showMsg(String api, String... args) {
		StringBuffer msgBuffer = new StringBuffer("------api:" + api + "-----");
		for (String arg : args) {
			msgBuffer.append("\n");
			msgBuffer.append(arg);
		}
	}
}
