/*
 * Drives automatic loading of the message list from scroll events. When the visible range reaches
 * the end of the adapter and messageClass is not 1, it attaches a new FooterView, shows its
 * loading indicator, and fires footerClickListener as if the footer were tapped. In every other
 * scroll position it detaches any existing footer. The footer count, footerView and noMoreData
 * together stop a second footer from being added.
 */
package com.dangdang.buy2.activities;

import android.widget.AbsListView;

import com.meituan.robust.PatchProxy;

public final class MessageListScrollListener implements android.widget.AbsListView.OnScrollListener {
    public static com.meituan.robust.ChangeQuickRedirect changeRedirect;
    final MyMessageListActivity activity;

    MessageListScrollListener(MyMessageListActivity paramMyMessageListActivity) {
        this.activity = paramMyMessageListActivity;
    }

    @Override
    public final void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3) {
        if (PatchProxy.proxy(new Object[]{paramAbsListView, Integer.valueOf(paramInt1), Integer.valueOf(paramInt2), Integer.valueOf(paramInt3)}, this, changeRedirect, false, 3907, new Class[]{android.widget.AbsListView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Per AbsListView.OnScrollListener, paramInt1 is the first visible item, paramInt2 the
        // visible count, and paramInt3 the total. With first 15, visible 5 and an adapter count of
        // 20, 20 >= 20 gives atEnd. A list with a total of 0 is never at the end.
        boolean atEnd = (paramInt3 > 0)
                &&
                (paramInt1 + paramInt2 >= this.activity.adapter.getCount());

        if ((atEnd) && (this.activity.messageClass != 1)) {
            // An attached footer, a held footerView, or exhausted data stops here, so repeated
            // scroll events at the end start only one load.
            if ((this.activity.listView.getFooterViewsCount() != 0) || (this.activity.footerView != null) || (this.activity.noMoreData))
                return;
            this.activity.footerView = this.activity.new FooterView(this.activity, this.activity.footerClickListener);
            this.activity.listView.addFooterView(this.activity.footerView);
            this.activity.footerView.showLoadingIndicator();
            // The click listener is called directly to start loading without a tap.
            this.activity.footerClickListener.onClick(this.activity.footerView);
            return;
        }
        // Reached when the list is not at the end, or when messageClass is 1; any attached footer
        // is reset and removed.
        if ((this.activity.listView.getFooterViewsCount() <= 0) || (this.activity.footerView == null))
            return;
        this.activity.footerView.showMoreButton();
        this.activity.listView.removeFooterView(this.activity.footerView);
        this.activity.footerView = null;
    }

    @Override
    public final void onScrollStateChanged(AbsListView paramAbsListView, int paramInt) {
    }
}
