/*
 * Handles taps on the bottom banner like the top one, but sends no ad click report. The entry is
 * cast to EntryView.EntryViewImage, and a usable link is routed with a floor parameter taken from
 * bottomBannerAdapter's real position.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;

import com.dangdang.buy2.model.EntryView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.ui.autoscrollview.adapter.ImagePagerAdapter;
import com.dangdang.model.Entry;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Opens the link of the clicked bottom banner image.
 */
public final class CarouselTrackClickListener implements ImagePagerAdapter.OnImageClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final NewProductListActivity activity;

    CarouselTrackClickListener(NewProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(int position, Entry entry) {
        if (PatchProxy.proxy(new Object[]{position, entry}, this, patchRedirect, false, 4202, new Class[]{Integer.TYPE, Entry.class}, Void.TYPE).isSupported) {
            return;
        }
        EntryView.EntryViewImage entryViewImage = (EntryView.EntryViewImage) entry;
        String link = entryViewImage.linkUrl;
        // An empty link or the literal "-1" leaves the tap with no effect.
        if (!TextUtils.isEmpty(link) && !"-1".equals(link)) {
            // The floor value is "轮播图-" followed by the real index, e.g. "轮播图-2" for index 2.
            UrlDispatcher.getInstance().route(activity.context, link).withParams("floor=轮播图-" + activity.bottomBannerAdapter.getRealPosition(position)).navigate();
        }
    }
}
