package com.dangdang.buy2.callback3;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ThirdProductTabCallback implements ResultCallback {
   public static ChangeQuickRedirect patchRedirect;
   final ThirdProductTabClickListener owner;

   ThirdProductTabCallback(ThirdProductTabClickListener owner) {
      super();
      this.owner = owner;
   }

   @Override
   public final void onResult(Object result) {
      if(PatchProxy.proxy(new Object[]{result}, this, ThirdProductTabCallback.patchRedirect, false, 20286, new Class[]{Object.class}, Void.TYPE).isSupported) {
         return;
      }

      // Adds the result as "single_product" with the flag false. The boolean that fillAdapterFromMix
      // returns is ignored here.
      this.owner.dataHelper.fillAdapterFromMix(this.owner.adapter, "single_product", result, false);
   }
}
