package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.model.CommunityFansFollow;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.OnItemClickListener;

public final class CommunityFansFollowItemClickListener implements OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommunityFansFollowActivity activity;

    CommunityFansFollowItemClickListener(CommunityFansFollowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(View v, int layoutResId, int position) {
        if (!PatchProxy.proxy(new Object[]{v, Integer.valueOf(layoutResId), Integer.valueOf(position)}, this, changeQuickRedirect, false, 3932, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            // isFollowList selects the id field: focused_cust_id on the follow list and
            // fans_cust_id on the fans list. position goes to getItem without a range check, so it
            // must be a valid index.
            UrlDispatcher.getInstance().resolveAction(activity.mContext, "mycommunity://cust_id=" + (activity.isFollowList ? activity.adapter.getItem(position).focused_cust_id : activity.adapter.getItem(position).fans_cust_id)).navigate();
        }
    }
}
