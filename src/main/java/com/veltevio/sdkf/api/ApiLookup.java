/*
 * An empty interface with no methods, implemented by ApiLookupImpl.
 */
package com.veltevio.sdkf.api;

public interface ApiLookup {
}
