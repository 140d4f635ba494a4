// Stand-in for the YiXin SDK, which no registry serves.
package im.yixin.paysdk.api;

public class YXTrade {

    private String id;
    private String gateUrl;
    private int result;

    public void setId(String id) {
        this.id = id;
    }

    public void setGateUrl(String gateUrl) {
        this.gateUrl = gateUrl;
    }

    public void setResult(int result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "YXTrade{id=" + id + ", gateUrl=" + gateUrl + ", result=" + result + "}";
    }
}
