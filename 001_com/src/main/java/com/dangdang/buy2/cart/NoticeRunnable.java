package com.dangdang.buy2.cart;

import android.text.TextUtils;

import com.dangdang.core.utils.ToastManager;

/**
 * Shows a cart notice as a toast, posted a moment after the cart answer that carried it.
 */
final class NoticeRunnable implements Runnable {
    final MonkeyCartActivity activity;
    final String message;

    NoticeRunnable(MonkeyCartActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        if (!activity.isFinishing() && !TextUtils.isEmpty(message)) {
            ToastManager.with(activity.mContext).show(message);
        }
    }
}
