package com.dangdang.buy2.activities;

/**
 * Runs on the activity's result handler once the shop search page (firstPageRequest) has
 * answered: closes the loading dialog and hands the page on as message 109.
 */
public final class DelayedPostTask implements Runnable {

    final DelayedPostCallback callback;

    DelayedPostTask(DelayedPostCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.dismissLoadingDialog();
        callback.activity.delayHandler.sendEmptyMessage(109);
    }
}
