// Stand-in for the YiXin SDK, which no registry serves.
package im.yixin.open.sdk.channel;

public class YXMessageProtocol {
}
