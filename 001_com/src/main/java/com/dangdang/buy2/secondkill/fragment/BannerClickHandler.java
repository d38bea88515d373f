/*
 * Handles taps on the seckill fragment's banner images by picking a link and opening it. The link
 * is the entry's pageId, or its linkUrl when pageId is empty. An all-digit link is opened as a CMS
 * page. Any other link is opened with a trace string that depends on which activity hosts the
 * fragment.
 */
package com.dangdang.buy2.secondkill.fragment;

import android.text.TextUtils;

import com.dangdang.buy2.activities.ActivityCMSTopic;
import com.dangdang.buy2.model.EntryView;
import com.dangdang.buy2.secondkill.activity.SecondKillActivity;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.ui.autoscrollview.adapter.ImagePagerAdapter;
import com.dangdang.model.Entry;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BannerClickHandler implements ImagePagerAdapter.OnImageClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Owning fragment. Its appContext, context and bannerAdapter are read at click time.
     */
    final SecondKillFragment fragment;

    BannerClickHandler(SecondKillFragment secondKillFragment) {
        this.fragment = secondKillFragment;
    }

    @Override
    public final void onClick(int i, Entry entry) {
        // When PatchProxy reports the call as supported, a patched implementation has already
        // handled it and the body below is skipped.
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i), entry}, this, patchRedirect, false, 22542, new Class[]{Integer.TYPE, Entry.class}, Void.TYPE).isSupported) {
            return;
        }
        // The cast requires every entry handed to this listener to be an EntryViewImage; any other
        // Entry type throws ClassCastException.
        EntryView.EntryViewImage entryViewImage = (EntryView.EntryViewImage) entry;
        String link = entryViewImage.pageId;
        if (TextUtils.isEmpty(link)) {
            link = entryViewImage.linkUrl;
        }
        String mainLogger = entryViewImage.main_logger;
        if (TextUtils.isDigitsOnly(link)) {
            if (UrlRouter.isDirectPage(link)) {
                UrlRouter.openDirectPage(this.fragment.appContext, link);
            } else {
                UrlDispatcher.getInstance().resolveAction(this.fragment.getContext(), "cms://page_id=" + link).start();
            }
        } else if (this.fragment.appContext instanceof ActivityCMSTopic) {
            UrlRouter.openLink(this.fragment.appContext, link, "floor=0-" + i);
        } else if (this.fragment.appContext instanceof SecondKillActivity) {
            UrlDispatcher.getInstance().resolveAction(this.fragment.getContext(), link).startWithTrace("floor=轮播图-" + i, "seckillid=" + this.fragment.bannerAdapter.getPid(), 1403);
        } else {
            UrlRouter.openLink(this.fragment.appContext, link, mainLogger);
        }
    }
}
