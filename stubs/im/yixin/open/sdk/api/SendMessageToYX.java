// Stand-in for the YiXin SDK, which no registry serves.
package im.yixin.open.sdk.api;

public class SendMessageToYX {

    public static class Req extends BaseReq {

        public YXMessage message = new YXMessage();

        @Override
        public int getType() {
            return 1;
        }
    }

    public static class YXMessage {

        public String title;

        public String description;
    }
}
