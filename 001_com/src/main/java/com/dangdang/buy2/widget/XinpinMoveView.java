/*
 * Container that inflates item_xinpin_movedlayout into itself and gives touches on its movedview
 * child to a XinpinMoveTouchListener built with this view. All three constructors run init. The
 * view reference, coordinate fields and dragging flag are package-visible, so that same-package
 * listener can reach them.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class XinpinMoveView extends RelativeLayout {

	public static ChangeQuickRedirect changeRedirect;
	public XinpinMoveView(Context context) {
		super(context);
		init();
	}
	public XinpinMoveView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	public XinpinMoveView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	private void init() {
		if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 22206, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Inflating with this as the root attaches the layout and returns this view, so
		// findViewById searches the newly added children.
		movedView = LayoutInflater.from(getContext()).inflate(R.layout.item_xinpin_movedlayout, this).findViewById(R.id.movedview);
		movedView.setOnTouchListener(new XinpinMoveTouchListener(this));
	}
	View movedView;
	/**
	 * Plain coordinate slots with no logic in this class; only code holding this view reads or
	 * writes them.
	 */
	int lastX, lastY,startX,startY;
	boolean dragging = false;

}
