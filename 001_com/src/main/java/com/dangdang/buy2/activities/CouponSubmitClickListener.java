/*
 * Handles taps on the coupon activation submit button. It hides the keyboard, checks that both the
 * key field and the verification code field hold text, logs the event and sends a virtual coupon
 * request built from the activity's coupon id and both inputs. The request runs asynchronously,
 * and the CopyPasswordCallback it is given receives this listener and the request.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.KeyboardUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.VirtualCouponRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CouponSubmitClickListener
  implements View.OnClickListener
{
  public static ChangeQuickRedirect patchRedirect;
  final ActivationCouponActivity activity;
  
  CouponSubmitClickListener(ActivationCouponActivity activity1)
  {
    activity = activity1;
  }
  
  @Override
  public final void onClick(View view)
  {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    // Exit is reported on every return path, including this patched one, so each click enter event
    // is closed.
    if (PatchProxy.proxy(new Object[] { view }, this, patchRedirect, false, 1806, new Class[] { View.class }, Void.TYPE).isSupported)
    {
      NBSActionInstrumentation.onClickEventExit();
      return;
    }
    KeyboardUtils.hideKeyboardFromView(this.activity.codeEdit, this.activity.mContext);
    // The listener acts only while the button reads "确定" (Confirm); with any other label the click
    // does nothing beyond hiding the keyboard.
    if (this.activity.submitButton.getText().equals("确定"))
    {
      // The key is checked before the code, so when both are empty only the prompt for the key is
      // shown.
      if (TextUtils.isEmpty(this.activity.keyEdit.getText().toString()))
      {
        ToastManager.getInstance(this.activity.mContext).showText("请输入密钥");
        NBSActionInstrumentation.onClickEventExit();
        return;
      }
      if (TextUtils.isEmpty(this.activity.codeEdit.getText().toString()))
      {
        ToastManager.getInstance(this.activity.mContext).showText("请输入验证码");
        NBSActionInstrumentation.onClickEventExit();
        return;
      }
      DebugLog.logEventDetailed(this.activity.mContext, this.activity.getPageID(), 6859, "", "", 0, "");
      VirtualCouponRequest request = new VirtualCouponRequest(this.activity.mContext, this.activity.couponId, this.activity.keyEdit.getText().toString(), this.activity.codeEdit.getText().toString());
      request.setStep("1");
      request.asyncRequest(new CopyPasswordCallback(this, request));
    }
    NBSActionInstrumentation.onClickEventExit();
  }
}
