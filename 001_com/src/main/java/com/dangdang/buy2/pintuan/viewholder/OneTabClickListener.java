/*
 * Tap handler that a PinTuanOneTabIndexViewHolder attaches to a tab's root layout; it hands that
 * bind's tab entry to the callback, with 0 as the second argument. A new instance is made on each
 * bind, so it carries the entry and callback of that bind.
 */
package com.dangdang.buy2.pintuan.viewholder;

import android.view.View;

import com.dangdang.buy2.pintuan.model.TabsResponse;
import com.dangdang.utils.ResultCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class OneTabClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final PinTuanOneTabIndexViewHolder holder;
    final ResultCallback2 callback;
    final TabsResponse.TabEntry item;

    OneTabClickListener(PinTuanOneTabIndexViewHolder pinTuanOneTabIndexViewHolder, ResultCallback2 callback, TabsResponse.TabEntry tabEntry) {
        this.holder = pinTuanOneTabIndexViewHolder;
        this.callback = callback;
        this.item = tabEntry;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        Class[] clsArr = {View.class};
        // A handled patch call still records the exit before returning.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 17710, clsArr, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // callback is not null-checked, so bindItem must have been given a non-null callback.
        this.callback.callback(this.item, 0);
        NBSActionInstrumentation.onClickEventExit();
    }
}
