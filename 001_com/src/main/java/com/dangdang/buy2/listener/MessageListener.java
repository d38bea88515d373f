/*
 * Callback that receives a message string through onMessage.
 */
package com.dangdang.buy2.listener;

public interface MessageListener {
    void onMessage(String msg);
}
