/*
 * Replaces the height constraint a GridView receives with a very large AT_MOST bound, so its
 * measured height covers every row and the parent, not the grid, decides what is visible.
 */
package com.dangdang.discovery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 功能：自定义一个GridView，按全部条目的高度来测量，使所有条目都能显示。
 */

public class ChildGridView extends GridView {

	public ChildGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ChildGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ChildGridView(Context context) {
		super(context);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (PatchProxy.proxy(new Object[]{widthMeasureSpec, heightMeasureSpec},this,patchRedirect,false,28651,new Class[]{int.class, int.class},Void.TYPE).isSupported){
			return;
		}

		// MeasureSpec keeps its mode in the top two bits, so Integer.MAX_VALUE >> 2 is the largest
		// size it can carry.
		int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				View.MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

	public static ChangeQuickRedirect patchRedirect;
}
