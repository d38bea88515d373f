/*
 * Receives three result strings and an auto-close flag on submit.
 */
package com.dangdang.buy2.listener;

public interface SubmitCallback {

	void onSubmit(String result1,String result2,String result3,boolean isAutoClose2);
}
