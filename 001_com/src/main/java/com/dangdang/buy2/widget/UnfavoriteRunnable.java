/*
 * Applies the outcome of removing a product from favorites. A result with error code 0 shows a
 * toast and unchecks the product. A null result or any other code leaves it checked with no toast.
 * The grid checkbox tagged with the id and every matching suggested product get the same state.
 */
package com.dangdang.buy2.widget;

import android.widget.CheckBox;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class UnfavoriteRunnable implements Runnable {
  public static ChangeQuickRedirect patchRedirect;
  
  final UnfavoriteCallback request;
  
  UnfavoriteRunnable(UnfavoriteCallback request) {
    this.request = request;
  }
  
  @Override
  public final void run() {
    // Stays false unless removal succeeded, so failure restores the wished state. For example,
    // error code 2 sets the checkbox and is_wished back to true.
    boolean cancelled = false;
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25404, new Class[0], void.class).isSupported)
      return; 
    CheckBox checkBox = (CheckBox)((DDGridView)this.request.indexView.moreView.findViewById(com.dangdang.buy2.R.id.index_products_grid_view)).findViewWithTag(this.request.productId);
    // The null check comes first, so a missing result counts as a failure instead of throwing.
    if (this.request.result != null && this.request.result.getErrorCode() == 0) {
      ToastManager.from(this.request.indexView.context).show(com.dangdang.buy2.R.string.product_fav_cancle);
      cancelled = true;
    } 
    // A null checkbox means no grid view has this tag; only the adapter list is then updated.
    if (checkBox != null)
      checkBox.setChecked(!cancelled); 
    for (BaseProductInfo.IndexSuggestProduct indexSuggestProduct : this.request.indexView.suggestAdapter.products) {
      if (indexSuggestProduct.id.equals(this.request.productId))
        indexSuggestProduct.is_wished = !cancelled; 
    } 
  }
}
