/*
 * Click handler on the newer order detail screen that starts a red envelope occupy request for the
 * order's grandId. The request runs asynchronously, and GrandIdResponseCallback2 reads its result.
 * That callback holds both this listener and the request, and reaches the activity's context and
 * image options through this listener's activity field.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.request.RedEnvelopeOccupyRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class GrandIdRequestClickListener2
  implements View.OnClickListener
{
  public static ChangeQuickRedirect redirectTarget;
  final OrderDetailNewlyActivity activity;

  GrandIdRequestClickListener2(OrderDetailNewlyActivity paramOrderDetailNewlyActivity)
  {
    this.activity = paramOrderDetailNewlyActivity;
  }

  public final void onClick(View paramView)
  {
    NBSActionInstrumentation.onClickEventEnter(paramView, this);
    // A patched call returns early but still closes the instrumentation bracket opened above, so
    // enter and exit stay paired.
    if (PatchProxy.proxy(new Object[] { paramView }, this, redirectTarget, false, 4549, new Class[] { View.class }, Void.TYPE).isSupported)
    {
      NBSActionInstrumentation.onClickEventExit();
      return;
    }
    RedEnvelopeOccupyRequest localRedEnvelopeOccupyRequest = new RedEnvelopeOccupyRequest(this.activity.mContext);
    // This needs activity.orderDetail to be set already; the handler assigns it when message 100
    // brings a valid order detail.
    localRedEnvelopeOccupyRequest.transId = this.activity.orderDetail.grandId;
    localRedEnvelopeOccupyRequest.asyncJsonRequest(new GrandIdResponseCallback2(this, localRedEnvelopeOccupyRequest));
    NBSActionInstrumentation.onClickEventExit();
  }
}
