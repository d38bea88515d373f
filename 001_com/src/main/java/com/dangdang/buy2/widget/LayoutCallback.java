/*
 * Completion callback for a LayoutRequest. It clears the header's pending state, then posts
 * LayoutApplyRunnable when the error code is 0 and LayoutFallbackRunnable otherwise. Both outcomes
 * therefore run through the header's post queue.
 */
package com.dangdang.buy2.widget;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.LayoutRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LayoutCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final IndexViewHeader header;
    final LayoutRequest result;
    /**
     * Always true from this constructor. LayoutFallbackRunnable reads it to choose between
     * stopping the list scroll and showing the failure state.
     */
    final boolean useFallback;

    LayoutCallback(IndexViewHeader header, LayoutRequest result) {
        this.header = header;
        this.result = result;
        this.useFallback = true;
    }

    @Override // com.dangdang.request.ApiRequest2.RequestCallback
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25290, new Class[0], Void.TYPE).isSupported) {
            // Pending state is reset before the result is checked, so it clears on success and
            // failure alike.
            IndexViewHeader.resetPending(this.header);
            if (this.result.getErrorCode() == 0) {
                this.header.post(new LayoutApplyRunnable(this));
            } else {
                this.header.post(new LayoutFallbackRunnable(this));
            }
        }
    }
}
