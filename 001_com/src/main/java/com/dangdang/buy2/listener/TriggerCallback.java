/*
 * Single-method callback with no arguments, fired to trigger an action.
 */
package com.dangdang.buy2.listener;

/**
 * 唤醒类回调接口<br>
 * 
 */
public interface TriggerCallback {
	
	public void onTrigger();
}
