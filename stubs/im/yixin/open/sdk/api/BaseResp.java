// Stand-in for the YiXin SDK, which no registry serves.
package im.yixin.open.sdk.api;

public abstract class BaseResp {

    public int errCode;

    public abstract int getType();
}
