/*
 * Callback that receives a single result of any type.
 */
package com.dangdang.buy2.mixsubject;

public interface ObjectCallback {

	public void onResult(Object arg);
}
