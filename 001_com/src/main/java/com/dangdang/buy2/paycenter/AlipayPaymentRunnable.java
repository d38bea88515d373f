/*
 * Runs an Alipay payment with the order string held in PayCenterData and posts the returned result
 * map, tagged what = 1000, to the activity's AlipayResultHandler. Because payV2 blocks until
 * Alipay returns, this runnable has to run on a worker thread. The handler then receives the map
 * on its own looper.
 */
package com.dangdang.buy2.paycenter;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.dangdang.model.PayCenterData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public final class AlipayPaymentRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final DDPayCenterActivity activity;
    final PayCenterData data;
    final DDPayCenterActivity.AlipayResultHandler callback;

    AlipayPaymentRunnable(final DDPayCenterActivity activity, final PayCenterData data, final DDPayCenterActivity.AlipayResultHandler callback) {
        super();
        this.activity = activity;
        this.data = data;
        this.callback = callback;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20524, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Blocking Alipay call; the result map is handed back to the activity's handler
        final PayTask payTask = new PayTask(this.activity);
        // The second argument true asks the Alipay SDK to show its own loading UI while the call
        // is pending.
        final Map<String, String> payV2 = payTask.payV2(this.data.aliMsg, true);
        final Message message = new Message();
        message.what = 1000;
        message.obj = payV2;
        this.callback.sendMessage(message);
    }
}
