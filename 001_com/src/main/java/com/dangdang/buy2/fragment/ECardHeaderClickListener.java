/*
 * Handles a tap on the card page header: it logs a tracked event, then asks the owning card
 * fragment to show its clear-cart dialog. Paired instrumentation enter and exit calls bracket the
 * handler on every return path.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 头部区块点击事件监听器：上报点击后交给 ECardFragmentNew 处理
 */
@NBSInstrumented
public final class ECardHeaderClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final ECardFragmentNew fragment;

    ECardHeaderClickListener(final ECardFragmentNew ecfn) {
        this.fragment = ecfn;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 10706, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Exit runs before the early return so the enter call at the top stays paired.
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        DebugLog.logEventDetailed(fragment.mContext, 1894, 6917, "", "", 0, "");
        // This is a static helper on the fragment, so the listener passes in the fragment it was
        // built with.
        ECardFragmentNew.showClearCartDialog(fragment);
        NBSActionInstrumentation.onClickEventExit();
    }
}
