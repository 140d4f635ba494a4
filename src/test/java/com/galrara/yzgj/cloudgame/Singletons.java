package com.galrara.yzgj.cloudgame;

import com.veltevio.sdk.yixin.YiXinApi;
import com.veltevio.sdkf.plugin.PluginManager;

import java.lang.reflect.Field;

import im.yixin.gamesdk.api.YXGameApiFactory;

/**
 * Robolectric keeps static fields from test to test: this starts each test as a fresh app.
 */
public class Singletons {

    public static void reset() throws Exception {
        clear(PluginManager.class, "sInstance");
        clear(YiXinApi.class, "instance");
        clear(YXGameApiFactory.class, "sApi");
    }

    private static void clear(Class<?> cls, String name) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}
