/*
 * Opens the details page for the one application held by the activity of
 * RXSaleSupportStatusCallback. It reads the first entry of applyList and starts
 * RXSaleAfterSelectDetailsActivity with that entry's reverseApplyId in a bundle.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dangdang.model.RXApplyList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Installed only in sale-after state 1, when applyList holds the single application this
 * opens.
 */
@NBSInstrumented
public final class RXSaleAfterDetailsClickListener
  implements View.OnClickListener
{
  public static ChangeQuickRedirect patchRedirect;
  /**
   * The status callback that installed this listener; only its activity is read.
   */
  final RXSaleSupportStatusCallback holder;

  RXSaleAfterDetailsClickListener(RXSaleSupportStatusCallback holder)
  {
    this.holder = holder;
  }

  @Override
  @SensorsDataInstrumented
  public final void onClick(View view)
  {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    // When the redirect handles the click, no page opens, but the exit hook and tracking still
    // run.
    if (PatchProxy.proxy(new Object[] { view }, this, patchRedirect, false, 6178, new Class[] { View.class }, Void.TYPE).isSupported)
    {
      NBSActionInstrumentation.onClickEventExit();
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
      return;
    }
    // Index 0 is taken without a size check, so applyList must not be empty when this runs.
    RXApplyList applyList = holder.activity.applyList.get(0);
    Intent intent = new Intent(holder.activity, RXSaleAfterSelectDetailsActivity.class);
    Bundle bundle = new Bundle();
    // The id travels in a Bundle under the key reverseApplyId, the same key that
    // RXSaleSupportDetailsCallback uses.
    bundle.putString("reverseApplyId", applyList.reverseApplyId);
    intent.putExtras(bundle);
    holder.activity.startActivity(intent);
    NBSActionInstrumentation.onClickEventExit();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
