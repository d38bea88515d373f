/*
 * Opens the link of a tapped banner entry. onItemClick checks the position against items, casts
 * the entry to PitStyleItem and passes its linkUrl to UrlDispatcher. The dispatch uses the banner
 * view's context and one key as both the page key and the tracking key.
 */
package com.dangdang.buy2.home.view;

import com.dangdang.buy2.home.floor.PitStyleItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.ui.autoscrollview.adapter.CommonBannerAdapter;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 轮播项点击，按链接跳转
 */
public final class BannerItemClickListener implements CommonBannerAdapter.OnItemClickListener {

    /**
     * Patch hook handed to PatchProxy.proxy; when a patch reports the call as supported, the
     * method returns before its own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    final HomeBigColumnBannerView bannerView;
    final List items;

    BannerItemClickListener(HomeBigColumnBannerView view, List list) {
        this.bannerView = view;
        this.items = list;
    }

    @Override
    public final void onItemClick(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 14404, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // A negative position, one past the end, or any position on an empty list is ignored
        // rather than throwing.
        if (position < 0 || position >= ListUtils.size(items)) {
            return;
        }

        PitStyleItem pit = (PitStyleItem) items.get(position);
        String key = pit.getKey();
        // Non-empty crowd info is appended after a '#': key "k1" with crowdInfo "c2" becomes
        // "k1#c2".
        if (!StringUtils.isEmpty(pit.crowdInfo)) {
            key = key + "#" + pit.crowdInfo;
        }
        UrlDispatcher.getInstance().resolveAction(bannerView.getContext(), pit.linkUrl).withPageKey(key).withTrackKey(key).dispatch();

    }
}
