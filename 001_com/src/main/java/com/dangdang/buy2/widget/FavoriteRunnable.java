/*
 * Applies the outcome of an add-to-favorites request. It shows a toast chosen by error code, then
 * sets the grid checkbox tagged with the product id. It also sets is_wished on every suggested
 * product with the same id, so both places show one state.
 */
package com.dangdang.buy2.widget;

import android.widget.CheckBox;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FavoriteRunnable implements Runnable {
  public static ChangeQuickRedirect patchRedirect;
  
  final FavoriteCallback request;
  
  FavoriteRunnable(FavoriteCallback request) {
    this.request = request;
  }
  
  @Override
  public final void run() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25406, new Class[0], void.class).isSupported)
      return; 
    // The checkbox is looked up by a tag equal to the request's productId inside the products grid
    // of moreView.
    CheckBox checkBox = (CheckBox)((DDGridView)this.request.indexView.moreView.findViewById(com.dangdang.buy2.R.id.index_products_grid_view)).findViewWithTag(this.request.result.productId);
    // Starts true, so code 0 and code 3 both leave the product marked as wished. Any other code
    // shows the server message and flips this to false.
    boolean wished = true;
    // Error code 3 means the product was already in the favorites
    if (this.request.result.getErrorCode() == 0) {
      ToastManager.from(this.request.indexView.context).show(com.dangdang.buy2.R.string.favorite_success);
    } else if (this.request.result.getErrorCode() == 3) {
      ToastManager.from(this.request.indexView.context).show(com.dangdang.buy2.R.string.favorite_haved);
    } else {
      ToastManager.from(this.request.indexView.context).show(this.request.result.getErrorMsg());
      wished = false;
    } 
    // findViewWithTag yields null when no view in the grid carries that tag; only the adapter data
    // is updated then.
    if (checkBox != null)
      checkBox.setChecked(wished); 
    // Every matching id is updated, not just the first, keeping the adapter's list in step with
    // the checkbox.
    for (BaseProductInfo.IndexSuggestProduct indexSuggestProduct : this.request.indexView.suggestAdapter.products) {
      if (indexSuggestProduct.id.equals(this.request.result.productId))
        indexSuggestProduct.is_wished = wished; 
    } 
  }
}
