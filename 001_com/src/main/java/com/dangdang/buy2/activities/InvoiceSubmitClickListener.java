/*
 * Click handler for sending an invoice by email: it builds an invoice submit request from the
 * detail activity's orderId and the text in the given EditText, and sends it asynchronously with
 * an InvoiceSubmitCallback that shows the reply and dismisses the dialog.
 */
package com.dangdang.buy2.activities;

import android.view.View;
import android.widget.EditText;

import com.dangdang.request.InvoiceSubmitRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class InvoiceSubmitClickListener implements View.OnClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  final InvoiceDetailActivity activity;
  final EditText text;

  InvoiceSubmitClickListener(InvoiceDetailActivity activity, EditText text) {
    this.activity = activity;
    this.text = text;
  }

  @Override
  public final void onClick(View v) {
    NBSActionInstrumentation.onClickEventEnter(v, this);
    if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect,false, 3644, new Class[]{View.class}, Void.TYPE).isSupported) {
      NBSActionInstrumentation.onClickEventExit();
      return;
    } else {
      InvoiceSubmitRequest request = new InvoiceSubmitRequest(this.activity.mContext);
      request.orderId = this.activity.orderId;
      // The email is read at click time, so whatever the field holds then is sent, with no format
      // check here.
      request.email = this.text.getText().toString();
      // The callback gets this listener, not the activity, and reaches the activity through it.
      request.asyncJsonRequest(new InvoiceSubmitCallback(this, request));
      NBSActionInstrumentation.onClickEventExit();
    }
  }
}
