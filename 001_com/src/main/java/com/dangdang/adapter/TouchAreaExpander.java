/*
 * Widens a view's touch target by installing a TouchDelegate on its parent, whose rectangle is the
 * view's hit rect grown by 60 pixels on each side.
 */
package com.dangdang.adapter;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.ArrayAdapter;

import com.dangdang.model.OrderType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

//扩大点击区域
public final class TouchAreaExpander implements Runnable {
	public static ChangeQuickRedirect changeQuickRedirect;
	final View view;
	final ArrayAdapter<OrderType> adapter;

	TouchAreaExpander(ArrayAdapter<OrderType> orderAdapter, View view) {
		this.adapter = orderAdapter;
		this.view = view;
	}

	@Override
	public final void run() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 877, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		Rect rect = new Rect();
		// getHitRect fills in the bounds in the parent's coordinates, the same space TouchDelegate
		// expects; a hit rect of (100,200)-(300,260) becomes (40,140)-(360,320).
		view.getHitRect(rect);
		rect.left = rect.left - 60;
		rect.right = rect.right + 60;
		rect.top = rect.top - 60;
		rect.bottom = rect.bottom + 60;
		((View) view.getParent()).setTouchDelegate(new TouchDelegate(rect, view));
	}
}
