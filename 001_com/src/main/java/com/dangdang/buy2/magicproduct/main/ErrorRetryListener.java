/*
 * Connects the LimitFlowView refresh callback to the activity's error-layout click handler. A
 * retry from that view therefore takes the same path as tapping the error layout.
 */
package com.dangdang.buy2.magicproduct.main;

import com.dangdang.buy2.widget.LimitFlowView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ErrorRetryListener implements LimitFlowView.RefreshCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MagicProductActivity activity;

    ErrorRetryListener(MagicProductActivity magicProductActivity) {
        this.activity = magicProductActivity;
    }

    @Override
    public final void onRefresh() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16000, new Class[0], Void.TYPE).isSupported) {
            this.activity.errorLayoutOnClick();
        }
    }
}
