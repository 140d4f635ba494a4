// Stand-in for the YiXin SDK, which no registry serves.
package im.yixin.open.sdk.api;

public class ShowYXMessageFromYX {

    public static class Req extends BaseReq {

        public String extInfo;

        @Override
        public int getType() {
            return 3;
        }
    }
}
