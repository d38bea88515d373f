/*
 * Delivers a text message to the listener as a plain string.
 */
package com.dangdang.buy2.callback;

/**
 * 消息回调
 * 
 */
public interface MessageCallback {

	public void onMessage(String text);

}
