/*
 * Submit click handler for CheckoutFragmentB that asks the presenter to submit the order only when
 * the checkout button shows non-empty text.
 */
package com.dangdang.buy2.checkout.viewmodel.fragments;

import android.annotation.SuppressLint;
import android.view.View;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SubmitClickListenerB implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CheckoutFragmentB fragment;

    SubmitClickListenerB(CheckoutFragmentB fragment) {
        this.fragment = fragment;
    }

    @SuppressLint("WrongConstant")
    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A patched replacement may handle the click. The exit call keeps instrumentation enter
        // and exit paired.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 9057, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Submission is blocked while the button label is empty, so an unlabelled button does
        // nothing. The presenter and checkoutButton must be non-null when the label has text.
        if (!CommonUtils.isEmptyString(fragment.checkoutButton.getText().toString())) {//checkoutButton的text不为空时才提交订单
            fragment.presenter.submitOrder();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
