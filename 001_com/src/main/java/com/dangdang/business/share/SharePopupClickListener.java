/*
 * Dispatches clicks inside SharePopupWindow2. Taps on the panel or cancel view close the popup.
 * Taps on a channel view resolve that view's channel, prepare and run the share for the popup's
 * shareInfo, and then dismiss the popup.
 */
package com.dangdang.business.share;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SharePopupClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final SharePopupWindow2 popup;

    SharePopupClickListener(SharePopupWindow2 popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 1407, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        final int viewId = v.getId();
        // Panel and cancel taps use dismissSafely and return before any share check is made.
        if (SharePopupWindow2.isPanelOrCancel(viewId)) {
            popup.dismissSafely();
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // When hasUdidError reports a problem, the click ends with the popup still open and
        // nothing shared.
        if (popup.hasUdidError(popup.shareInfo)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The channel is resolved once and passed to both prepareShare and share, so both calls
        // act on the same channel; prepareShare runs before share.
        SharePopupWindow2.ShareChannel channel = popup.getChannel(viewId);
        popup.prepareShare(popup.shareInfo, channel);
        popup.share(popup.shareInfo, channel);
        popup.dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }
}
