/*
 * An empty class with no fields or methods, created by DexCacheFactory.
 */
package com.veltevio.sdkf.cache;

public class DexCache {
}
