/*
 * Click handler for the custom-reason option in the cancel screen's reason list. It re-enables
 * every option view in the flow layout, disables the tapped custom option to mark it as chosen,
 * moves focus to the reason text box and stores the custom marker in defaultReason, which
 * CancelOrderSubmitClickListener reads later.
 */
package com.dangdang.buy2.activities;

import android.view.View;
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
public final class CancelOrderDefaultReasonClickListener implements View.OnClickListener {

  public static ChangeQuickRedirect changeQuickRedirect;
  final CancelOrderActivity activity;
  final TextView selectedView;

  CancelOrderDefaultReasonClickListener(CancelOrderActivity paramCancelOrderActivity, TextView paramTextView) {
    this.activity = paramCancelOrderActivity;
    this.selectedView = paramTextView;
  }

  @SensorsDataInstrumented
  public final void onClick(View paramView) {
      NBSActionInstrumentation.onClickEventEnter(paramView, this);
      if (PatchProxy.proxy(new Object[] { paramView }, this, changeQuickRedirect, false, 3682, new Class[] { View.class }, Void.TYPE).isSupported) {
          NBSActionInstrumentation.onClickEventExit();
          SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
          return;
      }
      // getLines yields rows, each a list of option views; enabling every view first leaves only
      // one option disabled, and the disabled state serves as the selected look.
      Iterator localIterator1 = activity.flowLayout.getLines().iterator();
      while (localIterator1.hasNext()) {
          Iterator localIterator2 = ((List) localIterator1.next()).iterator();
          while (localIterator2.hasNext()) {
              ((View) localIterator2.next()).setEnabled(true);
          }
      }
      this.selectedView.setEnabled(false);
      // Unlike CancelOrderReasonClickListener, this keeps the typed text and requests focus, so
      // the user can type straight away.
      this.activity.cancelEditText.requestFocus();
      // "-1" marks a custom reason typed by the user
      this.activity.defaultReason = "-1";
      NBSActionInstrumentation.onClickEventExit();
      SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
  }
}
