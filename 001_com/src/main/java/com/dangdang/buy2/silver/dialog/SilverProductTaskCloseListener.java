/*
 * Click handler for the close control of the product task dialog; it only dismisses the fragment,
 * with no other side effect.
 */
package com.dangdang.buy2.silver.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SilverProductTaskCloseListener implements View.OnClickListener{
     public static ChangeQuickRedirect changeQuickRedirect;
      final SilverProductTaskDialogFragment dialog;

      /** @param dialog silver product task dialog fragment */
      SilverProductTaskCloseListener(SilverProductTaskDialogFragment dialog) {
          this.dialog = dialog;
      }

      /** @param view the clicked view */
      @Override
      public final void onClick(View view) {
          NBSActionInstrumentation.onClickEventEnter(view, this);
          // If a hot patch handles the click, the dismissal is skipped but the instrumentation
          // exit still runs, keeping enter and exit paired.
          if (PatchProxy.proxy(new Object[] {view}, this, changeQuickRedirect, false, 20043, new Class[] { View.class }, Void.TYPE).isSupported) {
              NBSActionInstrumentation.onClickEventExit();
              return;
          }
          dialog.dismiss();
          NBSActionInstrumentation.onClickEventExit();
      }
}
