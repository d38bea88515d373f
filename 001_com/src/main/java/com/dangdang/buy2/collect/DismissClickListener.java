/*
 * Click listener for the popup's backdrop view; a tap closes the popup through its animated
 * dismiss, which reports the current selectedItem with the trigger flag false.
 */
package com.dangdang.buy2.collect;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class DismissClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CollectFilterPopup popup;

    DismissClickListener(CollectFilterPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Exit is called on both return paths, so each click event recorded by the instrumentation
        // is closed.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 9317, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        popup.dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }
}
