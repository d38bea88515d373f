package com.dangdang.buy2.cart.adapter;

import android.widget.CompoundButton;

import com.dangdang.buy2.cart.model.CartPromotionItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 单选：取消上一个选中项并选中当前项
 */
public final class PromotionCheckedListener implements CompoundButton.OnCheckedChangeListener {
  public static ChangeQuickRedirect patchRedirect;
  final CartPromotionListAdapter adapter;
  final int position;
  final CartPromotionItem promotion;

  PromotionCheckedListener(CartPromotionListAdapter adapter, int position, CartPromotionItem promotion) {
    this.adapter = adapter;
    this.position = position;
    this.promotion = promotion;
  }

  @Override
  @SensorsDataInstrumented
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // isChecked is boxed as a byte, 1 or 0, for the Robust proxy. A patch hit skips selection.
    if (PatchProxy.proxy(new Object[]{buttonView, Byte.valueOf(isChecked ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 8645, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
      SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
      return;
    }
    // -1 means nothing is selected. The old row must be cleared before selectedPosition is
    // overwritten, or its index is lost.
    if (adapter.selectedPosition != -1) {
      adapter.promotions.get(adapter.selectedPosition).checked = false;
      adapter.notifyItemChanged(adapter.selectedPosition);
    }
    // If the same row is chosen again, it is cleared above and checked again here.
    adapter.selectedPosition = position;
    promotion.checked = true;
    adapter.notifyItemChanged(position);
    // Runs for both checked and unchecked callbacks, since isChecked is never read.
    if (adapter.selectListener != null) {
      adapter.selectListener.onSelected(promotion);
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
  }
}
