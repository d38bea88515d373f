/*
 * Handles a click on the splash-product entry of the home index view. It logs an event through
 * AppLogger, then starts ActivitySplashProduct through UrlRouter instead of opening a URL. The
 * click is bracketed by NBSActionInstrumentation and reported to SensorsDataAutoTrackHelper,
 * whatever PatchProxy returns.
 */
package com.dangdang.buy2.widget;

import android.content.Intent;
import android.view.View;

import com.dangdang.buy2.activities.ActivitySplashProduct;
import com.dangdang.core.log.AppLogger;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class SplashProductEntryClick implements View.OnClickListener {
  public static ChangeQuickRedirect patchRedirect;
  
  final IndexViewMainFivePlus indexView;
  
  SplashProductEntryClick(IndexViewMainFivePlus indexView) {
    this.indexView = indexView;
  }
  
  @Override
  @SensorsDataInstrumented
  public final void onClick(View view) {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    if (!PatchProxy.proxy(new Object[] { view }, this, patchRedirect, false, 25399, new Class[] { View.class }, void.class).isSupported) {
      // Logging comes before navigation; the numeric arguments are passed through to AppLogger as
      // they stand.
      AppLogger.logEvent(this.indexView.context, 1002, 4605, "", 0);
      Intent intent = new Intent(this.indexView.context, ActivitySplashProduct.class);
      // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when the context is not an Activity.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      UrlRouter.startActivity(this.indexView.context, intent);
    } 
    NBSActionInstrumentation.onClickEventExit();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
