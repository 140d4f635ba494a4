/*
 * Exercises YiXinApi directly under Robolectric. Each test resets the singletons, builds a bare
 * Activity, runs PluginManager.init and binds the api to that activity; the three observers append
 * lines to events, so a test can assert the whole callback sequence in order.
 */
package com.veltevio.sdk.yixin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.galrara.yzgj.cloudgame.MainActivity;
import com.galrara.yzgj.cloudgame.Singletons;
import com.galrara.yzgj.cloudgame.yxapi.YXEntryActivity;
import com.veltevio.sdk.access.IGPPayObsv;
import com.veltevio.sdk.access.IGPSDKInitObsv;
import com.veltevio.sdk.access.IGPUserObsv;
import com.veltevio.sdkf.plugin.PluginManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import im.yixin.gamesdk.api.YXGameApiImpl;
import im.yixin.paysdk.api.YXPayApi;

@RunWith(RobolectricTestRunner.class)
public class YiXinApiTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled with lines such as init 0, user 0 followed by uid and token, or pay 4; list order is
     * callback order.
     */
    private final List<String> events = new ArrayList<>();
    private Activity activity;
    private YiXinApi api;

    private final IGPSDKInitObsv initObsv = new IGPSDKInitObsv() {
        @Override
        public void onInitFinish(int code) {
            events.add("init " + code);
        }
    };

    private final IGPUserObsv userObsv = new IGPUserObsv() {
        @Override
        public void onFinish(int code, Map<String, String> userInfo) {
            events.add("user " + code + " " + userInfo.get("uid") + " " + userInfo.get("token"));
        }
    };

    private final IGPPayObsv payObsv = new IGPPayObsv() {
        @Override
        public void onPayFinish(int code) {
            events.add("pay " + code);
        }
    };

    @Before
    public void setUp() throws Exception {
        Singletons.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        PluginManager.init(activity);
        api = YiXinApi.getInstance();
        api.setActivity(activity);
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void initSdk() {
        api.initSdk(activity, null, null, initObsv);
        // Idles so the init callback has run before the next step.
        idle();
    }

    /** Logs in as MainActivity does, with YiXin's answer handed to the entry activity. */
    private void logIn() {
        initSdk();
        api.reLogin(activity, userObsv);
        // The intent reLogin started is taken off the queue and handed to the entry activity.
        Intent answer = shadowOf(activity).getNextStartedActivity();
        Robolectric.buildActivity(YXEntryActivity.class, answer).setup();
        idle();
    }

    @Test
    public void initReportsReadyOrFailedByTheManifestGameId() {
        // Checked right after setUp, before any initSdk call.
        assertEquals(10086, api.gp_pid);
        initSdk();
        // Removes yx_game_id from the package's meta-data so the second init reports 2 instead of
        // 0.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.remove("yx_game_id");
        initSdk();
        assertEquals(List.of("init 0", "init 2"), events);
    }

    @Test
    public void loginGivesTheYiXinAccountOrFails() {
        logIn();
        String token = api.mApi.getToken();
        // Index 0 holds init 0, so the login line is at 1 and must carry the SDK's current token.
        assertTrue(events.get(1), events.get(1).matches("user 0 yx[0-9a-f]{8} " + token));

        api.logout();
        idle();
        ((YXGameApiImpl) api.mApi).send(1000);
        idle();
        // The raw SDK result 1000 sent above must reach the game as code 1, with no uid or token
        // left after the logout.
        assertEquals("user 1 null null", events.get(events.size() - 1));
    }

    @Test
    public void logoutAskedIsQuietAndOtherLogoutsTellTheGame() {
        logIn();
        api.logout();
        idle();
        // Only init 0 and the login line are recorded: a logout the game asked for sends no
        // callback.
        assertEquals(2, events.size());

        // A logout started on the SDK side and a raw 1002 result must each reach the game as code
        // 2.
        api.mApi.logout();
        ((YXGameApiImpl) api.mApi).send(1002);
        idle();
        assertEquals(List.of("user 2 null null", "user 2 null null"), events.subList(2, 4));
    }

    @Test
    public void buyHandsTheOrderToYiXinPay() throws Exception {
        // The logged trade shows partner_order_no as its id, payurl as gateUrl and result carried
        // over.
        api.payJsonExt = "{\"order_json\":{\"payurl\":\"https://pay.example/g\","
                + "\"partner_order_no\":\"o-17\",\"result\":3}}";
        // With no next code set, this first buy is expected to report 4.
        api.buy(null, payObsv);
        String log = ShadowLog.getLogsForTag("YXPayApi").get(0).msg;
        assertEquals("Activity pays YXTrade{id=o-17, gateUrl=https://pay.example/g, result=3}", log);
        // setNextCode sets the following pay result: 0 reports pay 0 and -3 reports pay 1000.
        YXPayApi.setNextCode(0);
        api.buy(null, payObsv);
        YXPayApi.setNextCode(-3);
        api.buy(null, payObsv);
        assertEquals(List.of("pay 4", "pay 0", "pay 1000"), events);

        events.clear();
        // An empty object, a blank payurl and text that is not JSON must each toast the order
        // failure and report 1000.
        for (String bad : new String[]{"{}", "{\"order_json\":{\"payurl\":\"\"}}", "paid"}) {
            // Reset on each pass so the assert reads this input's toast, not the previous one.
            ShadowToast.reset();
            api.payJsonExt = bad;
            api.buy(null, payObsv);
            assertEquals("下单失败code=1", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(List.of("pay 1000", "pay 1000", "pay 1000"), events);
    }

    @Test
    public void paySimulationCarriesPidVersionAndToken() throws Exception {
        // Logs in first, since the access_token in the pay data must match the SDK's current
        // token.
        logIn();
        JSONObject data = new JSONObject();
        api.injectMoreParamsToPaySimulation(data);
        assertEquals(10086, data.getInt("gp_pid"));
        assertEquals(16, data.getInt("v"));
        assertEquals(api.mApi.getToken(), data.getString("access_token"));
    }
}
