/*
 * Routes a tap on an image in the seckill banner's auto-scrolling pager to a page. The tapped
 * entry's pageId is used, or its linkUrl when pageId is empty. An all-digit value opens a named
 * page or a cms page_id URL. Any other value opens in a way chosen by the activity hosting the
 * fragment, each way adding its own tracking text.
 */
package com.dangdang.buy2.secondkill.fragment;

import android.text.TextUtils;

import com.dangdang.buy2.activities.ActivityCMSTopic;
import com.dangdang.buy2.model.EntryView;
import com.dangdang.buy2.secondkill.activity.SecondKillActivity;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.ui.autoscrollview.adapter.ImagePagerAdapter;
import com.dangdang.model.Entry;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BannerClickListener implements ImagePagerAdapter.OnItemClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final SecondKillFragment fragment;

    BannerClickListener(SecondKillFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(int index, Entry entry) {
        // When PatchProxy reports the call as supported, the whole body is skipped. The entry is
        // cast to EntryViewImage, so the adapter must only pass that type.
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(index), entry}, this, patchRedirect, false, 18987, new Class[]{Integer.TYPE, Entry.class}, Void.TYPE).isSupported) {
            EntryView.EntryViewImage entryViewImage = (EntryView.EntryViewImage) entry;
            String pageId = entryViewImage.pageId;
            if (TextUtils.isEmpty(pageId)) {
                pageId = entryViewImage.linkUrl;
            }
            String mainLogger = entryViewImage.main_logger;
            if (TextUtils.isDigitsOnly(pageId)) {
                if (PageNavigator.isRouteSupported(pageId)) {
                    PageNavigator.openPageByName(this.fragment.appContext, pageId);
                } else {
                    UrlDispatcher.getInstance().route(this.fragment.appContext, "cms://page_id=" + pageId).open();
                }
            } else if (this.fragment.appContext instanceof ActivityCMSTopic) {
                PageNavigator.openPageWithParam(this.fragment.appContext, pageId, "floor=0-" + index);
            } else if (this.fragment.appContext instanceof SecondKillActivity) {
                UrlDispatcher.getInstance().route(this.fragment.appContext, pageId).openWithTracking("floor=轮播图-" + index, "seckillid=" + this.fragment.model.getPid(), 1403);
            } else {
                PageNavigator.openPageWithParam(this.fragment.appContext, pageId, mainLogger);
            }
        }
    }
}
