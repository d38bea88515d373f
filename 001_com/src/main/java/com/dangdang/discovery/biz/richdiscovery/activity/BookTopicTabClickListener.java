/*
 * Tab click listener for BookTopicActivity that moves the view pager to the clicked tab, doing
 * nothing while the pager is null.
 */
package com.dangdang.discovery.biz.richdiscovery.activity;

import com.dangdang.discovery.biz.richdiscovery.adapter.BookTopicTabAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BookTopicTabClickListener implements BookTopicTabAdapter.OnTabClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BookTopicActivity activity;

    BookTopicTabClickListener(BookTopicActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(int tabIndex) {
        if (PatchProxy.proxy(new Object[]{tabIndex}, this, changeQuickRedirect, false, 27231, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The tab index goes straight to setCurrentItem, so tab order must match the pager's page
        // order.
        if (activity.viewPager != null) {
            activity.viewPager.setCurrentItem(tabIndex);
        }
    }
}
