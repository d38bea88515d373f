/*
 * Sets a checked state and takes the callback used to report results.
 */
package com.dangdang.buy2.callback;

public interface ToggleListener {
	void setChecked(boolean checked);

	public void setResultCallback(ResultCallback2 resultCallback);
}
