/*
 * Binds each tip item for the merge-account list: every item has view type 0, uses
 * CatMergeAccountActivity.TipVH and is passed through as its String model.
 */
package com.dangdang.loginplug.activity;

import com.dangdang.business.vh.common.ItemBinder;

/**
 * 合并账号提示列表的 ViewHolder 绑定
 */
public final class MergeTipBinder implements
		ItemBinder {

	final CatMergeAccountActivity activity;

	MergeTipBinder(CatMergeAccountActivity mergeaccountactivity) {
		activity = mergeaccountactivity;
	}

	@Override
	public final Object bindModel(int paramInt, Object paramObject) {
		// The cast throws ClassCastException if a non-String item reaches this binder.
		return (String) paramObject;
	}

	@Override
	public final Class<?> bindVHClass(int paramInt) {
		return CatMergeAccountActivity.TipVH.class;
	}

	@Override
	public final int getItemType(int paramInt, Object paramObject) {
		return 0;
	}
}
