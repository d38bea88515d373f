/*
 * When a filter popup is dismissed, calls DDProductCollectActivity.access$14100 and then sets the
 * filter chosen by flag to not expanded, unless a patch handles the call.
 */
package com.dangdang.buy2.collect;

import android.widget.PopupWindow;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CollectActivityPopupDismissListener implements PopupWindow.OnDismissListener {

	final DDProductCollectActivity activity;
	/**
	 * True passes the category filter to setFilterExpanded, and false passes the stock filter.
	 */
	final boolean flag;

	CollectActivityPopupDismissListener(DDProductCollectActivity activity, boolean category) {
		this.activity = activity;
		this.flag = category;
	}

	@Override
	public final void onDismiss() {
		if (!PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 10813, new Class[0], Void.TYPE)) {
			DDProductCollectActivity.access$14100(this.activity);
			this.activity.setFilterExpanded(this.flag, false);
		} else {
			PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 10813, new Class[0], Void.TYPE);
		}
	}public static ChangeQuickRedirect patchRedirect;

}
