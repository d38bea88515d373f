/*
 * Starts recording when the start view on SearchVoiceActivity is clicked. It logs a click event,
 * switches the views into the recording state, calls the activity's configureRecognizer, and then
 * starts listening with the activity's recognizer listener. If the engine returns a non-zero code
 * or anything throws, the recording view is hidden and the start button is shown again.
 */
package com.dangdang.buy2.search.voice;

import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 开始录音
 */
@NBSInstrumented
public final class SearchVoiceActivityRecordListener
  implements View.OnClickListener
{
  public static ChangeQuickRedirect patchRedirect;

  final SearchVoiceActivity activity;

  SearchVoiceActivityRecordListener(SearchVoiceActivity paramSearchVoiceActivity)
  {
    this.activity = paramSearchVoiceActivity;
  }

  @Override
  @SensorsDataInstrumented
  public final void onClick(View view)
  {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 22343, new Class[]{View.class}, Void.TYPE).isSupported) {
      NBSActionInstrumentation.onClickEventExit();
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
      return;
    }

    // The event is logged before the try block, so it is counted even when starting fails.
    AppLogger.logEvent(view.getContext(), 1504, 5112, "", "", 0, "");

    // Any Throwable from the view updates or the engine is printed and the start button is shown
    // again; the instrumentation exit below still runs.
    try
    {
      this.activity.statusText.setText("正在录音...");
      this.activity.startButton.setVisibility(View.GONE);
      this.activity.recordingView.setVisibility(View.VISIBLE);

      // Runs on every click, after the views change and before startListening. If it throws, the
      // catch below restores the start button.
      this.activity.configureRecognizer();

      int ret = this.activity.recognizer.startListening(this.activity.recognizerListener);
      // A non-zero code means listening did not start. It is logged, and the views leave the
      // recording state.
      if (ret != 0) {
        // On this path the status text keeps its recording message; only the two views are
        // switched back.
        AppLogger.error("听写失败,错误码：" + ret);
        this.activity.recordingView.setVisibility(View.GONE);
        this.activity.startButton.setVisibility(View.VISIBLE);
      }

    } catch (Throwable e1) {
      // Unlike the non-zero-code path, this path also replaces the status text with a retry
      // message.
      e1.printStackTrace();
      this.activity.recordingView.setVisibility(View.GONE);
      this.activity.startButton.setVisibility(View.VISIBLE);
      this.activity.statusText.setText("录音启动失败，请重试");
    }

    NBSActionInstrumentation.onClickEventExit();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
