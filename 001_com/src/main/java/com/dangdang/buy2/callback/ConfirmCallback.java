/*
 * Two-way callback telling a caller that a confirmation was accepted or cancelled.
 */
package com.dangdang.buy2.callback;

/**
 * 确认回调
 * 
 */
public interface ConfirmCallback {

	public void onConfirm();

	public void onCancel();

}
