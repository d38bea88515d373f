/*
 * Dismisses the fragment's index popup on click, then resets the index tab through a static helper
 * on PintuanHomeFragment. The listener reads fragment.indexPopup directly, so the popup must exist
 * before this view can be clicked.
 */
package com.dangdang.buy2.pintuan;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class DismissClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final PintuanHomeFragment fragment;

    DismissClickListener(PintuanHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A supported patch result ends the click early, and the exit hook still pairs with the
        // enter call above.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 17567, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        fragment.indexPopup.dismiss();
        // The fragment is passed in as an argument because resetIndexTab is static.
        PintuanHomeFragment.resetIndexTab(fragment);
        NBSActionInstrumentation.onClickEventExit();
    }
}
