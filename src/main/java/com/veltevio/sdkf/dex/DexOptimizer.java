/*
 * Has DexFile.loadDex write an apk's optimized dex into PluginConfig.OUT_DEX_DIR, named after the
 * apk plus .dex, e.g. a.apk gives a.apk.dex.
 */
package com.veltevio.sdkf.dex;

import com.veltevio.sdkf.config.PluginConfig;

import java.io.File;
import java.io.IOException;

import dalvik.system.DexFile;

public class DexOptimizer {

    private static final DexOptimizer sInstance = new DexOptimizer();

    public static DexOptimizer getInstance() {
        return sInstance;
    }

    public void optimize(File apk) throws IOException {
        File out = new File(PluginConfig.OUT_DEX_DIR, apk.getName() + ".dex");
        DexFile.loadDex(apk.getPath(), out.getPath(), 0);
    }
}
