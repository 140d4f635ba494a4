package com.veltevio.sdk.access;

/**
 * Pay result: 0 paid, 4 cancelled, 1000 failed.
 */
public interface IGPPayObsv {

    void onPayFinish(int code);
}
