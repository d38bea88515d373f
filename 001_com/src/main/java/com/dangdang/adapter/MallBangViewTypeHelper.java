/*
 * Picks the row layout for the mall ranking list from each TopSearchModel's mTimeCountDown flag. A
 * value of exactly "1" gives type 0 and the shop layout. Anything else, null included, gives type
 * 1 and the product layout.
 */
package com.dangdang.adapter;

import com.dangdang.business.model.TopSearchModel;
import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.byteam.superadapter.IMulItemViewType;

public final class MallBangViewTypeHelper implements IMulItemViewType {
   public static ChangeQuickRedirect patchRedirect;
   final MallBangAdapter adapter;

   MallBangViewTypeHelper(MallBangAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public final int getItemViewType(int position, Object item) {
      TopSearchModel model = (TopSearchModel)item;
      PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position), model}, this, patchRedirect, false, 599, new Class[]{Integer.TYPE, TopSearchModel.class}, Integer.TYPE);
      // Calling "1".equals rather than mTimeCountDown.equals keeps a null flag from throwing; the
      // item must still be a TopSearchModel, or the cast fails.
      return result.isSupported?((Integer)result.result).intValue():("1".equals(model.mTimeCountDown)?0:1);
   }

   @Override
   public final int getLayoutId(int viewType) {
      return viewType == 1?R.layout.item_mall_bang_home_product:R.layout.item_bang_shop;
   }

   @Override
   public final int getViewTypeCount() {
      // The two types match the two values that getItemViewType can return.
      return 2;
   }
}
