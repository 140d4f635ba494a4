// Stand-in for the YiXin SDK, which no registry serves.
package im.yixin.open.sdk.api;

public interface IYXAPICallbackEventHandler {

    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
