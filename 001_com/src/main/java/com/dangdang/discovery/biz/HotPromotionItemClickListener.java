/*
 * Opens the detail page of a tapped hot promotion item. It hands the item's detail URL to the URL
 * dispatcher, which resolves the URL to an action and performs it.
 */
package com.dangdang.discovery.biz;

import android.view.View;

import com.dangdang.business.model.FeedInfo;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.OnItemClickListener;

public final class HotPromotionItemClickListener implements OnItemClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final HotPromotionActivity activity;

    HotPromotionItemClickListener(HotPromotionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(View view, int viewType, int position) {
        if (PatchProxy.proxy(new Object[]{view, viewType, position}, this, patchRedirect, false, 30130, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Positions the adapter does not hold, such as -1 or one past the last item, are ignored
        // so getItem is never called with them.
        if (position < 0 || position >= activity.adapter.getCount()) {
            return;
        }
        // Items are cast to FeedInfo, and the link is passed on as it is, with no null or empty
        // check.
        FeedInfo entry = (FeedInfo) activity.adapter.getItem(position);
        String url = entry.link_detail_url;
        UrlDispatcher.getInstance().resolveAction(activity.mContext, url).perform();
    }
}
