/*
 * Chains two asynchronous SDK steps from onCreate: login is asked for inside the init callback, so
 * it starts only after init reports 0, and each callback's code is shown as a toast.
 */
package com.galrara.yzgj.cloudgame;

import android.app.Activity;
import android.os.Bundle;

import com.veltevio.sdk.access.IGPSDKInitObsv;
import com.veltevio.sdk.access.IGPUserObsv;
import com.veltevio.sdk.util.ToastUtils;
import com.veltevio.sdk.yixin.YiXinApi;
import com.veltevio.sdkf.plugin.PluginManager;

import java.util.Map;

/**
 * The start: sets up the plugin loader, then the YiXin SDK, then logs the player in.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PluginManager.init(this);
        final YiXinApi api = YiXinApi.getInstance();
        api.setActivity(this);
        api.initSdk(this, null, null, new IGPSDKInitObsv() {
            @Override
            public void onInitFinish(int code) {
                ToastUtils.show("初始化 code=" + code);
                // A non-zero init code, such as 2, ends the flow here with only the init toast
                // shown.
                if (code == 0) {
                    api.login(MainActivity.this, new IGPUserObsv() {
                        @Override
                        public void onFinish(int code, Map<String, String> userInfo) {
                            // MainActivityTest expects this toast to read code=0 with a uid of yx
                            // plus eight hex digits.
                            ToastUtils.show("登录 code=" + code + " uid=" + userInfo.get("uid"));
                        }
                    });
                }
            }
        });
    }
}
