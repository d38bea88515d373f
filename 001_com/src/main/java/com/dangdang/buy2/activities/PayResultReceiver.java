/*
 * Handles a payment-result broadcast: while the owning WebActivity waits on a payment, it releases
 * the progress display and reloads the current page with an outcome flag added to the URL.
 */
package com.dangdang.buy2.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PayResultReceiver extends BroadcastReceiver {
    public static ChangeQuickRedirect changeQuickRedirect;
    final WebActivity activity;

    PayResultReceiver(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // When a hot patch handles this call, the body below is skipped.
        if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 5841,
                new Class[]{Context.class, Intent.class}, void.class).isSupported) {
            return;
        }
        // Broadcasts that arrive when no payment is pending are ignored; the progress controller
        // must be set whenever this flag is true.
        if (activity.isPayPending) {
            activity.payProgressController.release();
            activity.payProgressController = null;
            com.dangdang.buy2.paycenter.PayResult payResult =
                    new com.dangdang.buy2.paycenter.PayResult(intent.getStringExtra("isSuccess"));
            String strRet = payResult.resultStatus;
            try {
                // Only the exact status "9000" counts as success: "9000" reloads with
                // "&op=ok&ref=pay", while "6001" or an empty status reloads with "&op=fail".
                if (!TextUtils.isEmpty(strRet) && strRet.length() > 3 && strRet.equals("9000")) {
                    activity.webView.loadUrl(activity.webView.getUrl() + "&op=ok&ref=pay");
                } else {
                    activity.webView.loadUrl(activity.webView.getUrl() + "&op=fail");
                }
            } catch (Exception e) {
                // Any exception thrown in the try block also leads to the fail reload.
                e.printStackTrace();
                activity.webView.loadUrl(activity.webView.getUrl() + "&op=fail");
            }
        }
    }
}
