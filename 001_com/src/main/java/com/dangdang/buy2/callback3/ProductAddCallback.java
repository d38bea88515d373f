/*
 * Receives a loaded result and adds it to adapter through dataHelper.fillAdapterFromMix as
 * "single_product" with the flag true. If that call returns false, it disables failureCallback.
 */
package com.dangdang.buy2.callback3;

import com.dangdang.adapter.BoutiqueGridAdapter;
import com.dangdang.utils.MixViewFiller;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProductAddCallback implements ResultCallback {
   public static ChangeQuickRedirect patchRedirect;
   final MixViewFiller dataHelper;
   final BoutiqueGridAdapter adapter;
   final CallbackSetter failureCallback;

   ProductAddCallback(MixViewFiller dataHelper, BoutiqueGridAdapter adapter, CallbackSetter failureCallback) {
      super();
      this.dataHelper = dataHelper;
      this.adapter = adapter;
      this.failureCallback = failureCallback;
   }

   @Override
   public final void onResult(Object result) {
      if(PatchProxy.proxy(new Object[]{result}, this, ProductAddCallback.patchRedirect, false, 20287, new Class[]{Object.class}, Void.TYPE).isSupported) {
         // A patch that handles the call skips the fill and the failure check.
         return;
      }

      // Unlike the tab callbacks, this one acts on the return value. A true result leaves
      // failureCallback as it is, while false calls setEnabled(false) on it.
      if(!this.dataHelper.fillAdapterFromMix(this.adapter, "single_product", result, true)) {
         this.failureCallback.setEnabled(false);
      }
   }
}
