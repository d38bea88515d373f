/*
 * Asks the cart service how many products the cart holds: request sends the cart_product_total
 * action, hanler reads product_total, and getProductTotal returns it.
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * 购物车数量接口
 */
public final class CartCountRequest extends ApiRequest {
  /**
   * Stays 0 when the response is rejected by isNullJSONObject or lacks product_total.
   */
  private int productTotal = 0;

  public CartCountRequest(Context context) {
    super(context);
  }

  public static ChangeQuickRedirect patchRedirect;
  @Override
  public final void request(Map<String, String> header) {
    if (PatchProxy.proxy(new Object[]{header}, this, patchRedirect, false, 32071, new Class[]{Map.class}, Void.TYPE).isSupported) {
      return;
    }

    header.put("action", "cart_product_total");
    super.request(header);
  }

  @Override
  public final void hanler(JSONObject json) {
    if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 32072, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
      return;
    }
    super.hanler(json);
    if (!isNullJSONObject(json)) {
      productTotal = json.optInt("product_total", 0);
    }
  }

  public final int getProductTotal() {
    return this.productTotal;
  }

  /**
   * Returns the fixed cart path without looking at header or calling the base gateway.
   */
  @Override
  public final String getGatewayUrl(Map<String, String> header) {
    return "/shoppingcart/mobile/get_count?";
  }
}
