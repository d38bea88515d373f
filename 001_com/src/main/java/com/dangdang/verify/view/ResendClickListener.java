/*
 * Forwards a tap to the onResend method of the PhoneCodeView callback, if one is set.
 */
package com.dangdang.verify.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

 @NBSInstrumented
 public final class ResendClickListener implements View.OnClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;

  final PhoneCodeView phoneCodeView;

  ResendClickListener(PhoneCodeView phoneCodeView) {
    this.phoneCodeView = phoneCodeView;
  }

  @Override public final void onClick(View view) {
    NBSActionInstrumentation.onClickEventEnter(view, this);if(PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 33945,new Class[]{View.class}, Void.TYPE).isSupported) { NBSActionInstrumentation.onClickEventExit();return; }
    // The callback is looked up on each click, so it can be set or replaced after this listener is
    // attached. With a null callback, the tap only runs the instrumentation calls.
    if(this.phoneCodeView.callback != null) {
      this.phoneCodeView.callback.onResend();
    }
    NBSActionInstrumentation.onClickEventExit();
  }
}
