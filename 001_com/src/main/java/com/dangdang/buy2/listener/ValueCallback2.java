/*
 * Single-method callback that delivers one value as a string.
 */
package com.dangdang.buy2.listener;

/**
 * 数值类回调接口2<br>
 * 
 */
public interface ValueCallback2 {
	
	void onValue(String value);
	
}
