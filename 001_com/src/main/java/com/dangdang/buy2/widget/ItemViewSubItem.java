/*
 * Lays out a horizontal row with a weight sum of 4, so children with weight 1 each take a quarter
 * of the width. The constructor adds vertical padding of half the dd_dimen_8px size; integer
 * division turns 9 pixels into 4 on top and 4 at the bottom.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 横向排列的子条目行
 *
 */
public class ItemViewSubItem extends LinearLayout {
	private int itemCode = 1002;// 条目代码
	private String itemValue = "0";
	private Context context;
	public static ChangeQuickRedirect changeQuickRedirect;

	public ItemViewSubItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// When the patch proxy takes over, orientation, weight sum and padding keep their
		// defaults.
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25522, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		setOrientation(LinearLayout.HORIZONTAL);
		setWeightSum(4f);
		int padding = context.getResources().getDimensionPixelSize(R.dimen.dd_dimen_8px) / 2;
		setPadding(0, padding, 0, padding);

	}

}
