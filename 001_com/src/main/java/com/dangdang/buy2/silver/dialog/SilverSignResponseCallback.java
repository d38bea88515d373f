package com.dangdang.buy2.silver.dialog;

import android.view.View;

import com.dangdang.buy2.silver.model.RewardSection;
import com.dangdang.buy2.silver.mypoint.LotteryRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SilverSignResponseCallback implements ApiRequest.RequestCallback2{
     public static ChangeQuickRedirect changeQuickRedirect;
     final SilverSignDialogFragment dialog;
     final LotteryRequest responseChecker;
     final RewardSection signModel;

      /**
 * @param dialog silver sign dialog fragment
 * @param checker response checker
 * @param signModel sign model
 */
    SilverSignResponseCallback(SilverSignDialogFragment dialog, LotteryRequest checker, RewardSection signModel) {
          this.dialog = dialog;
          this.responseChecker = checker;
          this.signModel = signModel;
      }

      /** on success notifies the click listener and refreshes the rewards and titles, otherwise shows the error */
     @Override
     public final void callBack() {
         if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20062, new Class[0], Void.TYPE).isSupported) {
             return;
         }
          // On failure, only getErrorMsg is toasted, and rewards and titles stay as they were.
          if (responseChecker.checkResponseAndShowMsg()) {
              // notify the click listener with a view tagged 10
              View updateSignView = new View(dialog.mContext);
              // The listener tells this call apart by tag 10. The view exists only to carry the
              // tag and is never attached.
              updateSignView.setTag(10);
              dialog.clickListener.onClick(updateSignView);
              SilverSignDialogFragment.refreshSignStatus(dialog);
              // This uses the signModel captured at construction, not anything read from the
              // response.
              dialog.adapter.setData(signModel.items);
              // update title
              dialog.titleView.setText(signModel.desc);
              dialog.subTitleView.setText(signModel.title);
          } else {
              ToastManager.getInstance(dialog.mContext).showText(responseChecker.getErrorMsg());
          }
      }
}
