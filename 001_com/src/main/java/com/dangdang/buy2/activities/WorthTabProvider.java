/*
 * Supplies per-tab colors to the sliding tab layout. It reads the selected and unselected color
 * from the activity's tabList entry at the given position, so tabList must hold an entry for each
 * tab index the layout asks about.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.widget.SlidingColorsTabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class WorthTabProvider implements SlidingColorsTabLayout.TabProvider {

	public static ChangeQuickRedirect patchRedirect;

	final WorthActivity activity;

	WorthTabProvider(WorthActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getSelectedColor(int position) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 6953, new Class[]{int.class}, Integer.TYPE);
		// When a patch handles the call, its boxed Integer result is unboxed and returned in place
		// of the tabList lookup.
		if (result.isSupported) {
			return (Integer) result.result;
		}

		return activity.tabList.get(position).getSelectedColor();
	}

	@Override
	public int getUnselectedColor(int position) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 6954, new Class[]{int.class}, Integer.TYPE);
		if (result.isSupported) {
			return (Integer) result.result;
		}

		return activity.tabList.get(position).getUnselectedColor();
	}

}
