/*
 * LayoutCallback posts this after a request that returns error code 0. It applies the returned
 * layout to the header on the header's queue, or shows the failure state when no layout came back.
 */
package com.dangdang.buy2.widget;

import android.text.TextUtils;

import com.dangdang.buy2.model.LayoutInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LayoutApplyRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final LayoutCallback callback;

    LayoutApplyRunnable(LayoutCallback layoutCallback) {
        this.callback = layoutCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25291, new Class[0], Void.TYPE).isSupported) {
            LayoutInfo info = this.callback.result.getLayoutInfo();
            // A successful request without layout info is handled like a failure: the mask is
            // hidden and the load-failed state is shown.
            if (info == null) {
                this.callback.header.hideMask();
                this.callback.header.showLoadFailed();
                return;
            }
            // In offline mode an empty or null templetId is replaced with "-102". The info object
            // is changed in place before the layout is loaded.
            if (this.callback.header.offlineMode && TextUtils.isEmpty(info.templetId)) {
                info.templetId = "-102";
            }
            this.callback.header.loadLayout(this.callback.result.getLayoutInfo());
        }
    }
}
