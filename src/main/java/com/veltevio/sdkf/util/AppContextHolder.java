/*
 * Holds one process-wide context, set by PluginEnv.init and read for toasts and manifest lookups.
 */
package com.veltevio.sdkf.util;

import android.content.Context;

public class AppContextHolder {

    private static Context sContext;

    public static void set(Context context) {
        sContext = context;
    }

    public static Context get() {
        return sContext;
    }
}
