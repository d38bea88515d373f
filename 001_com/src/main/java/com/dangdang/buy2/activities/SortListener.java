/*
 * Reacts to a sort choice on the collection page by storing the tag's display text as the sort
 * key, reloading products as a fresh load and logging the event with the tag title.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.widget.SortGroup;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 *  描述：排序的点击事件监听
 */
public final class SortListener implements SortGroup.OnSortClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CollectionActivity activity;

    SortListener(CollectionActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onSortSelected(int i, SortGroup.SortTag sortTag) {
        if (PatchProxy.proxy(new Object[] { i, sortTag }, this, patchRedirect, false, 2717, new Class[] {int.class, SortGroup.SortTag.class}, Void.TYPE).isSupported) {
            return;
        }

        activity.sortKey = sortTag.getDisplayText();
        activity.requestProducts(false);
        // The log call runs after the request is started and carries the tab title in its detail
        // string.
        DebugLog.logEventDetailed(activity, 1857, 5116
        , "", "", 0,"tab=" + sortTag.getTitle());
    }
}
