package com.dangdang.buy2.callback3;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SecondProductTabCallback implements ResultCallback {
   public static ChangeQuickRedirect patchRedirect;
   final SecondProductTabClickListener owner;

   SecondProductTabCallback(SecondProductTabClickListener owner) {
      super();
      this.owner = owner;
   }

   @Override
   public final void onResult(Object result) {
      if(PatchProxy.proxy(new Object[]{result}, this, SecondProductTabCallback.patchRedirect, false, 20284, new Class[]{Object.class}, Void.TYPE).isSupported) {
         return;
      }

      // Adds the result as "single_product" with the flag false. The boolean that fillAdapterFromMix
      // returns is ignored here.
      this.owner.dataHelper.fillAdapterFromMix(this.owner.adapter, "single_product", result, false);
   }
}
