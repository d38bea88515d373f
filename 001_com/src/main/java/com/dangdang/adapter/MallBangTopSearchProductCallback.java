/*
 * Completes a ranking product request for one top-search row. On a valid response with enough
 * products, it appends them to the row's model and sets mCountDownTimer to 0; otherwise it sets
 * the countdown to 2. In either case the row at the stored position is rebound.
 */
package com.dangdang.adapter;

import com.dangdang.business.model.TopSearchModel;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.BangCategoryProductRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class MallBangTopSearchProductCallback implements ApiRequest2.RequestCallback {
   public static ChangeQuickRedirect patchRedirect;
   final MallBangAdapter adapter;
   final TopSearchModel model;
   final int position;
   final BangCategoryProductRequest response;

   MallBangTopSearchProductCallback(MallBangAdapter adapter, BangCategoryProductRequest response, TopSearchModel model, int position) {
      this.adapter = adapter;
      this.response = response;
      this.model = model;
      this.position = position;
   }

   @Override
   public final void callBack() {
      if(!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 608, new Class[0], Void.TYPE).isSupported) {
         if(this.response.checkResponse()) {
            this.model.mCountDownTimer = 0L;
            ArrayList<BaseProductInfo> list = this.response.getProducts();
            // More than one product is required: sizes 0 and 1 both set the countdown to 2, while
            // a list of size 2 appends both products and keeps it at 0.
            if(list != null && list.size() > 1) {
               this.model.mTopSearchItemList.addAll(list);
            } else {
               this.model.mCountDownTimer = 2L;
            }
         } else {
            this.model.mCountDownTimer = 2L;
         }

         this.adapter.notifyItemChanged(this.position);
      }
   }
}
