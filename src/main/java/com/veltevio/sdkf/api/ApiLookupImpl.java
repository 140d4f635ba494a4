/*
 * Implements the empty ApiLookup interface and holds no state or behaviour.
 */
package com.veltevio.sdkf.api;

public class ApiLookupImpl implements ApiLookup {
}
