/*
 * Runnable that binds the LayoutInfo from a finished request to the header, hiding the mask and
 * showing the error state when no layout came back.
 */
package com.dangdang.buy2.widget;

import android.text.TextUtils;

import com.dangdang.buy2.model.LayoutInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HeaderLayoutUpdateTask implements Runnable {
    final HeaderDataCallback callback;

    HeaderLayoutUpdateTask(HeaderDataCallback callback) {
        this.callback = callback;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

	@Override
	public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21340, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LayoutInfo layout = (LayoutInfo) this.callback.result.getData();
        if (layout == null) {
            this.callback.header.hideMask();
            this.callback.header.showError();
            return;
        }
        // When forceRefresh is set and templetId is null or empty, it is set to "-102" on the
        // returned object before bindLayout is called with the request's data.
        if (this.callback.header.forceRefresh && TextUtils.isEmpty(layout.templetId)) {
            layout.templetId = "-102";
        }
        this.callback.header.bindLayout((LayoutInfo) this.callback.result.getData());
    }
}
