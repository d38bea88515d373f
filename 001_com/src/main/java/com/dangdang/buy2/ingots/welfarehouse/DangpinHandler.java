/*
 * Handles the message that DangpinRefreshCallback posts after a successful page request of
 * ActivitySuperDangpin. It counts the page, stores the page count, shows the page data and decides
 * whether paging continues.
 */
package com.dangdang.buy2.ingots.welfarehouse;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class DangpinHandler extends Handler {
    final ActivitySuperDangpin activity;

    DangpinHandler(ActivitySuperDangpin activitySuperDangpin) {
        this.activity = activitySuperDangpin;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case -10001:
                this.activity.page++;
                this.activity.currentCount = this.activity.pageRequest.getPageData().page_count;
                this.activity.showDanpinList(this.activity.pageRequest.getPageData());
                // page goes up by one per success and is compared with page_count. With page_count
                // 3, page 3 keeps the footer visible, and page 4 hides and removes it.
                if (this.activity.currentCount >= this.activity.page) {
                    this.activity.footerView.setVisibility(View.VISIBLE);
                    return;
                } else {
                    this.activity.footerView.setVisibility(View.GONE);
                    this.activity.removeFooter();
                    return;
                }
            default:
                return;
        }
    }
}
