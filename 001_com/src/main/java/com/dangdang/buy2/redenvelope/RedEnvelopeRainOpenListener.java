/*
 * Handles taps on envelopes in the rain view: each tap is logged as event 7400 under the manager's
 * page id, and only a forced tap goes on to share-or-login.
 */
package com.dangdang.buy2.redenvelope;

import com.dangdang.buy2.redenvelope.view.RedEnvelopeItem;
import com.dangdang.buy2.redenvelope.view.RedEnvelopeView;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * redenvelope open 回调
 */
public final class RedEnvelopeRainOpenListener implements RedEnvelopeView.ClickListener {

    public static ChangeQuickRedirect changeRedirect;
    final RedEnvelopeRainActivity activity;

    RedEnvelopeRainOpenListener(RedEnvelopeRainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEnvelopeClicked(RedEnvelopeItem item, boolean force) {
        // PatchProxy takes its arguments as objects, so the boolean is passed as byte 1 or 0.
        if (PatchProxy.proxy(new Object[]{item, force ? (byte) 1 : (byte) 0}, this, changeRedirect, false, 22160, new Class[]{RedEnvelopeItem.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.logEvent(activity, RedEnvelopeManager.getInstance().getPageId(), 7400, "", "", 0, "");
        if (force) {
            activity.shareOrLogin();
        }
    }
}
