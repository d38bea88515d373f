/*
 * Handles a tap by logging a tracked event, then having the gift card list fragment request its
 * batch-binding check. Paired instrumentation enter and exit calls bracket the handler, and exit
 * also runs before the patch-redirect early return.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Marks the class for the click instrumentation called in onClick.
 */
@NBSInstrumented
public final class GiftCardBackClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final GiftCardListFragment fragment;

    GiftCardBackClickListener(final GiftCardListFragment giftCardListFragment) {
        this.fragment = giftCardListFragment;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 10744, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        DebugLog.logEventDetailed(this.fragment.getContext(), 2352, 7721, "", "", 0, "");
        // Runs only after the event is logged, so the log is written even if this call fails.
        this.fragment.requestBatchBindCheck();
        NBSActionInstrumentation.onClickEventExit();
    }
}
