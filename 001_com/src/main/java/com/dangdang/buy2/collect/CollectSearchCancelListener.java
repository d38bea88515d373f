/*
 * Closes the collect search dialog fragment when its cancel view is tapped. The dismiss sits
 * inside the same instrumentation enter and exit calls and patch hook used by the other click
 * listeners.
 */
package com.dangdang.buy2.collect;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 点击后关闭搜索dialog的监听器
 */
@NBSInstrumented
public final class CollectSearchCancelListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CollectSearchDialogFragment fragment;

    CollectSearchCancelListener(CollectSearchDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a patch handles the click, exit is still reported before returning, so the
        // instrumentation calls stay balanced on both paths.
        if (PatchProxy.proxy(
                new Object[]{v}, this, changeQuickRedirect, false,
                9357, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        fragment.dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }
}
