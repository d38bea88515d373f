/*
 * Turns a tap on a navigation item into a route. It reads the NavigationInfo at the tapped
 * position in the activity's navigationAdapter, then navigates to its linUrl with the item's name
 * added as a tab parameter.
 */
package com.dangdang.discovery.biz.home.activity;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.discovery.biz.home.model2.NavigationInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.OnItemClickListener;

public final class TabNavigationClickListener implements OnItemClickListener {

    final NewDiscoveryActivity activity;

    TabNavigationClickListener(NewDiscoveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(View view, int viewType, int position) {
        if (PatchProxy.proxy(new Object[]{view, viewType, position}, this, changeQuickRedirect, false, 26586, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // A null adapter, position 0 and any position at or past the count all ignore the tap.
        // With 5 items, only positions 1 to 4 navigate.
        if (null != activity.navigationAdapter && position > 0 && position < activity.navigationAdapter.getCount()) {
            NavigationInfo info = (NavigationInfo) activity.navigationAdapter.getItem(position);
            // For an item named X, the appended parameter is the plain concatenation tab=X, with
            // no encoding done here.
            UrlDispatcher.getInstance().route(activity.mContext, info.linUrl).appendParams("tab=" + info.name).navigate();
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
