/*
 * Single-method callback receiving a string message, such as a channel status.
 */
package com.dangdang.live.view;

public interface MessageCallback {
    void onMessage(String str);
}
