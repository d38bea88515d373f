/*
 * Forwards cart adapter data-change notifications to the owning MonkeyCartActivity so it can post
 * its sticky update.
 */
package com.dangdang.buy2.cart;

import com.dangdang.buy2.cart.helper.CartAdapterDataObserver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MonkeyCartDataObserver extends CartAdapterDataObserver {
   public static ChangeQuickRedirect changeQuickRedirect;
   final MonkeyCartActivity activity;

   MonkeyCartDataObserver(MonkeyCartActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onDataChanged() {
      // The body runs only when PatchProxy.proxy reports the call as not supported.
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7213, new Class[0], Void.TYPE).isSupported) {
         this.activity.postStickyUpdate();
      }
   }
}
