/*
 * Reacts to the auto-delete dialog closing by showing the collect activity's loading state and
 * calling DDProductCollectActivity.access$14200, unless a patch takes the call.
 */
package com.dangdang.buy2.collect;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CollectActivityAutoDeleteListener implements AutoDeleteCollectDialogFragment.AutoDeleteCollectListener {

	final DDProductCollectActivity activity;

	CollectActivityAutoDeleteListener(DDProductCollectActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAutoDeleteClose() {
		if (!PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 10815, new Class[0], Void.TYPE)) {
			// Nothing happens once isPageClosed() is true, so a closed page never gets its loading
			// view shown.
			if (!this.activity.isPageClosed()) {
				this.activity.showLoading();
				DDProductCollectActivity.access$14200(this.activity);
			}
		} else {
			PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 10815, new Class[0], Void.TYPE);
		}
	}public static ChangeQuickRedirect patchRedirect;

}
