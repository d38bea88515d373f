/*
 * Applies the result of a recommendation request on the handler thread. On success it hides the
 * loading footer and shows the suggested products; otherwise it only hides the progress view
 * inside moreView.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class DataLoadedRunnable
		implements Runnable {

	public static ChangeQuickRedirect patchRedirect;
	final DataLoadedCallback owner;

	DataLoadedRunnable(DataLoadedCallback owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21446, new Class[0], Void.TYPE);
		if (localPatchProxyResult.isSupported) {
			return;
		}
		// The return after the success path leaves the final line to the failed case only.
		if (this.owner.response.checkResponse()) {
			IndexViewMainFivePlus.hideLoadingMore(this.owner.owner);
			IndexViewMainFivePlus.showSuggestProducts(this.owner.owner, this.owner.response.getSuggestProducts());
			return;
		}
		this.owner.owner.moreView.findViewById(R.id.list_progress_more).setVisibility(View.GONE);
	}
}
