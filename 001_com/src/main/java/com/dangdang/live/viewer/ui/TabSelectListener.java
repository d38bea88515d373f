/*
 * Reacts to a tab selection in the viewer activity by switching to that tab. Only when the detail
 * exists and its status is 1 does it first log an analytics event naming the floor and the tab
 * title.
 */
package com.dangdang.live.viewer.ui;

import com.dangdang.buy2.widget.TabsView;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TabSelectListener implements TabsView.OnTabSelectedListener {

    public static ChangeQuickRedirect patchRedirect;
    final ViewerDetailsActivity activity;

    TabSelectListener(ViewerDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabSelected(int position) {
        if(PatchProxy.proxy(new Object[]{new Integer(position)}, this, patchRedirect, false, 35838, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        //事件埋点
        if (activity.detail != null && activity.detail.status == 1) {
            // position indexes tabTitles directly, so it must lie within that array's bounds.
            AppLogger.logEvent(activity, 21003, 24002, "", "", 0,
                    "floor=" + activity.getFloorName() + "#mode=normal#tab=" + activity
                            .tabTitles[position]);
        }
        activity.switchTab(position);
    }
}
