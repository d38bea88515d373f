/*
 * Click handler for ECardFragment's back-to-top button; it jumps the card list to its first item
 * and hides the button.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ScrollTopClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * The Fragment.
     */
    final ECardFragment fragment;

    /**
     * Instantiates a new Scroll top click listener.
     *
     * @param fragment the fragment
     */
    ScrollTopClickListener(ECardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Exit precedes the return so the enter/exit pair stays matched when a patch takes over.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 10652, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // scrollToPosition jumps to the item without animating.
        this.fragment.cardRecyclerView.scrollToPosition(0);
        // scrollOffset is reset together with the jump so the tracked offset matches position 0;
        // without this line it would keep the distance from before the jump.
        this.fragment.scrollOffset = 0;
        // The button is hidden right away because the list is now at the top.
        this.fragment.backToTop.setVisibility(View.GONE);
        NBSActionInstrumentation.onClickEventExit();
    }
}
