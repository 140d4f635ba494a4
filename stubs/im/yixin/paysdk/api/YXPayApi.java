// Stand-in for the YiXin SDK, which no registry serves.
package im.yixin.paysdk.api;

import android.app.Activity;
import android.util.Log;

/**
 * A billing stand-in: nobody pays here, so every trade ends with 1 (the user did not pay) unless
 * a test has set the code of the next trade.
 */
public class YXPayApi {

    private static int sNextCode = 1;

    private final Activity activity;
    private final YXPayDelegate delegate;

    public YXPayApi(Activity activity, YXPayDelegate delegate) {
        this.activity = activity;
        this.delegate = delegate;
    }

    /**
     * For tests only: the code that the next trade ends with (0 paid, or a failure code).
     */
    public static void setNextCode(int code) {
        sNextCode = code;
    }

    public void pay(YXTrade trade) {
        Log.i("YXPayApi", activity.getClass().getSimpleName() + " pays " + trade);
        int code = sNextCode;
        sNextCode = 1;
        delegate.onTradeComplete(code);
    }
}
