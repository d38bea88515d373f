package com.dangdang.live.view;

/**
 * Receives a string. LiveRequestHelper sends it as the status request argument.
 */
public interface ResultCallback {
    void onResult(String result);
}
