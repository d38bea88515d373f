/*
 * Puts the owner's load-more footer into its busy state and then asks IndexViewMainFivePlus to
 * load more data. It reaches the owner through the ListScrollListener it was built with.
 */
package com.dangdang.buy2.widget;

import android.widget.Button;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ListLoadMoreRunnable implements Runnable {
    public static ChangeQuickRedirect changeRedirect;
    final ListScrollListener host;

    ListLoadMoreRunnable(ListScrollListener host) {
        this.host = host;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 21417, new Class[0], Void.TYPE).isSupported) {
            // Without a footer view, neither the UI change nor the load request happens.
            if (this.host.owner.moreView != null) {
                // 0 is View.VISIBLE and 8 is View.GONE, so the progress indicator appears and both
                // divider lines are removed from the layout.
                this.host.owner.moreView.findViewById(R.id.list_progress_more).setVisibility(0);
                this.host.owner.moreView.findViewById(R.id.left_line).setVisibility(8);
                this.host.owner.moreView.findViewById(R.id.right_line).setVisibility(8);
                ((Button)this.host.owner.moreView.findViewById(R.id.list_btn_more)).setText("正在加载您可能喜欢的宝贝");
                // The load starts only after the footer already shows its busy text and progress
                // indicator.
                IndexViewMainFivePlus.loadMoreData(this.host.owner);
            }
        }
    }
}
