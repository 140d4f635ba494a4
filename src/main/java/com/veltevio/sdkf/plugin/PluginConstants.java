package com.veltevio.sdkf.plugin;

public class PluginConstants {

    /**
     * The JSON file inside a plugin apk that lists its version and dexes.
     */
    public static final String INFO_FILE_NAME = "plugin_info.json";
}
