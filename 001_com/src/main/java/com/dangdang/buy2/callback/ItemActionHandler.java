/*
 * Binds an item's view, then wires an action that reports through ResultCallback2.
 */
package com.dangdang.buy2.callback;

import android.view.View;

public interface ItemActionHandler {
	/** 绑定View */
	public abstract void bindView(View view);

	/** 绑定操作回调 */
	public abstract void bindAction(View container, int type, String data, ResultCallback2 cartCallback);
}
