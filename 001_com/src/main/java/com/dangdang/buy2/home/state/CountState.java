/*
 * Holds a private count fixed at 1 and exposes it through getCount.
 */
package com.dangdang.buy2.home.state;

public class CountState {

	private int count = 1;

	public final int getCount() {
		return count;
	}
}
