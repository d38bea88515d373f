/*
 * Submit handler for the cancel screen: it checks that a reason exists, then asks
 * CancelOrderActivity to cancel orderId with that reason. The reason is the typed text when the
 * text box is non-empty, otherwise the defaultReason stored by the option listeners.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CancelOrderSubmitClickListener implements View.OnClickListener {

  public static ChangeQuickRedirect changeQuickRedirect;
  final CancelOrderActivity activity;

  CancelOrderSubmitClickListener(CancelOrderActivity paramCancelOrderActivity) {
    this.activity = paramCancelOrderActivity;
  }

  @SensorsDataInstrumented
  public final void onClick(View paramView) {
      NBSActionInstrumentation.onClickEventEnter(paramView, this);
      if (PatchProxy.proxy(new Object[] { paramView }, this, changeQuickRedirect, false, 3683, new Class[] { View.class }, Void.TYPE).isSupported) {
          NBSActionInstrumentation.onClickEventExit();
          SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
          return;
      }
      // defaultReason must be non-null here, since equals is called on it. The custom marker
      // together with an empty box stops with a toast asking the user to type a reason.
      if ((this.activity.defaultReason.equals("-1")) && (StringUtils.isEmpty(this.activity.cancelEditText.getText().toString()))) {
          ToastManager.getInstance(this.activity.mContext).show("请输入取消原因");
          NBSActionInstrumentation.onClickEventExit();
          SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
          return;
      }
      // An empty defaultReason means no option was picked, so a toast asks the user to choose one.
      if (StringUtils.isEmpty(this.activity.defaultReason)) {
          ToastManager.getInstance(this.activity.mContext).show("请选择取消订单原因，方便我们下次为您更好的服务！");
          NBSActionInstrumentation.onClickEventExit();
          SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
          return;
      }
      CancelOrderActivity localCancelOrderActivity = this.activity;
      String orderNo = this.activity.orderId;
      String str;
      // Example: defaultReason "-1" with typed text "Too slow" sends "Too slow", while a preset
      // "Wrong item" with an empty box sends "Wrong item".
      if (StringUtils.isEmpty(this.activity.cancelEditText.getText().toString())) {
          str = this.activity.defaultReason;
      } else {
          str = this.activity.cancelEditText.getText().toString();
      }
      localCancelOrderActivity.requestCancelOrder(orderNo, str);
      NBSActionInstrumentation.onClickEventExit();
      SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
  }
}
