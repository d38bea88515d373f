/*
 * Lets a tap anywhere on a promotion row select it by toggling the row's check box, which fires
 * whatever change listener that box carries. A tap on the row that is already selected does
 * nothing, so this path never unchecks the current selection.
 */
package com.dangdang.buy2.cart.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 点击未选中的促销项时切换其选择框
 */
@NBSInstrumented
public final class PromotionItemClickListener implements View.OnClickListener {
  public static ChangeQuickRedirect patchRedirect;
  final CartPromotionListAdapter adapter;
  final int position;
  final CartPromotionListAdapter.PromotionListVH holder;

  PromotionItemClickListener(CartPromotionListAdapter adapter, int position, CartPromotionListAdapter.PromotionListVH holder) {
    this.adapter = adapter;
    this.position = position;
    this.holder = holder;
  }

  @Override
  @SensorsDataInstrumented
  public final void onClick(View v) {
    NBSActionInstrumentation.onClickEventEnter(v, this);
    if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 8646, new Class[]{View.class}, Void.TYPE).isSupported) {
      NBSActionInstrumentation.onClickEventExit();
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
      return;
    }
    // Example: with selectedIndex 2, tapping row 2 is ignored while tapping row 0 toggles its box;
    // with selectedIndex -1, any row toggles.
    if (adapter.selectedIndex != position) {
      holder.checkBox.toggle();
    }
    NBSActionInstrumentation.onClickEventExit();
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
}
