/*
 * Creates a new DexCache on every call; no instance is kept.
 */
package com.veltevio.sdkf.cache;

public class DexCacheFactory {

    public static DexCache create() {
        return new DexCache();
    }
}
