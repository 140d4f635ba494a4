package com.veltevio.sdkf.config;

import java.io.File;

/**
 * The plugin folders under the app's files dir, set by PluginEnv.init.
 */
public class PluginConfig {

    public static String TEMP_DIR;
    public static String DEX_DIR;
    public static String OUT_DEX_DIR;
    public static String LIB_DIR;

    public static void ensureDir(String path) {
        new File(path).mkdirs();
    }
}
