/*
 * Click handler that opens the book-code activation screen from the delivery-code fragment. It
 * starts an explicit Intent for ActivationBookCodeActivity from the fragment's context.
 */
package com.dangdang.buy2.fragment;

import android.content.Intent;
import android.view.View;

import com.dangdang.buy2.activities.ActivationBookCodeActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BookDeliveryCodeClickListener2 implements View.OnClickListener {
    public static ChangeQuickRedirect redirector;
    final BookDeliveryCodeFragment fragment;

    BookDeliveryCodeClickListener2(BookDeliveryCodeFragment bookDeliveryCodeFragment) {
        this.fragment = bookDeliveryCodeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The enter call opens a click trace that both return paths close with onClickEventExit,
        // so any new early return must keep the exit call.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, redirector, false, 10403, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // No extras are passed, so the activation screen starts without input from this fragment.
        this.fragment.startActivity(new Intent(this.fragment.getContext(), ActivationBookCodeActivity.class));
        NBSActionInstrumentation.onClickEventExit();
    }
}
