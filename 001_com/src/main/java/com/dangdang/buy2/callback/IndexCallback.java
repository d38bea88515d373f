/*
 * Reports a new list index to the listener as a plain int.
 */
package com.dangdang.buy2.callback;

/**
 * 获得列表index
 * 
 */
public interface IndexCallback {

	public void onIndexChanged(int index);

}
