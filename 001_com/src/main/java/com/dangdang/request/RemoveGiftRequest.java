/*
 * Removes one gift from the cart: request sends cart_remove_gift with the gift's item ID, hanler
 * only delegates to the base, and getGatewayUrl returns the fixed remove_gift cart path.
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * 购物车移除赠品
 *
 */
public final class RemoveGiftRequest extends ApiRequest {
  private String giftItemId = "";
  public RemoveGiftRequest(Context context, String giftItemId) {
    super(context);
    this.giftItemId = giftItemId;
  }
  public static ChangeQuickRedirect patchRedirect;
  @Override
  public final void request(Map<String, String> header) {
    if (PatchProxy.proxy(new Object[]{header}, this, patchRedirect, false, 32073, new Class[]{Map.class}, Void.TYPE).isSupported) {
      return;
    }

    // Set before super.request so the base receives both keys in the map.
    header.put("action", "cart_remove_gift");
    header.put("cart_gift_item_id", giftItemId);
    super.request(header);
  }

  @Override
  public final void hanler(JSONObject json) {
    if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 32074, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
      return;
    }
    super.hanler(json);
  }

  /**
   * The path is fixed and does not depend on header.
   */
  @Override
  public final String getGatewayUrl(Map<String, String> header) {
    return "/shoppingcart/mobile/remove_gift?";
  }
}
