/*
 * Keeps a reference to its fragment, yet on a click it only brackets the event with the NBS
 * instrumentation enter and exit calls.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BookDeliveryCodeClickListener implements View.OnClickListener {
    final BookDeliveryCodeFragment fragment;

    BookDeliveryCodeClickListener(BookDeliveryCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Only the click tracking runs here
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // This exit pairs with the enter call above and closes the tracked click.
        NBSActionInstrumentation.onClickEventExit();
    }
}
