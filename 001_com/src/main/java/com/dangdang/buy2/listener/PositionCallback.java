/*
 * Single-method callback that receives a new position as an int.
 */
package com.dangdang.buy2.listener;

public interface PositionCallback {

	void onPositionChanged(int position);
}
