/*
 * Holds one dex entry of a plugin: path, probe class, newInstance flag, priority, the interface
 * names it serves and the IGPApi set for it. ModuleRegistry maps each of those names to that api.
 */
package com.veltevio.sdkf.model;

import com.veltevio.sdk.access.IGPApi;

import java.util.Comparator;
import java.util.HashSet;

/**
 * A dex listed in a plugin's info file; as a Comparator it puts higher priority first.
 */
public class DexInfo implements Comparator<DexInfo> {

    private String name;
    private String path;
    private String dummyClass;
    private boolean newInstance;
    private int priority;
    /**
     * Starts empty, so ModuleRegistry can loop over it when none were set; setInterfaces keeps the
     * given set itself.
     */
    private HashSet<String> interfaces = new HashSet<>();
    /**
     * Null until setApi runs; ModuleRegistry skips such entries.
     */
    private IGPApi api;

    @Override
    public int compare(DexInfo a, DexInfo b) {
        // Arguments are swapped, so sorting puts priority 5 before 1; equal priorities compare as
        // 0.
        return Integer.compare(b.priority, a.priority);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDummyClass() {
        return dummyClass;
    }

    public void setDummyClass(String dummyClass) {
        this.dummyClass = dummyClass;
    }

    public boolean isNewInstance() {
        return newInstance;
    }

    public void setNewInstance(boolean newInstance) {
        this.newInstance = newInstance;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public HashSet<String> getInterfaces() {
        return interfaces;
    }

    public void setInterfaces(HashSet<String> interfaces) {
        this.interfaces = interfaces;
    }

    public IGPApi getApi() {
        return api;
    }

    public void setApi(IGPApi api) {
        this.api = api;
    }

    @Override
    public String toString() {
        return name + "(" + priority + ")";
    }
}
