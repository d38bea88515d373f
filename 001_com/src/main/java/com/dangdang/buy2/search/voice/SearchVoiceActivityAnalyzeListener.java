/*
 * Handles the click that ends recording on SearchVoiceActivity. It switches the activity's views
 * to the analyzing state and then tells the activity's recognizer to stop listening. Any result
 * then arrives through the listener passed to startListening. It reads and writes the activity's
 * package-private fields directly, so those fields must be set before this listener can be
 * clicked.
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
 * 停止录音并开始分析
 */
@NBSInstrumented
public final class SearchVoiceActivityAnalyzeListener
  implements View.OnClickListener
{
  /**
   * Passed to every PatchProxy.proxy call in this class.
   */
  public static ChangeQuickRedirect patchRedirect;
  final SearchVoiceActivity activity;

  SearchVoiceActivityAnalyzeListener(SearchVoiceActivity paramSearchVoiceActivity)
  {
    this.activity = paramSearchVoiceActivity;
  }

  @Override
  @SensorsDataInstrumented
  public final void onClick(View view)
  {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    // If PatchProxy reports the call as supported, the body is skipped. The instrumentation exit
    // and click tracking still run, so they stay paired with the enter call above.
    if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 22342, new Class[]{View.class}, Void.TYPE).isSupported) {
      NBSActionInstrumentation.onClickEventExit();
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
      return;
    }

    // The views change before stopListening, so the analyzing state shows as soon as the click is
    // handled.
    this.activity.statusText.setText("正在分析...");
    this.activity.loadingBar.setVisibility(View.VISIBLE);
    this.activity.endButton.setVisibility(View.GONE);

    // 结束
    this.activity.recognizer.stopListening();

    NBSActionInstrumentation.onClickEventExit();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
