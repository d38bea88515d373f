/*
 * Base for view holders: keeps the row's root view and context, with a recycle hook that does
 * nothing by default.
 */
package com.dangdang.buy2.magicproduct.groupbuy;

import android.content.Context;
import android.view.View;

/**
 * 基类
 */
public abstract class BaseViewHolder<T> {
	protected View view;
	protected Context context;
	public BaseViewHolder(Context context, View view) {
		this.view = view;
		this.context = context;
	}
	/**
	 * 回收
	 */
	public void recycle() {}
}
