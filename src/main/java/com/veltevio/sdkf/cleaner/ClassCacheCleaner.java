package com.veltevio.sdkf.cleaner;

import com.veltevio.sdkf.config.PluginConfig;
import com.veltevio.sdkf.util.FileUtils;

public class ClassCacheCleaner {

    /**
     * Empties OUT_DEX_DIR, the optimized output of an earlier load.
     */
    public static void clean() {
        FileUtils.deleteDir(PluginConfig.OUT_DEX_DIR);
        PluginConfig.ensureDir(PluginConfig.OUT_DEX_DIR);
    }
}
