/*
 * Callback that receives a single text value.
 */
package com.dangdang.buy2.mixsubject;

public interface StringCallback {

	public void onText(String text);
}
