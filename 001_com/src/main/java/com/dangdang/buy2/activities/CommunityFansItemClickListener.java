/*
 * Opens the personal community page of the user behind a tapped row in the fans or follow list.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.model.CommunityFansFollow;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.OnItemClickListener;

public final class CommunityFansItemClickListener implements OnItemClickListener {
    CommunityFansItemClickListener(CommunityFansFollowActivity activity) {
        this.activity = activity;
    }

    final CommunityFansFollowActivity activity;
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void onItemClick(View view, int viewType, int position) {
        if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(viewType), Integer.valueOf(position)}, this, patchRedirect, false, 2806, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // isFollowList picks the id: the item's focused_cust_id on a follow list, otherwise its
        // fans_cust_id. The id is appended directly after cust_id= in the route, and position must
        // be a valid adapter index.
        UrlDispatcher.getInstance().route(activity.mContext, "mycommunity://cust_id=" + (activity.isFollowList ? activity.adapter.getItem(position).focused_cust_id : activity.adapter.getItem(position).fans_cust_id)).navigate();
    }
}
