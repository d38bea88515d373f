/*
 * Click handler for the confirm control of the silver award sign dialog; like the close handler it
 * runs the sign action first, then records a click-log event, then dismisses.
 */
package com.dangdang.buy2.silver.dialog;

import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SilverAwardSignConfirmListener implements View.OnClickListener{
     public static ChangeQuickRedirect changeQuickRedirect;
     final SilverAwardSignDialogFragment dialog;

      /** @param dialog silver award sign dialog fragment */
      SilverAwardSignConfirmListener(SilverAwardSignDialogFragment dialog) {
          this.dialog = dialog;
      }

      /**
       * Logs the click event and dismisses the dialog.
       *
       * @param view the clicked view
       */
      @Override
      public final void onClick(View view) {
          NBSActionInstrumentation.onClickEventEnter(view, this);
          // A hot patch that claims the click skips the sign action, the log and the dismissal;
          // only the exit call still runs.
          if (PatchProxy.proxy(new Object[] {view}, this, changeQuickRedirect, false, 20038, new Class[] { View.class }, Void.TYPE).isSupported) {
              NBSActionInstrumentation.onClickEventExit();
              return;
          }
          dialog.handleSignAction();
          // The clicked view's context is used for logging, and the numeric ids and floor
          // parameter are passed through as they stand.
          DebugLog.logEventDetailed(view.getContext(), 1946, 6403, "", "", 0, "floor=彩蛋弹窗");
          dialog.dismiss();
          NBSActionInstrumentation.onClickEventExit();
      }
}
