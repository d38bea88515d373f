/*
 * Title view that MagicProductTabAdapter creates for each tab. It draws its text bold while its
 * tab is selected and in normal weight otherwise, then defers to SimplePagerTitleView for the rest
 * of the state change.
 */
package com.dangdang.buy2.magicproduct.adapter;

import android.content.Context;
import android.graphics.Typeface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public final class TabTitleView extends SimplePagerTitleView {
	public static ChangeQuickRedirect patchRedirect;
	final MagicProductTabAdapter owner;

	TabTitleView(MagicProductTabAdapter owner, Context context) {
		super(context);
		this.owner = owner;
	}

	/**
	 * The typeface is set before calling super, and a call handled by PatchProxy skips both steps.
	 */
	@Override
	public final void onSelected(int index, int totalCount) {
		if (PatchProxy.proxy(new Object[] { index, totalCount }, this, patchRedirect, false, 15039, new Class[] {
				Integer.TYPE, Integer.TYPE }, Void.TYPE).isSupported) {
			return;
		} else {
			setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			super.onSelected(index, totalCount);
			return;
		}
	}

	/**
	 * Restores Typeface.NORMAL so a tab that loses selection does not stay bold.
	 */
	@Override
	public final void onDeselected(int index, int totalCount) {
		if (PatchProxy.proxy(new Object[] { index, totalCount }, this, patchRedirect, false, 15040, new Class[] {
				Integer.TYPE, Integer.TYPE }, Void.TYPE).isSupported) {
			return;
		} else {
			setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
			super.onDeselected(index, totalCount);
			return;
		}
	}
}
