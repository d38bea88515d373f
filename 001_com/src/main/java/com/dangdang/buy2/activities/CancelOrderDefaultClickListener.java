/*
 * Click listener for the default cancel-reason option. It enables every view on every line of the
 * activity's flow layout, disables the clicked default view, focuses the cancel text field and
 * sets the stored reason to "-1".
 */
package com.dangdang.buy2.activities;

import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.Iterator;
import java.util.List;

@NBSInstrumented
public final class CancelOrderDefaultClickListener implements View.OnClickListener {
  public static ChangeQuickRedirect patchRedirect;
  final CancelOrderActivity activity;
  final TextView defaultView;

  CancelOrderDefaultClickListener(CancelOrderActivity paramCancelOrderActivity, TextView paramTextView) {
    this.activity = paramCancelOrderActivity;
    this.defaultView = paramTextView;
  }

  @Override
  public final void onClick(View paramView) {
    NBSActionInstrumentation.onClickEventEnter(paramView, this);
    if (PatchProxy.proxy(new Object[]{paramView}, this, patchRedirect, false, 2558, new Class[]{View.class}, Void.TYPE).isSupported) {
      NBSActionInstrumentation.onClickEventExit();
      return;
    }
    // All line views are enabled first and the default view is disabled afterwards. This way the
    // default view ends disabled even if it also sits in the flow layout and the loop has just
    // re-enabled it.
    Iterator<List<View>> localIterator = this.activity.flowLayout.getLines().iterator();
    while (localIterator.hasNext()) {
      for (View localView : localIterator.next())
        localView.setEnabled(true);
    }
    this.defaultView.setEnabled(false);
    // Focus moves to the text field so the user can type the reason right away.
    this.activity.cancelEditText.requestFocus();
    // "-1" means the reason is typed in by the user
    this.activity.defaultReason = "-1";
    NBSActionInstrumentation.onClickEventExit();
  }
}
