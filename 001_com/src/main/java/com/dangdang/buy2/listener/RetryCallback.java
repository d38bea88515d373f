/*
 * Single-method callback with no arguments, invoked for a retry.
 */
package com.dangdang.buy2.listener;

public interface RetryCallback {
	
	public void onRetry();
}
