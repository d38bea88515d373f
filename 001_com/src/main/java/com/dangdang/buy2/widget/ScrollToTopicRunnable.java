/*
 * Runnable that scrolls the list by the more view's top plus the topic title's height over 500 ms,
 * storing that height in the view's totalCount.
 */
package com.dangdang.buy2.widget;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ScrollToTopicRunnable implements Runnable {
    public static ChangeQuickRedirect redirector;
    final IndexViewMainFivePlus view;

    ScrollToTopicRunnable(IndexViewMainFivePlus view) {
        this.view = view;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 21456, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.view.totalCount = this.view.moreView.findViewById(R.id.index_topic_title).getHeight();
        // Example: a top of 1200 and a title height of 80 scroll the list by 1280 pixels. A height
        // read before layout is 0, so only the top would count.
        this.view.listView.smoothScrollBy(this.view.moreView.getTop() + this.view.totalCount, 500);
    }
}
