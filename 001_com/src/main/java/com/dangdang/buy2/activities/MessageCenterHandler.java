package com.dangdang.buy2.activities;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

/**
 * Shows the outcome of MyMessageCenter's requests on the main thread: 1, the checked tab's list has
 * been loaded (or failed: the list is then empty); 2, the mine tab has messages not yet seen.
 */
final class MessageCenterHandler extends Handler {
    final MyMessageCenter center;

    MessageCenterHandler(MyMessageCenter center) {
        super(Looper.getMainLooper());
        this.center = center;
    }

    @Override
    public void handleMessage(Message msg) {
        if (center.isFinishing() || center.adapter == null) {
            return;
        }
        if (msg.what == 1) {
            MyMessageCenter.dismissProgressDialog(center);
            center.adapter.notifyDataSetChanged();
            center.emptyView.setVisibility(center.messages.isEmpty() ? View.VISIBLE : View.GONE);
        } else if (msg.what == 2) {
            center.mineButton.setChecked(true);
        }
    }
}
