/*
 * Handles clicks inside the coupon panel of a CouponView, using the owner's presenter, context and
 * panel. A tap on the coupon container hides the presenter's loading state. A tap on the close
 * button logs a tracking event and then hides the panel. Each click is wrapped in NBS click
 * instrumentation, and a Robust patch can take over the whole body.
 */
package com.dangdang.buy2.legendfunny.widget;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CouponClickListener implements View.OnClickListener {
  public static ChangeQuickRedirect patchRedirect;
  final CouponView owner;

  CouponClickListener(CouponView owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    // CLICK event begin
    NBSActionInstrumentation.onClickEventEnter(view, this);
    // When a Robust patch for this method is installed, the patch runs instead of the body, but
    // the NBS exit call is still made so that the enter/exit pair stays balanced.
    if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 14747, new Class[]{View.class}, Void.TYPE).isSupported) {
      // CLICK event end
      NBSActionInstrumentation.onClickEventExit();
      return;
    }
    int viewId = view.getId();
    if (viewId == R.id.rl_coupon_container) {
      owner.presenter.hideLoading();
    } else if (viewId == R.id.fl_coupon_close) {
      // The cast to NormalActivity assumes the owner's context is one; any other context throws
      // ClassCastException before the event is logged.
      DebugLog.logEventDetailed(owner.context, ((NormalActivity) owner.context).getPageID(), 6306,
                                "",
                                "",
                                0,
                                "floor=搜索返券");
      owner.setPanelVisible(false);
    }
    // CLICK event end
    NBSActionInstrumentation.onClickEventExit();
  }
}
