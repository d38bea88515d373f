/*
 * Handles taps for ShopViewHolder, picking the target by view id and reading a BaseProductInfo
 * from the view's plain tag. The more-shop view opens the product's spuListUrl. The shop name view
 * opens shopLinkUrl with a fixed track info string. Taps on any other id do nothing.
 */
package com.dangdang.buy2.productlist.cards;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ProductShopClickListener implements View.OnClickListener {

  public static ChangeQuickRedirect patchRedirect;
  final ShopViewHolder holder;

  ProductShopClickListener(ShopViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public final void onClick(View view) {
          NBSActionInstrumentation.onClickEventEnter(view, this);
    // When PatchProxy handles the call, the event exit is still reported so that the enter and
    // exit calls stay paired.
    if (PatchProxy.proxy(new Object[] {view}, this, patchRedirect, false, 18003, new Class[] {View.class}, void.class).isSupported) {
              NBSActionInstrumentation.onClickEventExit();
      return;
    }
    // Any exception is swallowed and the tap is ignored, for example a tag of another type or a
    // null tag on the more-shop view.
    try {
      BaseProductInfo product;
      switch (view.getId()) {
        case R.id.etv_more_shop:
          product = (BaseProductInfo) view.getTag();
          UrlDispatcher.getInstance().route(holder.context, product.spuListUrl).open();
          break;

        case R.id.flex_shop_name:
          // A shop name view without a tag is skipped before the cast.
          if (view.getTag() == null) {
            break;
          }
          product = (BaseProductInfo) view.getTag();
          UrlDispatcher.getInstance().route(holder.context, product.shopLinkUrl).setTrackInfo("floor=进店").open();
          break;
      }
    } catch (Exception ignore) {
    }

      NBSActionInstrumentation.onClickEventExit();
  }

}
