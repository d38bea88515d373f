/*
 * Logs the init result code of SearchVoiceWindow's recognizer. A code of 0 means success and does
 * nothing. Any other code only leaves an error log, and the window is not told.
 */
package com.dangdang.buy2.search.voice;

import com.iflytek.cloud.InitListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dangdang.core.log.AppLogger;

/**
 * SearchVoiceWindow 的语音识别初始化回调
 */
public final class SearchVoiceWindowInitListener
  implements InitListener
{
  public static ChangeQuickRedirect patchRedirect;
  final SearchVoiceWindow window;

  SearchVoiceWindowInitListener(SearchVoiceWindow paramSearchVoiceWindow)
  {
    this.window = paramSearchVoiceWindow;
  }

  @Override
  public final void onInit(int code)
  {
    if (PatchProxy.proxy(new Object[]{code}, this, patchRedirect, false, 22366, new Class[]{Integer.TYPE}, Void.TYPE).isSupported)
      return;

    if (code != 0)
      // 初始化失败
      AppLogger.error("初始化失败，错误码：" + code);
  }
}
