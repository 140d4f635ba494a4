// Stand-in for the YiXin SDK, which no registry serves.
package im.yixin.paysdk.api;

public interface YXPayDelegate {

    void onTradeComplete(int code);
}
