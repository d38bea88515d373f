/*
 * Reports an item event as an integer event code plus data.
 */
package com.dangdang.buy2.listener;

public interface ItemEventCallback {

	/**
	 * Item点击事件
	 */
	public void onItemEvent(int eventCode,Object data);
}
