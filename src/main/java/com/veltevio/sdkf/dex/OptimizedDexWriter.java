package com.veltevio.sdkf.dex;

import android.content.Context;

import com.veltevio.sdkf.model.PluginContext;

import java.io.File;

public class OptimizedDexWriter {

    /**
     * Records the plugin file's last-modified time under its name.
     */
    public static void write(PluginContext context, File plugin) {
        context.getSharedPreferences("plugin_dex", Context.MODE_PRIVATE).edit()
                .putLong(plugin.getName(), plugin.lastModified()).apply();
    }
}
