/*
 * Copies an apk's native libraries for the device's preferred ABI into a folder.
 */
package com.veltevio.sdkf.dex;

import android.content.Context;
import android.os.Build;

import com.veltevio.sdkf.util.ZipUtils;

import java.io.File;

public class ApkExtractor {

    private static final ApkExtractor sInstance = new ApkExtractor();

    public static ApkExtractor getInstance() {
        return sInstance;
    }

    /**
     * Extracts the apk's libraries for this device's first ABI into libDir.
     */
    public boolean extract(Context context, String apkPath, String libDir) {
        // SUPPORTED_ABIS lists ABIs by preference, so index 0 is the first choice; e.g.
        // lib/arm64-v8a/libx.so lands as libDir/libx.so.
        return ZipUtils.extract(new File(apkPath), libDir, "lib/" + Build.SUPPORTED_ABIS[0] + "/", true).success;
    }
}
