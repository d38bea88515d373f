/*
 * Posted by SearchVoiceResultRequestCallback to the activity's handler, so the recognized query is
 * set as the title on the handler's thread. The query is read from the callback's response when
 * this runs, not when it is posted.
 */
package com.dangdang.buy2.search.voice;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 显示识别出的搜索词
 */
public final class SearchVoiceResultTitleRunnable
  implements Runnable
{
  public static ChangeQuickRedirect patchRedirect;
  final SearchVoiceResultRequestCallback callback;

  SearchVoiceResultTitleRunnable(SearchVoiceResultRequestCallback paramSearchVoiceResultRequestCallback)
  {
    this.callback = paramSearchVoiceResultRequestCallback;
  }

  @Override
  public final void run()
  {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22353, new Class[0], Void.TYPE).isSupported)
      return;

    this.callback.activity.setTitleInfo(this.callback.response.getVoiceQuery());
  }
}
