package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Expands or collapses the foldable layout, keeping both toggles' text, icon and isFoldExpanded in
 * step.
 */
@NBSInstrumented
public final class ExpandToggleClickListener
  implements View.OnClickListener
{
  public static ChangeQuickRedirect patchRedirect;
  final NewProductListActivity activity;

  ExpandToggleClickListener(NewProductListActivity activity)
  {
    this.activity = activity;
  }

  @Override
  @SensorsDataInstrumented
  public final void onClick(View view)
  {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    if (PatchProxy.proxy(new Object[] { view }, this, patchRedirect, false, 5386, new Class[] { View.class }, Void.TYPE).isSupported)
    {
      NBSActionInstrumentation.onClickEventExit();
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
      return;
    }
    if (this.activity.isFoldExpanded)
    {
      // 2 is passed when collapsing, 20 when expanding.
      NewProductListActivity.access$18600(this.activity, this.activity.foldableLayout, 2);
      this.activity.firstToggleView.setText("展开");
      this.activity.secondToggleView.setText("展开");
      // setCompoundDrawables uses each drawable's own bounds, so expandDrawable and
      // collapseDrawable need bounds set beforehand.
      this.activity.firstToggleView.setCompoundDrawables(null, null, this.activity.expandDrawable, null);
      this.activity.secondToggleView.setCompoundDrawables(null, null, this.activity.expandDrawable, null);
      this.activity.isFoldExpanded = false;
    }
    else
    {
      NewProductListActivity.access$18600(this.activity, this.activity.foldableLayout, 20);
      this.activity.firstToggleView.setText("收起");
      this.activity.secondToggleView.setText("收起");
      this.activity.firstToggleView.setCompoundDrawables(null, null, this.activity.collapseDrawable, null);
      this.activity.secondToggleView.setCompoundDrawables(null, null, this.activity.collapseDrawable, null);
      this.activity.isFoldExpanded = true;
    }
    NBSActionInstrumentation.onClickEventExit();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
