/*
 * When the popup is dismissed, cancels any running recognition and then destroys the window's
 * recognizer. Any Throwable from either call is printed and swallowed, so the dismiss still
 * completes.
 */
package com.dangdang.buy2.search.voice;

import android.widget.PopupWindow;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 弹出框关闭时释放语音识别
 */
public final class SearchVoiceWindowDismissListener
  implements PopupWindow.OnDismissListener
{
  public static ChangeQuickRedirect patchRedirect;
  final SearchVoiceWindow window;

  SearchVoiceWindowDismissListener(SearchVoiceWindow paramSearchVoiceWindow)
  {
    this.window = paramSearchVoiceWindow;
  }

  @Override
  public final void onDismiss()
  {

    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22373, new Class[0], Void.TYPE).isSupported)
      return;

    try
    {
      // cancel runs before destroy. If cancel throws, destroy is skipped and only the stack trace
      // is printed.
      this.window.recognizer.cancel();
      this.window.recognizer.destroy();
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }
}
