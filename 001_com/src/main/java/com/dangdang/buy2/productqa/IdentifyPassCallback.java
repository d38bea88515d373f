/*
 * Continues the answer flow after the identity check passes. When NextActionListener fires
 * doNextAction, it asks ProductQADetailActivity to request the user's answer status, so that
 * request waits until the check has succeeded.
 */
package com.dangdang.buy2.productqa;

import com.dangdang.buy2.identify.NextActionListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class IdentifyPassCallback implements NextActionListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ProductQADetailActivity activity;

    IdentifyPassCallback(ProductQADetailActivity productQADetailActivity) {
        activity = productQADetailActivity;
    }

    @Override
    public final void doNextAction() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18218, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        activity.requestAnswerStatus();
    }
}
