/*
 * Callback with no arguments, invoked only to signal that an action happened.
 */
package com.dangdang.buy2.callback;

/**
 * 事件回调: 仅调用
 */
public interface ActionCallback {

	public void onAction();
}
