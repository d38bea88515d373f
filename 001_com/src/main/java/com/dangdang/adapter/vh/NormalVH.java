package com.dangdang.adapter.vh;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder 通过{@link #bind}方法绑定数据
 * 
 * @param <T> 数据类型
 */
public abstract class NormalVH<T> extends RecyclerView.ViewHolder {
	/**
	 * Context given by the caller; it may differ from the item view's own context.
	 */
	private Context context;

	public NormalVH(Context context, @NonNull View view) {
		super(view);
		this.context = context;
	}

	/**
	 * 绑定数据
	 * 
	 * @param data 要显示的数据
	 */
	public abstract void bind(T data);

	/**
	 * Called by the adapter when the holder is recycled; subclasses release what they hold.
	 */
	public void onRecycled() {
	}

	/**
	 * Lets bind implementations reach resources without going through the item view.
	 */
	public final Context getContext() {
		return context;
	}
}
