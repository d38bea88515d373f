/*
 * Delivers an error to the listener as a message string.
 */
package com.dangdang.buy2.callback;

/**
 * 错误回调
 * 
 */
public interface ErrorCallback {

	public void onError(String message);

}
