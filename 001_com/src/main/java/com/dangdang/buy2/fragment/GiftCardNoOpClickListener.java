/*
 * A click listener whose handler makes only the paired instrumentation enter and exit calls and
 * takes no other action.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class GiftCardNoOpClickListener implements View.OnClickListener {

    final GiftCardListFragment fragment;

    GiftCardNoOpClickListener(final GiftCardListFragment giftCardListFragment) {
        this.fragment = giftCardListFragment;
    }

    @Override
    public final void onClick(View view) {
        // Enter is followed directly by exit, so the click is recorded and nothing else happens.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        NBSActionInstrumentation.onClickEventExit();
    }
}
