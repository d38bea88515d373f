/*
 * Click handler for the done control of the sign dialog: it may report the reward banner, then
 * routes to the reward link with a tracking floor parameter and dismisses the dialog.
 */
package com.dangdang.buy2.silver.dialog;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SilverSignDoneListener implements View.OnClickListener{
     public static ChangeQuickRedirect changeQuickRedirect;
     final SilverSignDialogFragment dialog;

      /** @param dialog silver sign dialog fragment */
      SilverSignDoneListener(SilverSignDialogFragment dialog) {
          this.dialog = dialog;
      }

      /**
       * opens the banner link and dismisses the dialog
       * 
       * @param view the clicked view
       */
      @Override
      public final void onClick(final View view) {
          NBSActionInstrumentation.onClickEventEnter(view, this);
          if (PatchProxy.proxy(new Object[] {view}, this, changeQuickRedirect, false, 20061, new Class[] { View.class }, Void.TYPE).isSupported) {
              NBSActionInstrumentation.onClickEventExit();
              return;
          }
          // The report request is sent only when the reward detail has a banner and also needs
          // reporting; the routing below runs in every case.
          if (dialog.signData.rewardDetail.hasBanner && dialog.signData.rewardDetail.needReport) {
              dialog.sendSignRequest(dialog.signData.rewardDetail.title, dialog.signData.rewardDetail.link);
          }
          // signData and rewardDetail are read without null checks, so they must be set before
          // this control can be clicked.
          UrlDispatcher.getInstance().route(dialog.mContext, dialog.signData.rewardDetail.link).trackParam("floor=签到翻牌banner").start();
          dialog.dismiss();
          NBSActionInstrumentation.onClickEventExit();
      }
}
