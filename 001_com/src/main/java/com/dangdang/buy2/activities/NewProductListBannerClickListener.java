/*
 * Handles taps on the bottom banner of the product list by opening the item's link through
 * UrlDispatcher. Unlike the top-banner handler, it reports no ad click.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;

import com.dangdang.buy2.model.EntryView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.ui.autoscrollview.adapter.ImagePagerAdapter;
import com.dangdang.model.Entry;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NewProductListBannerClickListener implements ImagePagerAdapter.OnImageClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;

	final NewProductListActivity activity;

	NewProductListBannerClickListener(NewProductListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(int position, Entry entry) {
		if (PatchProxy.proxy(new Object[]{Integer.valueOf(position), entry}, this, changeQuickRedirect, false, 5333, new Class[]{Integer.TYPE, Entry.class}, Void.TYPE).isSupported) {
			return;
		}
		EntryView.EntryViewImage entryViewImage = (EntryView.EntryViewImage) entry;
		String str = entryViewImage.linkUrl;
		// An empty link or the value "-1" ends the click with no navigation.
		if (TextUtils.isEmpty(str) || "-1".equals(str)) {
			return;
		}
		// The floor index comes from bottomBannerAdapter, so this listener must be attached to the
		// bottom banner for that index to match the tapped item.
		UrlDispatcher.getInstance().resolveAction(this.activity.mContext, str).addParams("floor=轮播图-" + this.activity.bottomBannerAdapter.getRealPosition(position)).start();
	}
}
