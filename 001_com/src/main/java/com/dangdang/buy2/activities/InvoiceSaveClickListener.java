/*
 * Builds and sends an InvoiceSaveRequest when clicked, taking the order id from the
 * InvoiceDetailActivity and the title from an EditText. The request runs asynchronously. Its
 * completion is handled by InvoiceSaveCallback, which reaches the activity's context and dialog
 * through this listener's activity field.
 */
package com.dangdang.buy2.activities;

import android.view.View;
import android.widget.EditText;

import com.dangdang.request.InvoiceSaveRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class InvoiceSaveClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final InvoiceDetailActivity activity;

    /**
     * The field's text is read only at click time, so whatever the user typed before tapping is
     * what gets sent.
     */
    final EditText editText;

    InvoiceSaveClickListener(InvoiceDetailActivity activity,EditText editText){
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(final View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When redirected, no request is built or sent, but the click instrumentation is still
        // closed before returning.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4796, new Class[]{View.class}, Void.TYPE)
                .isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // A new request is created per click. Repeated taps send separate requests, each with its
        // own callback.
        final InvoiceSaveRequest saveRequest = new InvoiceSaveRequest(activity.mContext);
        saveRequest.orderId = activity.orderId;
        // The current contents are sent as typed; an empty field sends an empty title.
        saveRequest.invoiceTitle = editText.getText().toString();
        // The callback gets this listener and the request, so it can read the error message and
        // reach the activity's dialog after completion.
        saveRequest.asyncJsonRequest(new InvoiceSaveCallback(this, saveRequest));

        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
