/*
 * Sends debug log messages through LogUtils under the fixed tag PluginManager.
 */
package com.veltevio.sdkf.base;

import com.veltevio.sdkf.util.LogUtils;

public class Logger {

    public static void log(String msg) {
        LogUtils.log("PluginManager", msg);
    }
}
