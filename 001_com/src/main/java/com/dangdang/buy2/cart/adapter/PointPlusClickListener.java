/*
 * Handles the plus button on a points-item row in the cart. It checks whether one more unit would
 * still fit within the adapter's available points. If it would not, it shows a shortage toast.
 * Otherwise it writes the count plus one into the row's count field, clears focus and hides the
 * keyboard; the item's quantity field is not changed here.
 */
package com.dangdang.buy2.cart.adapter;

import android.view.View;

import com.dangdang.buy2.cart.model.CartItem3;
import com.dangdang.buy2.cart.viewholder.CartPointVH;
import com.dangdang.core.utils.KeyboardUtils;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 购物车积分商品数量加一，积分不足时提示
 */
@NBSInstrumented
public final class PointPlusClickListener implements View.OnClickListener {
  public static ChangeQuickRedirect patchRedirect;
  final CartPointAdapter adapter;
  final CartItem3 point;
  final CartPointVH holder;

  PointPlusClickListener(CartPointAdapter adapter, CartItem3 point, CartPointVH holder) {
    this.adapter = adapter;
    this.point = point;
    this.holder = holder;
  }

  @Override
  @SensorsDataInstrumented
  public final void onClick(View view) {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 8640, new Class[]{View.class}, Void.TYPE).isSupported) {
      NBSActionInstrumentation.onClickEventExit();
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
      return;
    }
    // Points this item already uses: quantity times points per unit.
    int total = point.quantity * point.pointNum;
    // Example with 500 available and 200 per unit: 2 units use 400, and 400 + 200 = 600 exceeds
    // 500, so the toast shows; at 1 unit, 200 + 200 = 400 fits and the count becomes 2.
    if (total > adapter.availablePoints || total + point.pointNum > adapter.availablePoints) {
      ToastManager.getInstance(adapter.context).show("银铃铛不足");
    } else {
      int count = point.quantity + 1;
      holder.countEdit.setText(String.valueOf(count));
      holder.countEdit.clearFocus();
      KeyboardUtils.hideSoftInput(holder.countEdit, adapter.context);
    }
    NBSActionInstrumentation.onClickEventExit();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
