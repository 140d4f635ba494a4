package com.veltevio.sdk.access;

/**
 * Implemented by the new_instance class of a plugin dex.
 */
public interface IGPApi {
}
