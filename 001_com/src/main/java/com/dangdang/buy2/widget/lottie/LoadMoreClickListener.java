/*
 * Handles clicks on the footer's more text by only reporting them. Each click is bracketed by the
 * instrumentation enter and exit calls plus a tracking call, and the patched early return and the
 * normal path both end with the same exit and tracking pair. onClick does not read the stored
 * footer reference.
 */
package com.dangdang.buy2.widget.lottie;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * A {@link View.OnClickListener} for the "more" text of the {@link LottieFooterView}; it does nothing besides tracking.
 */
@NBSInstrumented
public final class LoadMoreClickListener implements View.OnClickListener {
  public static ChangeQuickRedirect patchRedirect;
  final LottieFooterView footer;

  /**
   * The constructor is package-private, so only code in this package, such as the footer's
   * constructor, creates this listener.
   */
  LoadMoreClickListener(LottieFooterView footer) {
    this.footer = footer;
  }

  @Override
  @SensorsDataInstrumented
  public final void onClick(View v) {
    NBSActionInstrumentation.onClickEventEnter(v, this);
    if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 26667, new Class[]{View.class}, Void.TYPE).isSupported) {
      NBSActionInstrumentation.onClickEventExit();
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
      return;
    }
    NBSActionInstrumentation.onClickEventExit();
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
}
