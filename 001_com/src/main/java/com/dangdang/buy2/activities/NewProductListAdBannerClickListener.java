/*
 * Handles taps on the top banner of the product list. It opens the tapped item's link through
 * UrlDispatcher, tagged with the banner position, and reports the ad click URL unless the activity
 * is in search mode.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;

import com.dangdang.buy2.model.EntryView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.ui.autoscrollview.adapter.ImagePagerAdapter;
import com.dangdang.helper.AdvHelper;
import com.dangdang.model.Entry;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NewProductListAdBannerClickListener implements ImagePagerAdapter.OnImageClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;

	final NewProductListActivity activity;

	NewProductListAdBannerClickListener(NewProductListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(int position, Entry entry) {
		if (PatchProxy.proxy(new Object[]{Integer.valueOf(position), entry}, this, changeQuickRedirect, false, 5332, new Class[]{Integer.TYPE, Entry.class}, Void.TYPE).isSupported) {
			return;
		}
		// The cast assumes every entry in this banner is an EntryView.EntryViewImage; any other
		// Entry type throws ClassCastException.
		EntryView.EntryViewImage entryViewImage = (EntryView.EntryViewImage) entry;
		String str = entryViewImage.linkUrl;
		// An empty link or the value "-1" means there is no destination. Navigation is skipped,
		// but the ad click can still be reported below.
		if (!TextUtils.isEmpty(str) && !"-1".equals(str)) {
			// getRealPosition converts the pager position passed in into the index sent in the
			// floor parameter.
			UrlDispatcher.getInstance().resolveAction(this.activity.mContext, str).addParams("floor=轮播图-" + this.activity.topBannerAdapter.getRealPosition(position)).start();
		}
		if (this.activity.isSearchMode) {
			return;
		}
		AdvHelper.reportClickUrl(this.activity.mContext, entryViewImage.adClickUrl);
	}
}
