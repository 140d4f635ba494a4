/*
 * Adapts the YiXin game and pay SDKs to the IBridgeApi bridge through a lazily created singleton.
 * initSdk must run before any other call, because it creates mApi, which login, logout, token
 * injection and the account lookup all use. Its one listener receives init, login and logout codes
 * and turns them into bridge notifications. login stores the user observer so that the later login
 * code can report the account through it. buy reads order fields from the inherited payJsonExt
 * JSON, builds a YXTrade and maps the pay SDK's result code to a bridge pay code.
 */
package com.veltevio.sdk.yixin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.veltevio.sdk.access.GPSDKGamePayment;
import com.veltevio.sdk.access.IGPPayObsv;
import com.veltevio.sdk.access.IGPSDKInitObsv;
import com.veltevio.sdk.access.IGPUserObsv;
import com.veltevio.sdk.bridge.IBridgeApi;
import com.veltevio.sdk.util.ManifestUtils;
import com.veltevio.sdk.util.ToastUtils;

import im.yixin.gamesdk.api.YXGameApi;
import im.yixin.gamesdk.api.YXGameApiFactory;
import im.yixin.gamesdk.api.YXGameCallbackListener;
import im.yixin.gamesdk.meta.GameAccount;
import im.yixin.paysdk.api.YXPayApi;
import im.yixin.paysdk.api.YXPayDelegate;
import im.yixin.paysdk.api.YXTrade;

import org.json.JSONException;
import org.json.JSONObject;

public class YiXinApi extends IBridgeApi{

    private static final String TAG = "YiXinApi";
    private static YiXinApi instance;
    /**
     * Stays null until initSdk assigns it; AppRegister reads it to answer the game id.
     */
    public YXGameApi mApi;
    /**
     * The login-success branch in initSdk reports through whichever observer the most recent login
     * call stored here.
     */
    private IGPUserObsv mUserObsv;

    /**
     * The second null check, made under the class lock, stops two threads that both passed the
     * first check from building two instances.
     */
    public static YiXinApi getInstance() {
        if (instance == null) {
            synchronized (YiXinApi.class) {
                if (instance == null)
                    instance = new YiXinApi();
            }
        }
        return instance;
    }

    private YiXinApi() {
        // Bundle.getInt yields 0 when gp_pid is absent, and a null bundle leaves the inherited
        // field untouched.
        Bundle metaData = ManifestUtils.getManifestMetaData();
        if (metaData != null) {
            gp_pid = metaData.getInt("gp_pid");
        }
    }

    @Override
    public void initSdk(final Context context, String appIDStr, String appKeyStr, final IGPSDKInitObsv obsv) {
        mApi = YXGameApiFactory.init(context, new YXGameCallbackListener<Void>() {
            @Override
            public void callback(int code, Void aVoid) {
                // Init codes are mapped as 0 to 0 and -2 to 2. Codes not matched by any branch
                // here are ignored.
                if (code == 0) {
                    notifyGuopanInitObsv(obsv, 0);
                } else if (code == -2) {
                    notifyGuopanInitObsv(obsv, 2);
                } else if (code == 1000) { //用户登陆成功
                    try {
                        // The account arrives asynchronously, and its id is passed as both of the
                        // first two arguments together with the current SDK token.
                        mApi.getAccountInfo(new YXGameCallbackListener<GameAccount>() {
                            @Override
                            public void callback(int code, GameAccount gameAccount) {
                                // A null account is reported as code 1, the same code sent when
                                // the lookup call itself throws.
                                if (gameAccount == null) {
                                    notifyGuopanUserObsv(mUserObsv, 1);
                                    return;
                                }
                                put3rdUserInfoInMap_simulateLogin(gameAccount.getAccountId(), gameAccount.getAccountId(), mApi.getToken(), mUserObsv);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        notifyGuopanUserObsv(mUserObsv, 1);
                    }
                } else if (code == 1002) {//用户退出登录
                    notifySDKLogoutSuccess();
                } else if (code == 1001) {
                    // Logout is reported only while the inherited mIsInvokeLogout flag is false.
                    // Clearing the flag afterwards means the next 1001 is reported again.
                    if (!mIsInvokeLogout)
                        notifySDKLogoutSuccess();
                    mIsInvokeLogout = false;
                }
            }
        });
    }

    @Override
    public void login(Activity context, final IGPUserObsv obsv) {
        mUserObsv = obsv;
        // The result comes back later as a code through the initSdk listener, not from this call.
        mApi.login(context);
    }

    @Override
    public void reLogin(Context context, IGPUserObsv obsv) {
        // Throws ClassCastException when the context is not an Activity.
        login((Activity) context, obsv);
    }

    @Override
    public void logout() {
        super.logout();
        mApi.logout();
    }

    @Override
    public void injectMoreParamsToPaySimulation(JSONObject dataObj) {
        super.injectMoreParamsToPaySimulation(dataObj);
        try {
            // These entries are added after the superclass's. If one put throws, the error is only
            // printed and entries already written stay in dataObj.
            dataObj.put("v",16);
            dataObj.put("access_token",mApi.getToken());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void buy(GPSDKGamePayment param, final IGPPayObsv obsv) {
        Log.i(TAG,"buy: payJsonExt:"+ payJsonExt);
        String payurl = "";
        String partnerOrderNo = "";
        int result = 0;
        try {
            // Expected shape is {"order_json":{"payurl":..,"partner_order_no":..,"result":n}}. A
            // parse error or a missing order_json leaves both strings empty, so the check below
            // rejects the order.
            JSONObject dataObj = new JSONObject(payJsonExt);
            if (dataObj.has("order_json")){
                JSONObject orderJson = dataObj.getJSONObject("order_json");
                payurl = orderJson.optString("payurl");
                partnerOrderNo = orderJson.optString("partner_order_no");
                result = orderJson.optInt("result");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // An empty URL or order number stops the purchase with a toast and pay code 1000 before
        // the pay SDK is touched.
        if (TextUtils.isEmpty(payurl)||TextUtils.isEmpty(partnerOrderNo)){
            ToastUtils.show("下单失败code=1");
            notifyGuopanPayObsv(obsv,1000);
            return;
        }

        YXTrade trade = new YXTrade();
        trade.setId(partnerOrderNo);
        trade.setGateUrl(payurl);
        trade.setResult(result);


        YXPayApi payApi = new YXPayApi(getActivity(), new YXPayDelegate() {
            @Override
            public void onTradeComplete(int code) {
                // Trade codes map as 0 to 0, 1 to 4, and any other value to 1000.
                if (code == 0) {
                    notifyGuopanPayObsv(obsv, 0);
                } else if (code == 1) {//支付取消
                    notifyGuopanPayObsv(obsv, 4);
                } else {
                    notifyGuopanPayObsv(obsv,1000);
                }
            }
        });
        // The outcome is delivered asynchronously to onTradeComplete.
        payApi.pay(trade);
    }
}
