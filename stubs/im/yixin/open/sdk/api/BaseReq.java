// Stand-in for the YiXin SDK, which no registry serves.
package im.yixin.open.sdk.api;

public abstract class BaseReq {

    public String transaction;

    public abstract int getType();
}
