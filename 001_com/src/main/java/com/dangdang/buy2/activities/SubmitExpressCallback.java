/*
 * Handles the logistics submit response. On a good check it posts a SubmitExpress event with
 * submitSuccess set to the default EventBus, shows a toast, and closes the activity. A failed
 * check leaves the page open and does nothing here.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.model.SubmitExpress;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

/**
 * Submit callback.
 */
public final class SubmitExpressCallback
  implements ApiRequest.RequestCallback2
{

  final InputLogisticalInfoActivity activity;
  public static ChangeQuickRedirect patchRedirect;

  @Override public final void callBack() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3571, new Class[0],
        Void.TYPE).isSupported) {
      return;
    }
    if (activity.submitRequest.checkResponse()) {
      SubmitExpress submitExpress = new SubmitExpress();
      submitExpress.submitSuccess = true;
      //通知提交成功
      EventBus.getDefault().post(submitExpress);
      ToastManager.getInstance(activity).showText("提交成功");
      activity.finish();
    }
  }

  SubmitExpressCallback(InputLogisticalInfoActivity activity) {
    this.activity = activity;
  }
}
