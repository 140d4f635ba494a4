/*
 * Shows a short toast using the context held by AppContextHolder.
 */
package com.veltevio.sdkf.util;

import android.widget.Toast;

public class ToastHelper {

    public static void show(String msg) {
        Toast.makeText(AppContextHolder.get(), msg, Toast.LENGTH_SHORT).show();
    }
}
