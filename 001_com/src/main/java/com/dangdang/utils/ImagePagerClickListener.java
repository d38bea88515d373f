/*
 * Handles a tap on an image pager page by opening the page entry's linkUrl through UrlRouter.
 * Empty links and the value "-1" are skipped.
 */
package com.dangdang.utils;

import com.dangdang.buy2.im.ui.util.UrlRouter;
import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.model.EntryView;
import com.dangdang.core.ui.autoscrollview.adapter.ImagePagerAdapter;
import com.dangdang.model.Entry;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ImagePagerClickListener implements ImagePagerAdapter.OnImageClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final FashionFloorAdapter owner;
    final Context context;

    ImagePagerClickListener(FashionFloorAdapter owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final void onClick(int position, Entry entry) {
        // When PatchProxy reports the call as supported, nothing is opened.
        if (PatchProxy.proxy(new Object[]{position, entry}, this, changeQuickRedirect, false, 38841, new Class[]{Integer.TYPE, Entry.class}, Void.TYPE).isSupported) {
            return;
        }
        // The entry is cast to EntryView.EntryViewImage; any other Entry type throws
        // ClassCastException.
        String linkUrl = ((EntryView.EntryViewImage)entry).linkUrl;
        if (!TextUtils.isEmpty(linkUrl) && !"-1".equals(linkUrl))
            UrlRouter.open(this.context, linkUrl);
    }
}
