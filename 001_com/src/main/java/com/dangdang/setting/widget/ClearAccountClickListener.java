/*
 * Empties the account input field of the InputAccountView it was built with whenever the bound
 * view is clicked. Each click is wrapped in NBSActionInstrumentation enter and exit calls and
 * reported through SensorsDataAutoTrackHelper, on both the patched and the normal path.
 */
package com.dangdang.setting.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ClearAccountClickListener implements View.OnClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;

  final InputAccountView accountView;

  ClearAccountClickListener(InputAccountView accountView) {
    this.accountView = accountView;
  }

  @Override @SensorsDataInstrumented public final void onClick(View view) {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    // When PatchProxy reports the call as supported, its result stands in for the body, but the
    // exit and tracking calls still run so the enter call above stays paired.
    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 38395, new Class[]{View.class}, Void.TYPE).isSupported) {
      NBSActionInstrumentation.onClickEventExit();
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
      return;
    }
    accountView.accountInput.setText("");
    NBSActionInstrumentation.onClickEventExit();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
