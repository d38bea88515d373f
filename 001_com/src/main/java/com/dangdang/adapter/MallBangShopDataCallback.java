/*
 * Passes the loaded shop data for one row on to the adapter's shopListener, together with the
 * holder's current layout position. Nothing happens when no listener is set.
 */
package com.dangdang.adapter;

import com.dangdang.model.ShopMallData;
import com.dangdang.buy2.listener.ShopMallListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperViewHolder;

public final class MallBangShopDataCallback implements ShopMallListener {
   public static ChangeQuickRedirect patchRedirect;
   final MallBangAdapter adapter;
   final SuperViewHolder holder;

   MallBangShopDataCallback(MallBangAdapter adapter, SuperViewHolder holder) {
      this.adapter = adapter;
      this.holder = holder;
   }

   @Override
   public final void onShopMallLoaded(ShopMallData data) {
      if(!PatchProxy.proxy(new Object[]{data}, this, patchRedirect, false, 602, new Class[]{ShopMallData.class}, Void.TYPE).isSupported) {
         if(this.adapter.shopListener != null) {
            // The position is read from the holder when the data arrives, not when the data was
            // requested, so it follows the row if items have moved in between.
            this.adapter.shopListener.onShopClick(data, this.holder.getLayoutPosition());
         }

      }
   }
}
