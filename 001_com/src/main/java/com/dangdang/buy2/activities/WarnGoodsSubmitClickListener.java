/*
 * Validates and sends a delivery reminder when the submit button is clicked. The phone field must
 * hold exactly 11 characters and the comment must not be empty; either failure shows the same
 * toast and sends nothing. Otherwise it builds a POST request with the order id, phone and
 * comment, and hands the reply to WarnGoodsSubmitCallback.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.DeliveryCommitRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class WarnGoodsSubmitClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final WarnGoodsActivity activity;

    WarnGoodsSubmitClickListener(WarnGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 5799, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // the phone number must have exactly 11 digits
        if (this.activity.phoneEdit.getText().length() != 11) {
            ToastManager.getInstance(this.activity.mContext).showText("请完整填写催货信息以便及时为您提供服务！");
        } else if (this.activity.commentEdit.getText().length() == 0) {
            ToastManager.getInstance(this.activity.mContext).showText("请完整填写催货信息以便及时为您提供服务！");
        } else {
            // Appending the empty string turns each Editable into a String for the request.
            DeliveryCommitRequest request = new DeliveryCommitRequest(this.activity.mContext, this.activity.orderId, this.activity.phoneEdit.getText() + "", this.activity.commentEdit.getText() + "");
            // With POST and toasts switched on, the request sends its fields in the body and may
            // show its own messages.
            request.setRequestPost(true);
            request.setShowToast(true);
            // The callback keeps the request so that it can read the response and tips once the
            // call returns.
            request.asyncRequest(new WarnGoodsSubmitCallback(this, request));
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
