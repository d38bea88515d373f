/*
 * Argument-free callback telling the listener that a refresh is requested.
 */
package com.dangdang.buy2.callback;

/**
 * 刷新
 * 
 */
public interface RefreshCallback {

	public void onRefresh();

}
