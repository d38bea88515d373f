/*
 * Click listener that opens the link URL held by a coupon-link model, routing it through the URL
 * dispatcher with the activity's context. The click runs between enter and exit instrumentation
 * calls. A patch proxy check runs first, and when the proxy reports the call as supported, the
 * routing is skipped.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.OutActivateCouponLink;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ActivationCardLinkClickListener implements View.OnClickListener {
  public static ChangeQuickRedirect patchRedirect;
  final ActivationCardActivity activity;
  final OutActivateCouponLink link;

  ActivationCardLinkClickListener(ActivationCardActivity paramActivationCardActivity, OutActivateCouponLink paramOutActivateCouponLink) {
    this.activity = paramActivationCardActivity;
    this.link = paramOutActivateCouponLink;
  }

  @Override
  public final void onClick(View paramView) {
    NBSActionInstrumentation.onClickEventEnter(paramView, this);
    // The exit call also runs on this early return, so every enter call is paired with an exit
    // call.
    if (PatchProxy.proxy(new Object[]{paramView}, this, patchRedirect, false, 1763, new Class[]{View.class}, Void.TYPE).isSupported) {
      NBSActionInstrumentation.onClickEventExit();
      return;
    }
    UrlDispatcher.getInstance().route(this.activity.mContext, this.link.linkUrl).open();
    NBSActionInstrumentation.onClickEventExit();
  }
}
