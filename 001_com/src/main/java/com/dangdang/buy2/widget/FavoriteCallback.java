/*
 * Receives the completion of an add-to-wishlist request and posts a FavoriteRunnable to the index
 * view's handler. The UI work then runs on that handler's thread rather than the thread that
 * delivered the callback.
 */
package com.dangdang.buy2.widget;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.AddWishlistRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FavoriteCallback implements ApiRequest2.RequestCallback {
  public static ChangeQuickRedirect patchRedirect;
  
  final IndexViewMainFivePlus indexView;
  
  final AddWishlistRequest2 result;
  
  FavoriteCallback(IndexViewMainFivePlus indexView, AddWishlistRequest2 result) {
    this.indexView = indexView;
    this.result = result;
  }
  
  @Override
  public final void callBack() {
    // A supported PatchProxy result means nothing is posted.
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25405, new Class[0], void.class).isSupported)
      return; 
    this.indexView.handler.post(new FavoriteRunnable(this));
  }
}
