package com.dangdang.buy2.magicproduct.adapter;

import android.content.Context;
import android.graphics.Typeface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import net.lucode.hackware.magicindicator.b.a.d.b_2;

/**
 * Title view whose two overridden hooks set the typeface before delegating to the base class.
 */
public final class TabTitleView extends b_2 {
	public static ChangeQuickRedirect patchRedirect;
	final MagicProductTabAdapter owner;

	TabTitleView(MagicProductTabAdapter owner, Context context) {
		super(context);
		this.owner = owner;
	}

	/**
	 * a() always leaves the text bold.
	 */
	@Override
	public final void a(int index, int totalCount) {
		if (PatchProxy.proxy(new Object[] { index, totalCount }, this, patchRedirect, false, 15039, new Class[] {
				Integer.TYPE, Integer.TYPE }, Void.TYPE).isSupported) {
			return;
		} else {
			setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			super.a(index, totalCount);
			return;
		}
	}

	/**
	 * b() always leaves the text normal.
	 */
	@Override
	public final void b(int index, int totalCount) {
		if (PatchProxy.proxy(new Object[] { index, totalCount }, this, patchRedirect, false, 15040, new Class[] {
				Integer.TYPE, Integer.TYPE }, Void.TYPE).isSupported) {
			return;
		} else {
			setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
			super.b(index, totalCount);
			return;
		}
	}
}
