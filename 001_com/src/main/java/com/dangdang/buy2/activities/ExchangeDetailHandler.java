/*
 * Bound to the main looper, so the list and the toast are updated on the UI thread whichever
 * thread sends the messages.
 */
package com.dangdang.buy2.activities;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.ExchangeDetailInfo;

/**
 * Message loop of the ingot trade list: 0 shows a page (obj), 1 shows the failed request's
 * message and ends paging.
 */
final class ExchangeDetailHandler extends Handler {
    final ActivityExchangeDetail activity;

    ExchangeDetailHandler(ActivityExchangeDetail activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // obj must be an ExchangeDetailInfo, as ExchangeDetailCallback sends it; any other
                // type fails the cast.
                activity.showDetail((ExchangeDetailInfo) msg.obj);
                break;
            case 1:
                ToastManager.getInstance(activity).show(activity.detailRequest.getErrorMsg());
                // The error message is read from the same detailRequest, and then the footer is
                // taken off the list.
                ActivityExchangeDetail.removeFooter(activity.listView, activity.footerView);
                break;
            default:
                break;
        }
    }
}
