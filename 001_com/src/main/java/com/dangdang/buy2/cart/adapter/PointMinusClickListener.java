/*
 * Handles the minus button on a points-item row in the cart. It works out the count one below the
 * item's quantity. At zero or below, the item is handed to the adapter's remove listener.
 * Otherwise the new count is written into the row's count field, which then loses focus and hides
 * the keyboard. The item's quantity field itself is not changed here.
 */
package com.dangdang.buy2.cart.adapter;

import android.view.View;

import com.dangdang.buy2.cart.model.CartItem3;
import com.dangdang.buy2.cart.viewholder.CartPointVH;
import com.dangdang.core.utils.KeyboardUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 购物车积分商品数量减一，减到0时交给监听器处理
 */
@NBSInstrumented
public final class PointMinusClickListener implements View.OnClickListener {
  public static ChangeQuickRedirect patchRedirect;
  final CartPointAdapter adapter;
  final CartItem3 point;
  final CartPointVH holder;

  PointMinusClickListener(CartPointAdapter adapter, CartItem3 point, CartPointVH holder) {
    this.adapter = adapter;
    this.point = point;
    this.holder = holder;
  }

  @Override
  @SensorsDataInstrumented
  public final void onClick(View view) {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 8641, new Class[]{View.class}, Void.TYPE).isSupported) {
      NBSActionInstrumentation.onClickEventExit();
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
      return;
    }
    // Example: quantity 1 gives 0, so the item goes to removal instead of showing 0; quantity 3
    // gives 2, which is shown.
    int readymadeNum = point.quantity - 1;
    if (readymadeNum <= 0) {
      // With no remove listener set, a tap at quantity 1 does nothing.
      if (adapter.removeListener != null) {
        adapter.removeListener.onRemove(point);
      }
    } else {
      holder.countEdit.setText(String.valueOf(readymadeNum));
      holder.countEdit.clearFocus();
      KeyboardUtils.hideSoftInput(holder.countEdit, adapter.context);
    }
    NBSActionInstrumentation.onClickEventExit();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
