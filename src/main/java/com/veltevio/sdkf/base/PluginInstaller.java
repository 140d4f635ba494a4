/*
 * Checks only that the plugin file at path can be read, and otherwise throws an IOException naming
 * the plugin.
 */
package com.veltevio.sdkf.base;

import android.content.Context;

import com.veltevio.sdkf.model.PluginInfo;

import java.io.File;
import java.io.IOException;

public class PluginInstaller {

    public static void install(Context context, String path, PluginInfo pluginInfo) throws IOException {
        if (!new File(path).canRead()) {
            throw new IOException("Can't read plugin " + pluginInfo.getName() + " at " + path);
        }
    }
}
