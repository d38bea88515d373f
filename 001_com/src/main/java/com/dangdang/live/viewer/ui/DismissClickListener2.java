/*
 * Click handler that closes the gift list dialog it was built with.
 */
package com.dangdang.live.viewer.ui;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class DismissClickListener2 implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final GiftListDialogFragment fragment;

    DismissClickListener2(GiftListDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // If the patch proxy handles the click, dismiss is skipped. On both paths onClickEventExit
        // is called once, matching the onClickEventEnter made at entry.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 30870, new Class[]{View.class}, Void.TYPE)
                .isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        fragment.dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }
}
