/*
 * Routes a tap on a tall banner image. onClick prefers the entry's pageId, falls back to linkUrl,
 * and ignores the tap when both are empty. An all-digit value goes to UrlRouter when it can route
 * it, and is otherwise wrapped as a cms page address. Any other value is dispatched as given, with
 * main_logger passed as both navigate arguments.
 */
package com.dangdang.buy2.index.bindview;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.model.EntryView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.ui.autoscrollview.adapter.ImagePagerAdapter;
import com.dangdang.model.Entry;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TallBannerImageClickListener implements ImagePagerAdapter.OnImageClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final TallBannerStyle outer;
    final Context context;

    TallBannerImageClickListener(TallBannerStyle outer, Context context) {
        this.outer = outer;
        this.context = context;
    }

    @Override
    public final void onClick(int position, Entry entry) {
        // When the PatchProxy hook reports the call as supported, no navigation happens here.
        if (PatchProxy.proxy(new Object[]{position, entry}, this, changeQuickRedirect, false, 16088, new Class[]{Integer.TYPE, Entry.class}, Void.TYPE).isSupported) {
            return;
        }
        // The cast requires every entry to be an EntryViewImage, which is what TallBannerStyle
        // puts into the banner.
        EntryView.EntryViewImage imgEntry = (EntryView.EntryViewImage) entry;
        String pageId = imgEntry.pageId;
        if (TextUtils.isEmpty(pageId)) {
            pageId = imgEntry.linkUrl;
        }
        if (TextUtils.isEmpty(pageId)) {
            return;
        }
        // A value such as 12345 takes the numeric path; anything with a letter or symbol goes
        // straight to UrlDispatcher.
        boolean isDigitalPageId = TextUtils.isDigitsOnly(pageId);
        if (isDigitalPageId) {
            if (UrlRouter.canRoute(pageId)) {
                UrlRouter.route(context, pageId);
            } else {
                UrlDispatcher.getInstance().resolveAction(context, "cms://page_id="+ pageId).navigate(imgEntry.main_logger, imgEntry.main_logger);
            }
        } else {
            UrlDispatcher.getInstance().resolveAction(context, pageId).navigate(imgEntry.main_logger, imgEntry.main_logger);
        }
    }
}
