/*
 * Reloads the wish list when the footer is clicked, by calling back into the activity's
 * loadWishes; the listener holds nothing but the activity.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class WishFooterClickListener implements View.OnClickListener {

    final WishActivity activity;

    WishFooterClickListener(WishActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A supported PatchProxy result means the click was already handled, so the trace is
        // closed here before returning to keep enter and exit paired.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 5863, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        activity.loadWishes();
        NBSActionInstrumentation.onClickEventExit();
    }


    public static ChangeQuickRedirect patchRedirect;
}
