/*
 * Item-click listener for the collect list that opens a feed item's detail link, tagged with its
 * nav name as the floor. It acts only when the position is in range and the item's nav type is one
 * of the listed values.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.business.model.FeedInfo;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.OnItemClickListener;

public final class CommunityCollectItemClickListener implements OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommunityCollectActivity activity;

    CommunityCollectItemClickListener(CommunityCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(View v, int layoutResId, int position) {
        if (!PatchProxy.proxy(new Object[]{v, Integer.valueOf(layoutResId), Integer.valueOf(position)}, this, changeQuickRedirect, false, 3919, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            // The adapter null check and the bounds check protect the getItem call, so a negative
            // position, or one equal to or beyond getCount(), is ignored.
            if (activity.adapter != null && position >= 0 && position < activity.adapter.getCount()) {
                FeedInfo item = activity.adapter.getItem(position);
                if (!TextUtils.isEmpty(item.link_detail_url)) {
                    // Items with an empty link, or with a nav_type outside "1" to "6", do nothing.
                    // For example, nav_type "7" or null is ignored even when a link is present.
                    if ("1".equals(item.nav_type) || "2".equals(item.nav_type) || "3".equals(item.nav_type) || "4".equals(item.nav_type) || "5".equals(item.nav_type) || "6".equals(item.nav_type)) {
                        UrlDispatcher.getInstance().resolveAction(activity.mContext, item.link_detail_url).appendParams("floor=" + item.nav_name).navigate();
                    }
                }
            }
        }
    }
}
