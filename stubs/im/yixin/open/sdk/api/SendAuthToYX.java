// Stand-in for the YiXin SDK, which no registry serves.
package im.yixin.open.sdk.api;

public class SendAuthToYX {

    public static class Resp extends BaseResp {

        public String code;

        @Override
        public int getType() {
            return 2;
        }
    }
}
