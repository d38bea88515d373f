/*
 * Receives the completion of a wishlist delete request and posts an UnfavoriteRunnable to the
 * index view's handler to update the UI.
 */
package com.dangdang.buy2.widget;

import com.dangdang.request.DeleteWishlistRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class UnfavoriteCallback implements ApiRequest2.RequestCallback {
  public static ChangeQuickRedirect patchRedirect;
  
  final IndexViewMainFivePlus indexView;
  
  /**
   * Kept alongside the result because the runnable finds the checkbox and adapter rows by this id.
   */
  final String productId;
  
  final DeleteWishlistRequest result;
  
  UnfavoriteCallback(IndexViewMainFivePlus indexView, String productId, DeleteWishlistRequest result) {
    this.indexView = indexView;
    this.productId = productId;
    this.result = result;
  }
  
  @Override
  public final void callBack() {
    // Nothing is posted when PatchProxy reports a supported result.
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25403, new Class[0], void.class).isSupported)
      return; 
    this.indexView.handler.post(new UnfavoriteRunnable(this));
  }
}
