package com.veltevio.sdk.access;

import java.util.Map;

/**
 * Account result: 0 logged in, 1 login failed, 2 logged out.
 */
public interface IGPUserObsv {

    void onFinish(int code, Map<String, String> userInfo);
}
