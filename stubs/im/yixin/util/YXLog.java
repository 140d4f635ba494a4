// Stand-in for the YiXin SDK, which no registry serves.
package im.yixin.util;

import android.util.Log;

public class YXLog {

    public static void i(Class<?> cls, String msg) {
        Log.i(cls.getSimpleName(), msg);
    }
}
