/*
 * A click listener that does nothing but report the tap to the monitoring agent and the analytics
 * tracker. Unlike the other listeners, it has no Robust patch hook.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class EmptyClickListener
  implements View.OnClickListener
{
  final IndexViewCustomFZG owner;
  
  EmptyClickListener(IndexViewCustomFZG owner)
  {
    this.owner = owner;
  }
  
  @Override
  @SensorsDataInstrumented
  public final void onClick(View view)
  {
    // A view with this listener takes its taps here, so they do not reach views beneath it, and
    // each tap is still recorded.
    NBSActionInstrumentation.onClickEventEnter(view, this);
    NBSActionInstrumentation.onClickEventExit();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
