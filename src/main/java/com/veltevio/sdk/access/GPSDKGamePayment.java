package com.veltevio.sdk.access;

/**
 * The game's payment.
 */
public class GPSDKGamePayment {
}
