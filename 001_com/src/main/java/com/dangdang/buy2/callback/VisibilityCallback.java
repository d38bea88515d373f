/*
 * Paired callbacks telling the listener when something is shown or hidden.
 */
package com.dangdang.buy2.callback;

/**
 * 显示/隐藏回调
 * 
 */
public interface VisibilityCallback {

	public void onShow();

	public void onHide();
}
