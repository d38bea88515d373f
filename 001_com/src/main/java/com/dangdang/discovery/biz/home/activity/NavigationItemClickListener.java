/*
 * Opens the destination of a navigation entry chosen in the popup list and then closes the popup.
 * The adapter bound at construction supplies the items; the tap position is checked against its
 * range before an item is read and dispatched with a tab track label.
 */
package com.dangdang.discovery.biz.home.activity;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.discovery.biz.home.adapter.PopupNavigationAdapter;
import com.dangdang.discovery.biz.home.model.NavigationInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Click listener for navigation popup.
 */
public final class NavigationItemClickListener implements org.byteam.superadapter.OnItemClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final NewDiscoveryActivity activity;

    /**
     * The popup's own adapter; positions are checked against this adapter, not the activity's tab
     * strip adapter.
     */
    final PopupNavigationAdapter adapter;

    NavigationItemClickListener(NewDiscoveryActivity activity, PopupNavigationAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(View view, int layoutResId, int position) {
        if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(layoutResId), Integer.valueOf(position)}, this, patchRedirect, false, 31056, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Position 0 is never dispatched and neither is an index at or past the count: with 5
        // items, only positions 1 through 4 open a link and close the popup.
        if (position > 0 && position < this.adapter.getCount()) {
            NavigationInfo info = (NavigationInfo) this.adapter.getItem(position);
            // The tab name is appended to the track label, so an entry with a null name gives
            // "tab=null".
            UrlDispatcher.getInstance().resolveAction(this.activity.mContext, info.linUrl).setTrackInfo("tab=" + info.name).execute();
            // The popup is dismissed only after a valid dispatch; an ignored position leaves it
            // open.
            this.activity.dismissNavigationPopup();
        }
    }
}
