/*
 * Handles taps on gallery images by choosing a target from the tapped entry and routing to it,
 * with the entry's main_logger as both loggers.
 */
package com.dangdang.buy2.index.block;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.model.EntryView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.ui.autoscrollview.adapter.ImagePagerAdapter;
import com.dangdang.model.Entry;
import com.dangdang.utils.PageNavigator;

public final class GalleryItemClickListener implements ImagePagerAdapter.OnItemClickListener {

    final ImageGalleryBinder owner;
    final Context context;

    GalleryItemClickListener(final ImageGalleryBinder owner, final Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final void onClick(final int position, Entry entry) {
        // The cast holds because ImageGalleryBinder fills its banner only with EntryViewImage
        // objects.
        EntryView.EntryViewImage e = (EntryView.EntryViewImage) entry;
        // pageId wins; linkUrl is used only when pageId is null or empty, and a null result drops
        // the tap.
        String url = e.pageId;
        if (TextUtils.isEmpty(url)) {
            url = e.linkUrl;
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
            UrlDispatcher.getInstance().route(context, url).startWithLoggers(e.main_logger, e.main_logger);
        } else {
            // URLs with any non-digit character are routed unchanged.
            UrlDispatcher.getInstance().route(context, url).startWithLoggers(e.main_logger, e.main_logger);
        }
    }
}
