/*
 * Reads the app's manifest meta-data through the context held by AppContextHolder.
 */
package com.veltevio.sdk.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.veltevio.sdkf.util.AppContextHolder;

public class ManifestUtils {

    /**
     * The meta-data of the app's application element, or null when there is none.
     */
    public static Bundle getManifestMetaData() {
        Context context = AppContextHolder.get();
        // Null until AppContextHolder.set has run, as PluginEnv.init does.
        if (context == null) {
            return null;
        }
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            // A package that cannot be found is printed and also yields null.
            e.printStackTrace();
            return null;
        }
    }
}
