/*
 * Single-method callback that hands one result of any type onward.
 */
package com.dangdang.discovery.biz.function.pk.listener;

public abstract interface PkResultListeners {
	public static interface ResultListener2<T> {
		public void onResult(T result);

	}
	
}
