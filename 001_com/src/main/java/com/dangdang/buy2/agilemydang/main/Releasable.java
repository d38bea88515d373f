/*
 * Contract with one method, release, that takes no arguments and returns nothing.
 */
package com.dangdang.buy2.agilemydang.main;

public interface Releasable {
	void release();
}
