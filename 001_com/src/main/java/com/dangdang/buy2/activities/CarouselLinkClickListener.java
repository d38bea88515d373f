/*
 * Handles taps on the top banner. A usable link is routed through UrlDispatcher with a floor
 * parameter holding the real carousel index, and outside search mode the image's ad click URL is
 * reported via CpmReporter. The entry is cast to EntryView.EntryViewImage, so the adapter must
 * pass only that type.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;

import com.dangdang.buy2.model.EntryView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.ui.autoscrollview.adapter.ImagePagerAdapter;
import com.dangdang.helper.CpmReporter;
import com.dangdang.model.Entry;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Opens the link of the clicked top banner image and reports the ad click.
 */
public final class CarouselLinkClickListener implements ImagePagerAdapter.OnImageClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final NewProductListActivity activity;

    CarouselLinkClickListener(NewProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(int position, Entry entry) {
        if (PatchProxy.proxy(new Object[]{position, entry}, this, patchRedirect, false, 4201, new Class[]{Integer.TYPE, Entry.class}, Void.TYPE).isSupported) {
            return;
        }
        EntryView.EntryViewImage entryViewImage = (EntryView.EntryViewImage) entry;
        String link = entryViewImage.linkUrl;
        // An empty link or the literal "-1" means no target, so navigation is skipped, but the
        // click report below still runs.
        if (!TextUtils.isEmpty(link) && !"-1".equals(link)) {
            UrlDispatcher.getInstance().route(activity.context, link).withParams("floor=轮播图-" + activity.topBannerAdapter.getRealPosition(position)).navigate();
        }
        if (!activity.isSearchMode) {
            CpmReporter.sendCpmMessage(activity.mContext, entryViewImage.adClickUrl);
        }
    }
}
