/*
 * Plain holder for one plugin: name, version and path, the resources and assets that PluginContext
 * serves, an Application, and the DexInfo list that ModuleRegistry walks.
 */
package com.veltevio.sdkf.model;

import android.app.Application;
import android.content.res.AssetManager;
import android.content.res.Resources;

import java.util.ArrayList;

public class PluginInfo {

    private String name;
    private String version;
    private String path;
    private AssetManager assets;
    private Resources resources;
    private Application application;
    /**
     * Final and created empty, so getDexInfos never returns null; it hands out the live list,
     * which keeps insertion order and allows the same entry twice, and callers see each other's
     * changes.
     */
    private final ArrayList<DexInfo> dexInfos = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public AssetManager getAssets() {
        return assets;
    }

    public void setAssets(AssetManager assets) {
        this.assets = assets;
    }

    public Resources getResources() {
        return resources;
    }

    public void setResources(Resources resources) {
        this.resources = resources;
    }

    public Application getApplication() {
        return application;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    public void addDexInfo(DexInfo dexInfo) {
        dexInfos.add(dexInfo);
    }

    public ArrayList<DexInfo> getDexInfos() {
        return dexInfos;
    }

    @Override
    public String toString() {
        // Dex entries print as name(priority), e.g. dex=[core(2), pay(1)].
        return "PluginInfo{name=" + name + ", version=" + version + ", path=" + path + ", dex=" + dexInfos + "}";
    }
}
