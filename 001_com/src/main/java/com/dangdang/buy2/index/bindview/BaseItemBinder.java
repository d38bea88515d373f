/*
 * Base for floor binders that keep a Context and the page item they belong to. setItem supplies
 * the page item. bind skips a null floor; otherwise it points pageData.module at the floor when a
 * page item is set, then hands the non-null floor to the subclass's bindItem. recycle only calls
 * onBindData, an empty hook that subclasses may override.
 */
package com.dangdang.buy2.index.bindview;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dangdang.buy2.index.model.FloorModule;
import com.dangdang.buy2.index.model.IndexItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperViewHolder;

public abstract class BaseItemBinder implements FloorBinder, ItemBinder {
	public static ChangeQuickRedirect patchRedirect;
	/**
	 * Set through setItem and may be null; in that case bind still calls bindItem but records the
	 * floor nowhere.
	 */
	protected IndexItem pageData;
	private Context context;

	public BaseItemBinder(Context context){
		this.context = context;
	}

	@Override
	public final void bind(Context context, SuperViewHolder holder, FloorModule floor) {
		if (PatchProxy.proxy(new Object[]{context, holder, floor}, this, patchRedirect, false, 16032, new Class[]{Context.class, SuperViewHolder.class, FloorModule.class}, Void.TYPE).isSupported) {
			return;
		}
		if (floor != null) {
			if (pageData != null) {
				pageData.module = floor;
			}
			bindItem(floor);
		}
	}


	@Override
	public final void recycle(SuperViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, patchRedirect, false, 16033, new Class[]{SuperViewHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        onBindData();
	}

	@Override
	public final void setItem(IndexItem pageData) {
		this.pageData = pageData;
	}

	public void onBindData() {

	}

	public final Context getContext() {
		return context;
	}

	/**
	 * 绑定楼层数据
	 *
	 * @param floor
	 */
	public abstract void bindItem(@NonNull FloorModule floor);
}
