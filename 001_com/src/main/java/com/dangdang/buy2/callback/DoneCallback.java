/*
 * Argument-free callback signalling that some operation has completed.
 */
package com.dangdang.buy2.callback;

/**
 * 完成回调
 * 
 */
public interface DoneCallback {

	public void onDone();

}
