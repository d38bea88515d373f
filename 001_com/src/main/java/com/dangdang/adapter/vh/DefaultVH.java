/*
 * A placeholder view holder: bind ignores its data, so the row shows only whatever the supplied
 * view already displays.
 */
package com.dangdang.adapter.vh;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * 默认ViewHolder 一个空部件，用已占位
 * 
 * @param <T> 数据类型
 */
public class DefaultVH<T> extends NormalVH<T> {

	public DefaultVH(Context context, @NonNull View view) {
		super(context, view);
	}

	@Override
	public final void bind(T data) {
		// 什么都不做
	}
}
