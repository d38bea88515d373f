/*
 * Serves both buttons of the reply dialog by comparing the clicked view with the fragment's
 * fields. Cancel hides the keyboard and dismisses the dialog. Send hands the typed text to the
 * fragment's listener.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ReplyCommentClickListener
  implements View.OnClickListener
{
  public static ChangeQuickRedirect changeQuickRedirect;
  final ReplyCommentDialogFragment fragment;
  
  ReplyCommentClickListener(ReplyCommentDialogFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  @SensorsDataInstrumented
  public final void onClick(View view)
  {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    if (PatchProxy.proxy(new Object[] { view }, this, changeQuickRedirect, false, 13144, new Class[] { View.class }, Void.TYPE).isSupported)
    {
      NBSActionInstrumentation.onClickEventExit();
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
      return;
    }
    // Any other view, or send with no listener set, falls through to the tracking calls with no
    // other effect.
    if (view == this.fragment.cancelButton) {
      this.fragment.hideKeyboardAndDismiss();
    } else if ((view == this.fragment.sendButton) && (this.fragment.listener != null)) {
      // The text is passed untrimmed, and this listener does not dismiss the dialog after sending.
      this.fragment.listener.onTextSubmitted(this.fragment.contentEdit.getText().toString());
    }
    NBSActionInstrumentation.onClickEventExit();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
