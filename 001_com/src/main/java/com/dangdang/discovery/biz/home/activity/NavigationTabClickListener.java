/*
 * Opens the destination of a tab tapped in the activity's navigation strip. The item is read from
 * the activity's current navigationAdapter, so the tab list is whatever FloorDataCallback last put
 * there.
 */
package com.dangdang.discovery.biz.home.activity;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.discovery.biz.home.model.NavigationInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Click listener for navigation tabs.
 */
public final class NavigationTabClickListener implements org.byteam.superadapter.OnItemClickListener {
    public static ChangeQuickRedirect patchRedirect;
  final NewDiscoveryActivity activity;

    NavigationTabClickListener(NewDiscoveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(View view, int layoutResId, int position) {
        if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(layoutResId), Integer.valueOf(position)}, this, patchRedirect, false, 31061, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The null check covers taps before the adapter exists; position 0 is skipped and, with 4
        // items, positions 1 to 3 are the only ones dispatched.
        if (this.activity.navigationAdapter != null && position > 0 && position < this.activity.navigationAdapter.getCount()) {
            NavigationInfo item = (NavigationInfo) this.activity.navigationAdapter.getItem(position);
            // Unlike the popup listener, nothing is dismissed after dispatching.
            UrlDispatcher.getInstance().resolveAction(this.activity.mContext, item.linUrl).setTrackInfo("tab=" + item.name).execute();
        }
    }
}
