/*
 * Toggles the RadioButton given at construction whenever the view this listener is set on is
 * clicked, so the clicked view and the button can be different views in VerificationFragment. The
 * click is skipped when PatchProxy reports it as supported, and every exit closes the NBS click
 * event and reports the view to SensorsDataAutoTrackHelper.
 */
package com.dangdang.buy2.fragment;

import android.view.View;
import android.widget.RadioButton;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class RadioToggleListener implements View.OnClickListener {
   public static ChangeQuickRedirect patchRedirect;
  final VerificationFragment verificationFragment;
  final RadioButton radioButton;

  RadioToggleListener(VerificationFragment verificationfragment, RadioButton radiobutton) {
    verificationFragment = verificationfragment;
    radioButton         = radiobutton;
  }

  @Override
  @SensorsDataInstrumented
  public final void onClick(View view) {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    if (PatchProxy.proxy(new Object[] {
             view
    }, this, patchRedirect, false, 13227, new Class[] {
            android.view.View.class
    }, Void.TYPE).isSupported) {
      NBSActionInstrumentation.onClickEventExit();SensorsDataAutoTrackHelper.trackViewOnClick(view);
      return;
    }
    // RadioButton.toggle only checks an unchecked button. A checked one stays checked, so repeated
    // taps cannot clear it.
    radioButton.toggle();
    NBSActionInstrumentation.onClickEventExit();SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
