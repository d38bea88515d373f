/*
 * Chooses between two row layouts for the mall home product list. A product whose id is empty is
 * treated as the load-more cell, and any other product gets the normal product layout.
 */
package com.dangdang.adapter;

import android.text.TextUtils;

import com.dangdang.buy2.R;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.byteam.superadapter.IMulItemViewType;

public final class MallBangHomeProductViewTypeHelper implements IMulItemViewType {
   public static ChangeQuickRedirect patchRedirect;
   final MallBangHomeProductAdapter adapter;

   MallBangHomeProductViewTypeHelper(MallBangHomeProductAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public final int getItemViewType(int position, Object item) {
      BaseProductInfo info = (BaseProductInfo)item;
      PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position), info}, this, patchRedirect, false, 613, new Class[]{Integer.TYPE, BaseProductInfo.class}, Integer.TYPE);
      // Returns type 1 when info.id is null or empty and 0 otherwise. The item must be a
      // BaseProductInfo, or the cast throws before PatchProxy runs.
      return result.isSupported?((Integer)result.result).intValue():(TextUtils.isEmpty(info.id)?1:0);
   }

   @Override
   public final int getLayoutId(int viewType) {
      // Any value other than 1 maps to the product layout.
      return viewType == 1?R.layout.item_mall_home_product_load_more:R.layout.item_mall_home_product;
   }

   @Override
   public final int getViewTypeCount() {
      return 2;
   }
}
