/*
 * Closes SearchVoiceActivity when its view is clicked. The finish call is wrapped in the same
 * instrumentation enter and exit and the same PatchProxy check as the other click listeners here.
 */
package com.dangdang.buy2.search.voice;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 关闭 SearchVoiceActivity
 */
@NBSInstrumented
public final class SearchVoiceActivityCloseListener
  implements View.OnClickListener
{
  public static ChangeQuickRedirect patchRedirect;

  final SearchVoiceActivity activity;

  SearchVoiceActivityCloseListener(SearchVoiceActivity paramSearchVoiceActivity)
  {
    this.activity = paramSearchVoiceActivity;
  }

  @Override
  @SensorsDataInstrumented
  public final void onClick(View view)
  {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    // When PatchProxy handles the call, finish is skipped. The exit and tracking calls still run,
    // so the enter above is always closed.
    if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 22341, new Class[]{View.class}, Void.TYPE).isSupported) {
      NBSActionInstrumentation.onClickEventExit();
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
      return;
    }

    // finish only asks the activity to close, so the tracking calls below still run in this
    // handler.
    this.activity.finish();

    NBSActionInstrumentation.onClickEventExit();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
