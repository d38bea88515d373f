/*
 * Single-method callback that reports a selected index, passed as index1.
 */
package com.dangdang.buy2.listener;

public interface IndexCallback {
	public void onIndexSelected(int index1);
}
