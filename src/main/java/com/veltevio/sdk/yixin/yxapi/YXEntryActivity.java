/*
 * Entry activity for YiXin open SDK callbacks. A request of type 3 relaunches the host app's
 * launcher activity and closes this one; type 1 requests are only formatted. A response of type 2
 * carries an auth result: errCode 0 passes the code to the game API login, -1, -2 and -4 show a
 * toast, and the activity finishes in every case.
 */
package com.veltevio.sdk.yixin.yxapi;

import android.content.Intent;
import android.os.Handler;
import android.widget.Toast;

import im.yixin.gamesdk.api.BaseYXGameEntryActivity;
import im.yixin.open.sdk.api.BaseReq;
import im.yixin.open.sdk.api.BaseResp;
import im.yixin.open.sdk.api.SendAuthToYX;
import im.yixin.open.sdk.api.SendMessageToYX;
import im.yixin.open.sdk.api.ShowYXMessageFromYX;

public class YXEntryActivity extends BaseYXGameEntryActivity {

    // api请求事件
    @Override
    public void onReq(BaseReq baseReq) {

        // Types are compared as raw ints, and any other type falls through without action.
        switch (baseReq.getType()) {
            case 3: {
                ShowYXMessageFromYX.Req req = (ShowYXMessageFromYX.Req) baseReq;
                showMsg("回调-ShowYXMessageFromYX.Req", "extend=" + req.extInfo, "transcion=" + req.transaction);

                // The Handler is bound to the current thread's looper, so the relaunch runs after
                // onReq has returned.
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Intent launchIntent = getApplicationContext().getPackageManager()
                                .getLaunchIntentForPackage(getPackageName());
                        // CLEAR_TOP closes any activities above an existing launcher activity
                        // instead of stacking a new copy, and NEW_TASK lets it start in the app's
                        // own task.
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(launchIntent);
                        finish();
                    }
                });
                break;
            }
            case 1: {
                SendMessageToYX.Req req = (SendMessageToYX.Req) baseReq;
                showMsg("回调-SendMessageToYX.Req", "title=" + req.message.title, "desc="
                        + req.message.description, "transcion=" + req.transaction);
                break;
            }
        }
    }

    // api响应事件
    @Override
    public void onResp(BaseResp baseResp) {
        switch (baseResp.getType()) {
            case 2: {
                SendAuthToYX.Resp resp = (SendAuthToYX.Resp) baseResp;
                switch (resp.errCode) {
                    case 0: {
                        showMsg("获取Code成功，code=" + resp.code);
                        // The auth code is handed to the game SDK login through the game API
                        // inherited from BaseYXGameEntryActivity.
                        getIYXGameApi().login(this,resp.code);
                        break;
                    }
                    case -1: {
                        Toast.makeText(YXEntryActivity.this, "失败", Toast.LENGTH_LONG).show();
                        break;
                    }
                    case -2: {
                        Toast.makeText(YXEntryActivity.this, "用户取消", Toast.LENGTH_LONG).show();
                        break;
                    }
                    case -4: {
                        Toast.makeText(YXEntryActivity.this, "用户拒绝", Toast.LENGTH_LONG).show();
                        break;
                    }
                }
                // Runs after any type 2 response, including errCodes that match no case, so the
                // entry activity closes after every auth result.
                finish();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Formats "------api:<name>-----" followed by each kvs string on its own line.
     */
    public void showMsg(String apiName, String... kvs) {
        StringBuffer sb = new StringBuffer();
        sb.append("------api:");
        sb.append(apiName);
        sb.append("-----");
        for (String s : kvs) {
            sb.append("\n");
            sb.append(s);
        }
    }

}
