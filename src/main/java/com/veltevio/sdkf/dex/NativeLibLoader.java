/*
 * Loads each file ending in .so directly inside PluginConfig.LIB_DIR, in the order listFiles
 * returns them.
 */
package com.veltevio.sdkf.dex;

import com.veltevio.sdkf.config.PluginConfig;
import com.veltevio.sdkf.model.PluginContext;
import com.veltevio.sdkf.util.LogUtils;

import java.io.File;

public class NativeLibLoader {

    /**
     * Loads each .so in LIB_DIR; one that fails is logged and the rest go on.
     */
    public static void load(PluginContext context, File plugin) {
        File[] libs = new File(PluginConfig.LIB_DIR).listFiles();
        // listFiles gives null when the folder is missing or is not a folder, so nothing is
        // loaded.
        if (libs == null) {
            return;
        }
        for (File lib : libs) {
            if (!lib.getName().endsWith(".so")) {
                continue;
            }
            try {
                System.load(lib.getAbsolutePath());
            } catch (Throwable e) {
                LogUtils.log("NativeLibLoader", "load " + lib.getName() + " fail: " + e);
            }
        }
    }
}
