/*
 * Forwards a tap to the onBack method of the callback held by a PhoneCodeView, and does nothing
 * when no callback is set.
 */
package com.dangdang.verify.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

 @NBSInstrumented
 public final class CancelClickListener implements View.OnClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;

  final PhoneCodeView phoneCodeView;

  CancelClickListener(PhoneCodeView phoneCodeView) {
    this.phoneCodeView = phoneCodeView;
  }

  @Override public final void onClick(View view) {
    // Every exit path calls onClickEventExit to pair with the enter call, including the early
    // return taken when a patch handles the click.
    NBSActionInstrumentation.onClickEventEnter(view, this);if(PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 33946,new Class[]{View.class}, Void.TYPE).isSupported) { NBSActionInstrumentation.onClickEventExit();return; }
    // The callback is read at click time, so a callback set after this listener was created is
    // still used.
    if(this.phoneCodeView.callback != null) {
      this.phoneCodeView.callback.onBack();
    }
    NBSActionInstrumentation.onClickEventExit();
  }

}
