/*
 * Stores the application context and points the four PluginConfig folders under plugin in the
 * files dir, e.g. OUT_DEX_DIR becomes files dir plus plugin/odex; the folders themselves are not
 * created here.
 */
package com.veltevio.sdkf.env;

import android.content.Context;

import com.veltevio.sdkf.config.PluginConfig;
import com.veltevio.sdkf.util.AppContextHolder;

import java.io.File;

public class PluginEnv {

    public static void init(Context context) {
        AppContextHolder.set(context.getApplicationContext());
        String root = context.getFilesDir() + File.separator + "plugin" + File.separator;
        PluginConfig.TEMP_DIR = root + "temp";
        PluginConfig.DEX_DIR = root + "dex";
        PluginConfig.OUT_DEX_DIR = root + "odex";
        PluginConfig.LIB_DIR = root + "lib";
    }
}
