/*
 * Click handler on the invoice detail screen that hides the view with id warn_re.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class WarnHideClickListener implements View.OnClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  final InvoiceDetailActivity activity;

  WarnHideClickListener(InvoiceDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    // Enter and exit instrumentation calls are paired on both paths out of onClick.
    NBSActionInstrumentation.onClickEventEnter(v, this);
    if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect,false, 3641, new Class[]{View.class}, Void.TYPE).isSupported) {
      NBSActionInstrumentation.onClickEventExit();
      return;
    } else {
      // GONE hides the view and also releases the space it took in the layout; nothing in this
      // listener shows it again.
      this.activity.findViewById(R.id.warn_re).setVisibility(View.GONE);
      NBSActionInstrumentation.onClickEventExit();
    }
  }
}
