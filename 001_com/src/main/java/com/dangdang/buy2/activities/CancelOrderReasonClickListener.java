/*
 * Click handler for a preset cancel reason. It clears and unfocuses the reason text box, hides the
 * soft keyboard and re-enables every option in the flow layout. It then disables the tapped option
 * so it shows as selected, and stores that option's text as defaultReason.
 */
package com.dangdang.buy2.activities;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Iterator;
import java.util.List;

@NBSInstrumented
public final class CancelOrderReasonClickListener  implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final CancelOrderActivity activity;
    final TextView reasonView;

    CancelOrderReasonClickListener(CancelOrderActivity paramCancelOrderActivity, TextView paramTextView) {
        this.activity = paramCancelOrderActivity;
        this.reasonView = paramTextView;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View paramView) {
        NBSActionInstrumentation.onClickEventEnter(paramView, this);
        if (PatchProxy.proxy(new Object[] {paramView}, this, changeQuickRedirect, false, 3681, new Class[] {View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
            return;
        }
        // The typed text must be emptied, because CancelOrderSubmitClickListener sends non-empty
        // typed text in place of defaultReason.
        this.activity.cancelEditText.setText("");
        this.activity.cancelEditText.clearFocus();
        InputMethodManager localInputMethodManager = (InputMethodManager)this.activity.getSystemService(this.activity.INPUT_METHOD_SERVICE);
        // The text box's window token identifies the window whose keyboard is hidden; flag 0 adds
        // no extra hide flags.
        localInputMethodManager.hideSoftInputFromWindow(this.activity.cancelEditText.getWindowToken(), 0);
        Iterator localIterator1 = this.activity.flowLayout.getLines().iterator();
        while (localIterator1.hasNext()) {
            Iterator localIterator2 = ((List)localIterator1.next()).iterator();
            while (localIterator2.hasNext()) {
                ((View)localIterator2.next()).setEnabled(true);
            }
        }
        this.reasonView.setEnabled(false);
        // Example: tapping an option whose text is "Ordered by mistake" sets defaultReason to that
        // text, and submit sends it while the box stays empty.
        this.activity.defaultReason = this.reasonView.getText().toString();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
    }
}
