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
public final class SearchVoiceWindowRecordListener
  implements View.OnClickListener
{
  public static ChangeQuickRedirect patchRedirect;
  final SearchVoiceWindow window;

  SearchVoiceWindowRecordListener(SearchVoiceWindow paramSearchVoiceWindow)
  {
    this.window = paramSearchVoiceWindow;
  }

  @Override
  @SensorsDataInstrumented
  public final void onClick(View view)
  {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 22375, new Class[]{View.class}, Void.TYPE).isSupported) {
      NBSActionInstrumentation.onClickEventExit();
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
      return;
    }

    // Logged before the try block, so the event is recorded even when starting fails.
    AppLogger.logEvent(view.getContext(), 1504, 5112, "", "", 0, "");

    // Any Throwable from the view updates or the engine is printed and the retry button is shown
    // again; the instrumentation exit below still runs.
    try
    {
      // 修改状态
      this.window.statusText.setText("正在录音...");
      this.window.retryButton.setVisibility(View.GONE);
      this.window.recordingView.setVisibility(View.VISIBLE);

      // 准备录音
      this.window.prepareRecording();

      // 讯飞开始监听
      int i = this.window.recognizer.startListening(this.window.recognizerListener);
      // A non-zero code means listening did not start. It is logged, and the views leave the
      // recording state.
      if (i != 0) {
        AppLogger.error("听写失败,错误码：" + i);
        showRetry();
      }

    } catch (Throwable e) {
      e.printStackTrace();
      showRetry();
    }

    NBSActionInstrumentation.onClickEventExit();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  private void showRetry()
  {
    this.window.recordingView.setVisibility(View.GONE);
    this.window.retryButton.setVisibility(View.VISIBLE);
  }
}
