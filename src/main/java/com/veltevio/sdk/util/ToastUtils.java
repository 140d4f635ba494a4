/*
 * Forwards a message to ToastHelper, which shows it as a short toast.
 */
package com.veltevio.sdk.util;

import com.veltevio.sdkf.util.ToastHelper;

public class ToastUtils {

    public static void show(String msg) {
        ToastHelper.show(msg);
    }
}
