/*
 * Click handler for the close control of the silver award sign dialog: it has the fragment run its
 * sign action and then dismisses it.
 */
package com.dangdang.buy2.silver.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SilverAwardSignCloseListener implements View.OnClickListener{
     public static ChangeQuickRedirect changeQuickRedirect;
      final SilverAwardSignDialogFragment dialog;

      /** @param dialog silver award sign dialog fragment */
      SilverAwardSignCloseListener(SilverAwardSignDialogFragment dialog) {
          this.dialog = dialog;
      }

      @Override
      public final void onClick(View view) {
          NBSActionInstrumentation.onClickEventEnter(view, this);
          // When a Robust hot patch handles this click, the original body is skipped, but the
          // instrumentation exit still runs so every enter is paired with an exit.
          if (PatchProxy.proxy(new Object[] {view}, this, changeQuickRedirect, false, 20037, new Class[] { View.class }, Void.TYPE).isSupported) {
              NBSActionInstrumentation.onClickEventExit();
              return;
          }
          dialog.handleSignAction();
          dialog.dismiss();
          NBSActionInstrumentation.onClickEventExit();
      }
}
