/*
 * Callback with one method, onRefresh, that takes no arguments.
 */
package com.dangdang.buy2.listener;

public interface RefreshListener {

	void onRefresh();
}
