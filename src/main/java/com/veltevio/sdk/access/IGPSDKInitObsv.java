package com.veltevio.sdk.access;

/**
 * Init result: 0 ready, 2 failed.
 */
public interface IGPSDKInitObsv {

    void onInitFinish(int code);
}
