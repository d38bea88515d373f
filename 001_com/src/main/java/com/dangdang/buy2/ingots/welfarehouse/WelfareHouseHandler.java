/*
 * Applies ActivityWelfareHouse's results to its index view, reading them from the activity's
 * indexTask and welfareTask when each message arrives.
 */
package com.dangdang.buy2.ingots.welfarehouse;

import android.os.Handler;
import android.os.Message;

/**
 * -100004 ends the refresh indicator and -100003 shows the index. -100002 and -100001 pass the
 * sign status to the index view's updateSignStatus and showLoginPopup.
 */
final class WelfareHouseHandler extends Handler {
    final ActivityWelfareHouse activity;

    WelfareHouseHandler(ActivityWelfareHouse activityWelfareHouse) {
        this.activity = activityWelfareHouse;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case -100004:
                // Both list cases skip the list call when the index view has no list view yet.
                if (this.activity.welfareIndexView.getListView() != null) {
                    this.activity.welfareIndexView.getListView().startRefresh();
                    return;
                }
                return;
            case -100003:
                this.activity.welfareIndexView.bindEntry(this.activity.indexTask.getWelfareIndex());
                // The index is always rebound; only an arg1 of 100 also calls startRefresh and
                // shows the success toast.
                if (message.arg1 == 100 && this.activity.welfareIndexView.getListView() != null) {
                    this.activity.welfareIndexView.getListView().startRefresh();
                    this.activity.showRefreshSuccessToast();
                }
                return;
            case -100002:
                this.activity.welfareIndexView.updateSignStatus(this.activity.welfareTask.getSignStatus());
                return;
            case -100001:
                this.activity.welfareIndexView.showLoginPopup(this.activity.welfareTask.getSignStatus());
                return;
            default:
                return;
        }
    }
}
