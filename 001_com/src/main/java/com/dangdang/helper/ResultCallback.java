/*
 * Callback that reports a status code, or a code with a message.
 */
package com.dangdang.helper;

public interface ResultCallback {

    public void onStatus(int status);

    public void onStatusMessage(int code, String message);
}
