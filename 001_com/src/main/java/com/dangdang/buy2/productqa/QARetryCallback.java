/*
 * Retry hook for the product Q&A screen. When the next action fires, it reopens the question page
 * through the activity, unless PatchProxy reports the call as supported.
 */
package com.dangdang.buy2.productqa;

import com.dangdang.buy2.identify.NextActionListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class QARetryCallback implements NextActionListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ProductQAActivity activity;
    QARetryCallback(ProductQAActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doNextAction() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18181, new Class[0], Void.TYPE).isSupported) return;
        this.activity.openQuestionPage();
    }

}
