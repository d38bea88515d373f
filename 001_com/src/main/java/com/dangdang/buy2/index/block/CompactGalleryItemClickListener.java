/*
 * Handles taps on compact gallery images by picking a target from the tapped entry and routing to
 * it, with the image's main_logger used for both loggers.
 */
package com.dangdang.buy2.index.block;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.model.EntryView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.ui.autoscrollview.adapter.ImagePagerAdapter;
import com.dangdang.model.Entry;
import com.dangdang.utils.PageNavigator;

public final class CompactGalleryItemClickListener implements ImagePagerAdapter.OnItemClickListener {

    final CompactImageGalleryBinder owner;
    final Context context;

    CompactGalleryItemClickListener(final CompactImageGalleryBinder owner, final Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final void onClick(final int position, Entry entry) {
        // The cast holds because CompactImageGalleryBinder fills the banner only with
        // EntryViewImage objects.
        EntryView.EntryViewImage entryImage = (EntryView.EntryViewImage) entry;
        // pageId wins over linkUrl; linkUrl is used only when pageId is null or empty, and if that
        // is null too the tap is dropped.
        String url = entryImage.pageId;
        if (TextUtils.isEmpty(url)) {
            url = entryImage.linkUrl;
        }
        if (url == null) {
            return;
        }
        // 纯数字链接按页面ID处理
        if (TextUtils.isDigitsOnly(url)) {
            if (PageNavigator.isRouteSupported(url)) {
                PageNavigator.openPageByName(context, url);
                return;
            }
            url = "cms://page_id=" + url;
            UrlDispatcher.getInstance().route(context, url).startWithLoggers(entryImage.main_logger, entryImage.main_logger);
        } else {
            // Any URL with a non-digit character is routed unchanged.
            UrlDispatcher.getInstance().route(context, url).startWithLoggers(entryImage.main_logger, entryImage.main_logger);
        }
    }
}
