/*
 * Receives speech-recognition callbacks for SearchVoiceActivity and mirrors them on its views.
 * Volume changes set the recording view's level, results go to
 * SearchVoiceActivity.onRecognizeResult, and errors reset the screen so recording can be started
 * again. Speech begin and end are only logged, and other engine events are ignored. Each callback
 * first lets PatchProxy take over and returns early if it does. The views it sets are the same
 * ones the record and analyze click listeners switch, so the states here must match theirs.
 */
package com.dangdang.buy2.search.voice;

import android.os.Bundle;
import android.view.View;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ToastManager;

/**
 * SearchVoiceActivity 的语音识别回调
 */
public final class SearchVoiceActivityRecognizerListener
  implements RecognizerListener
{
  public static ChangeQuickRedirect patchRedirect;
  final SearchVoiceActivity activity;

  SearchVoiceActivityRecognizerListener(SearchVoiceActivity paramSearchVoiceActivity)
  {
    this.activity = paramSearchVoiceActivity;
  }

  @Override
  public final void onVolumeChanged(int volume, byte[] data)
  {
    // The volume goes to setLevel unchanged, and the audio bytes in data are not used.
    if (PatchProxy.proxy(new Object[]{volume, data}, this, patchRedirect, false, 22340, new Class[]{Integer.TYPE, byte[].class}, Void.TYPE).isSupported)
      return;

    // 更新音量
    this.activity.recordingView.setLevel(volume);
  }

  @Override
  public final void onBeginOfSpeech()
  {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22336, new Class[0], Void.TYPE).isSupported)
      return;

    // Begin and end of speech only write a log line; nothing on screen changes.
    AppLogger.error("开始说话");
  }

  @Override
  public final void onEndOfSpeech()
  {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22338, new Class[0], Void.TYPE).isSupported)
      return;

    AppLogger.error("结束说话");
  }

  @Override
  public final void onResult(RecognizerResult result, boolean isLast)
  {
    // isLast is not checked, so onRecognizeResult gets every result callback, final or not.
    if (PatchProxy.proxy(new Object[]{result, Byte.valueOf(isLast ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 22339, new Class[]{RecognizerResult.class, Boolean.TYPE}, Void.TYPE).isSupported)
      return;

    AppLogger.error("成功");

    // 成功，处理结果
    SearchVoiceActivity.onRecognizeResult(this.activity, result);
  }

  @Override
  public final void onError(SpeechError paramSpeechError)
  {
    if (PatchProxy.proxy(new Object[]{paramSpeechError}, this, patchRedirect, false, 22337, new Class[]{SpeechError.class}, Void.TYPE).isSupported)
      return;


    // 显示错误
    AppLogger.error("出错：" + paramSpeechError.getPlainDescription(true));
    // Only an audio recording error shows the permission hint. 17 is Gravity.CENTER.
    if (paramSpeechError.getErrorCode() == ErrorCode.ERROR_AUDIO_RECORD)
      ToastManager.getInstance(this.activity.mContext).show("请打开相应功能权限", 3500, 17);
    // Every error resets the views, whatever its code; only the toast above depends on the code.
    // The loading bar and recording view are hidden, and the end and start buttons are shown,
    // which undoes both the record click and the analyze click.
    this.activity.statusText.setText("未能识别，请重新记录");
    this.activity.loadingBar.setVisibility(View.GONE);
    this.activity.endButton.setVisibility(View.VISIBLE);
    this.activity.startButton.setVisibility(View.VISIBLE);
    this.activity.recordingView.setVisibility(View.GONE);
  }

  /**
   * Other engine events are ignored.
   */
  @Override
  public final void onEvent(int paramInt1, int paramInt2, int paramInt3, Bundle paramBundle)
  {
  }
}
