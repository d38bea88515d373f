/*
 * A single no-argument completion callback with no result or error path.
 */
package com.dangdang.buy2.widget;

/**
 * 简单的回调接口
 */
public interface SimpleCallback {
	void onComplete();
}
