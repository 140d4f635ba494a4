/*
 * Base for channel bridges: subclasses implement the four abstract calls and report results
 * through the protected notify helpers. Login state is mUserInfo plus mLoginObsv;
 * put3rdUserInfoInMap_simulateLogin fills both and reports 0, while notifySDKLogoutSuccess empties
 * the map and reports 2 to the observer kept from that login.
 */
package com.veltevio.sdk.bridge;

import android.app.Activity;
import android.content.Context;

import com.veltevio.sdk.access.GPSDKGamePayment;
import com.veltevio.sdk.access.IGPPayObsv;
import com.veltevio.sdk.access.IGPSDKInitObsv;
import com.veltevio.sdk.access.IGPUserObsv;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * What each channel bridge does for the game: init, login, pay, and the user it has logged in.
 */
public abstract class IBridgeApi {

    /**
     * Written into the pay simulation JSON under the key gp_pid; this class never assigns it.
     */
    public int gp_pid;

    /**
     * The order response of the payment under way, set before buy.
     */
    public String payJsonExt;

    /**
     * Set true by logout and never cleared in this class; protected so subclasses can read it.
     */
    protected boolean mIsInvokeLogout;

    private final Map<String, String> mUserInfo = new HashMap<>();

    private IGPUserObsv mLoginObsv;

    private Activity mActivity;

    public abstract void initSdk(Context context, String appIDStr, String appKeyStr, IGPSDKInitObsv obsv);

    public abstract void login(Activity activity, IGPUserObsv obsv);

    public abstract void reLogin(Context context, IGPUserObsv obsv);

    public abstract void buy(GPSDKGamePayment param, IGPPayObsv obsv);

    public void logout() {
        mIsInvokeLogout = true;
        mUserInfo.clear();
    }

    public void injectMoreParamsToPaySimulation(JSONObject dataObj) {
        try {
            dataObj.put("gp_pid", gp_pid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    protected void notifyGuopanInitObsv(IGPSDKInitObsv obsv, int code) {
        obsv.onInitFinish(code);
    }

    protected void notifyGuopanUserObsv(IGPUserObsv obsv, int code) {
        if (obsv != null) {
            // Passes a copy, so the observer cannot change the stored user; unlike the init and
            // pay helpers, a null observer is skipped here.
            obsv.onFinish(code, new HashMap<>(mUserInfo));
        }
    }

    protected void notifyGuopanPayObsv(IGPPayObsv obsv, int code) {
        obsv.onPayFinish(code);
    }

    protected void put3rdUserInfoInMap_simulateLogin(String uid, String openId, String token, IGPUserObsv obsv) {
        mUserInfo.put("uid", uid);
        mUserInfo.put("open_id", openId);
        mUserInfo.put("token", token);
        // Kept so notifySDKLogoutSuccess can later report code 2 to the observer that saw this
        // login.
        mLoginObsv = obsv;
        notifyGuopanUserObsv(obsv, 0);
    }

    protected void notifySDKLogoutSuccess() {
        mUserInfo.clear();
        notifyGuopanUserObsv(mLoginObsv, 2);
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public Activity getActivity() {
        return mActivity;
    }
}
