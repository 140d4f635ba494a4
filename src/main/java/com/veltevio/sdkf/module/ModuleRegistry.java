/*
 * A singleton table from interface name to api, rebuilt by load from the plugin that PluginManager
 * holds.
 */
package com.veltevio.sdkf.module;

import com.veltevio.sdk.access.IGPApi;
import com.veltevio.sdkf.model.DexInfo;
import com.veltevio.sdkf.plugin.PluginManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps each interface name to the IGPApi of the loaded dex that implements it.
 */
public class ModuleRegistry {

    private static final ModuleRegistry sInstance = new ModuleRegistry();

    private final Map<String, IGPApi> mModules = new HashMap<>();

    public static ModuleRegistry getInstance() {
        return sInstance;
    }

    public void load() {
        // Cleared first so names from an earlier load do not linger.
        mModules.clear();
        for (DexInfo dexInfo : PluginManager.getInstance().getPluginInfo().getDexInfos()) {
            if (dexInfo.getApi() == null) {
                continue;
            }
            for (String name : dexInfo.getInterfaces()) {
                // If dexes a then b both list pay, pay ends up mapped to b's api, since later puts
                // replace earlier ones.
                mModules.put(name, dexInfo.getApi());
            }
        }
    }
}
