/*
 * Dismisses SearchVoiceWindow when its close view is clicked. Dismissing fires the window's
 * dismiss listener; when that listener is a SearchVoiceWindowDismissListener, it cancels and
 * destroys the recognizer.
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
 * 关闭 SearchVoiceWindow
 */
@NBSInstrumented
public final class SearchVoiceWindowCloseListener
  implements View.OnClickListener
{
  public static ChangeQuickRedirect patchRedirect;

  final SearchVoiceWindow window;

  SearchVoiceWindowCloseListener(SearchVoiceWindow paramSearchVoiceWindow)
  {
    this.window = paramSearchVoiceWindow;
  }

  @Override
  @SensorsDataInstrumented
  public final void onClick(View view)
  {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    // When PatchProxy handles the call, dismiss is skipped. The exit and tracking calls still run
    // to close the enter above.
    if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 22372, new Class[]{View.class}, Void.TYPE).isSupported) {
      NBSActionInstrumentation.onClickEventExit();
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
      return;
    }

    //关闭弹出框
    this.window.dismiss();

    NBSActionInstrumentation.onClickEventExit();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
