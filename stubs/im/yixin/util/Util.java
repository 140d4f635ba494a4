// Stand-in for the YiXin SDK, which no registry serves.
package im.yixin.util;

public class Util {

    /**
     * True when newVer is higher than oldVer, dotted numbers compared part by part.
     */
    public static boolean isNewVersion(String newVer, String oldVer) {
        String[] newParts = newVer.split("\\.");
        String[] oldParts = oldVer.split("\\.");
        for (int i = 0; i < Math.max(newParts.length, oldParts.length); i++) {
            int n = i < newParts.length ? Integer.parseInt(newParts[i]) : 0;
            int o = i < oldParts.length ? Integer.parseInt(oldParts[i]) : 0;
            if (n != o) {
                return n > o;
            }
        }
        return false;
    }
}
