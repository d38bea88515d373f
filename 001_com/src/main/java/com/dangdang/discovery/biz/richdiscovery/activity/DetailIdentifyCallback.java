/*
 * Reacts to a certification check telling the user to proceed by opening the comment input on
 * RichDetailActivity.
 */
package com.dangdang.discovery.biz.richdiscovery.activity;

import com.dangdang.buy2.identify.CertificationCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DetailIdentifyCallback implements CertificationCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RichDetailActivity activity;

    DetailIdentifyCallback(RichDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProceed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27320, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        activity.showCommentInput(null);
    }
}
