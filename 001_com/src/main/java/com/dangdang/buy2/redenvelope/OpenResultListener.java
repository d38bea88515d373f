/*
 * Click listener for envelopes in RedEnvelopeView. Every envelope click is logged as event 7400
 * under the current rain id, and the activity's showOpenResult is called only when the open flag
 * is true.
 */
package com.dangdang.buy2.redenvelope;

import com.dangdang.buy2.redenvelope.view.RedEnvelopeItem;
import com.dangdang.buy2.redenvelope.view.RedEnvelopeView;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 拆开信封监听
 */
public final class OpenResultListener implements RedEnvelopeView.ClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final RedEnvelopeRainActivity activity;

    OpenResultListener(RedEnvelopeRainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onEnvelopeClicked(RedEnvelopeItem item, boolean open) {

        // The boolean is passed to PatchProxy as byte 1 or 0, while the type array still lists
        // boolean.class for that slot.
        if (PatchProxy.proxy(new Object[]{item, open ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 18741,
                new Class[]{RedEnvelopeItem.class, boolean.class}, Void.TYPE).isSupported) {

            return;
        }
        DebugLog.logEventDetailed(activity, RedEnvelopeManager.getInstance().getRainId(), 7400, "", "", 0, "");
        if (open) {
            RedEnvelopeRainActivity.showOpenResult(activity);
        }
    }
}
