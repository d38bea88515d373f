/*
 * Keeps exactly one promotion selected in the adapter's list when a row's check box changes. The
 * previously selected promotion, if any, is unchecked and redrawn. The adapter's selectedIndex
 * then moves to this row's position, and this promotion is checked and redrawn. Finally the
 * adapter's promotion listener, if one is set, is told which promotion was chosen.
 */
package com.dangdang.buy2.cart.adapter;

import android.widget.CompoundButton;

import com.dangdang.buy2.cart.model.CartPromotion;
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
  final CartPromotion promotion;

  PromotionCheckedListener(CartPromotionListAdapter adapter, int position, CartPromotion promotion) {
    this.adapter = adapter;
    this.position = position;
    this.promotion = promotion;
  }

  @Override
  @SensorsDataInstrumented
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // The boolean goes to the patch proxy boxed as a byte, 1 for checked and 0 for unchecked, with
    // Boolean.TYPE in the signature.
    if (PatchProxy.proxy(new Object[]{buttonView, Byte.valueOf(isChecked ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 8645, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
      SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
      return;
    }
    // -1 means nothing is selected. The old row must be cleared before selectedIndex is
    // overwritten, or its index is lost.
    if (adapter.selectedIndex != -1) {
      adapter.promotions.get(adapter.selectedIndex).checked = false;
      adapter.notifyItemChanged(adapter.selectedIndex);
    }
    adapter.selectedIndex = position;
    promotion.checked = true;
    adapter.notifyItemChanged(position);
    // The listener is told only after both rows are updated, so the list already shows this
    // promotion as the selected one.
    if (adapter.promotionListener != null) {
      adapter.promotionListener.onPromotionSelected(promotion);
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
  }
}
