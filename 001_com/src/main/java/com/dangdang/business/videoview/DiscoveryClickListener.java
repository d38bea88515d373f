/*
 * Forwards each click to the owning DiscoveryInteractiveView's clickListener, and wraps every
 * click in enter and exit instrumentation calls plus a click-tracking call.
 */
package com.dangdang.business.videoview;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 *
 * 将点击事件转发给外部监听器
 * 
 */
@NBSInstrumented
public final class DiscoveryClickListener implements android.view.View.OnClickListener {
  public static ChangeQuickRedirect patchRedirect;
  /**
   * This is the owning view, whose clickListener is read on every click, so a listener set after
   * construction still receives clicks.
   */
  final DiscoveryInteractiveView view;

  DiscoveryClickListener(DiscoveryInteractiveView discoveryInteractiveView) {
    this.view = discoveryInteractiveView;
  }

  @Override
  @SensorsDataInstrumented
  public final void onClick(View view) {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    // When a patch takes over this method, the proxy reports isSupported and forwarding is
    // skipped, but the exit and tracking calls still run so the enter call is matched.
    if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 2619, new Class[]{View.class}, Void.TYPE).isSupported) {
      com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
      return;
    }
    // With no listener set, the click is only instrumented and tracked.
    if (this.view.clickListener != null) {
      this.view.clickListener.onClick(view);
    }
    com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
