/*
 * Opens the link of a tapped ad. The position reported by the list selects an entry from the
 * activity's ad adapter, and that entry's link goes to the URL dispatcher with floor tracking info
 * attached.
 */
package com.dangdang.live.viewer.ui;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.live.model.ViewerDetailEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.OnItemClickListener;

/**
 * 广告Item跳转
 */
public final class AdItemClickListener implements OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ViewerDetailsActivity activity;

    AdItemClickListener(ViewerDetailsActivity act) {
        activity = act;
    }

    @Override
    public void onItemClick(View view, int viewType, int postion) {
        // When an installed hot patch handles this call, the body below is skipped.
        if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(viewType), Integer.valueOf(postion)}, this, changeQuickRedirect, false, 35858, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ViewerDetailEntity.AdJsonEntity entity = activity.adListAdapter.getItem(postion);
        String link = entity.link;
        // Track info reads floor=<current floor name>#mode=normal.
        UrlDispatcher.getInstance().resolveAction(activity.mContext, link).withTrackInfo("floor=" + activity.getFloorName() + "#mode=normal").start();
    }
}
