/*
 * Computes the want-read detail screen's minOffset from view heights read when the task runs.
 * Before layout all heights are 0, so the value is only meaningful after the views are measured.
 */
package com.dangdang.discovery.biz.richdiscovery.activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MeasureHeightTask implements Runnable {

    public static ChangeQuickRedirect redirectHolder;
    final RichWantReadDetailActivity activity;

    MeasureHeightTask(RichWantReadDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, redirectHolder, false, 27353, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        int appBarHeight = this.activity.appBarLayout.getHeight();
        int toolbarHeight = this.activity.titleText.getHeight();
        int titleHeight = this.activity.headerText.getHeight();
        // App bar height left after the title and header texts, e.g. 600 - 150 - 100 = 350.
        this.activity.minOffset = (appBarHeight - toolbarHeight) - titleHeight;
    }
}
