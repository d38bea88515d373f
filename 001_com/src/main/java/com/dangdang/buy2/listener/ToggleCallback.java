/*
 * Reports an index together with its new toggled state as a boolean.
 */
package com.dangdang.buy2.listener;

/**
 * 状态回调接口<br>
 * 
 */
public interface ToggleCallback {
	
	void onToggle(int index,boolean isToggle);
}
