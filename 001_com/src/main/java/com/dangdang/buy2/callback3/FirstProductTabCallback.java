package com.dangdang.buy2.callback3;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FirstProductTabCallback implements ResultCallback {
   public static ChangeQuickRedirect patchRedirect;
   final FirstProductTabClickListener owner;

   FirstProductTabCallback(FirstProductTabClickListener owner) {
      super();
      this.owner = owner;
   }

   @Override
   public final void onResult(Object result) {
      if(PatchProxy.proxy(new Object[]{result}, this, FirstProductTabCallback.patchRedirect, false, 20282, new Class[]{Object.class}, Void.TYPE).isSupported) {
         return;
      }

      // Adds the result as "single_product" with the flag false. The boolean that fillAdapterFromMix
      // returns is ignored here.
      this.owner.dataHelper.fillAdapterFromMix(this.owner.adapter, "single_product", result, false);
   }
}
