/*
 * Everything but resources and assets goes to the wrapped host context; those two are read from
 * pluginInfo on each call, so they are null until its setters have run.
 */
package com.veltevio.sdkf.model;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;

/**
 * The host context with the plugin's resources and assets.
 */
public class PluginContext extends ContextWrapper {

    private final PluginInfo pluginInfo;

    public PluginContext(Context base, PluginInfo pluginInfo) {
        super(base);
        this.pluginInfo = pluginInfo;
    }

    @Override
    public Resources getResources() {
        return pluginInfo.getResources();
    }

    @Override
    public AssetManager getAssets() {
        return pluginInfo.getAssets();
    }
}
