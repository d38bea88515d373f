/*
 * Callback for a boolean toggle, which can be given an ObjectCallback.
 */
package com.dangdang.buy2.mixsubject;

public interface ValueCallback {

	public void onToggle(boolean value);

	public void setCallback(ObjectCallback callback);
}
