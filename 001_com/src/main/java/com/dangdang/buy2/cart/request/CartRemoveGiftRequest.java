/*
 * Removes a gift batch from the cart: request() sends the cart_remove_gift_batch action with the
 * gift item id to a fixed path, and hanler() leaves reply handling to ApiRequest.
 */
package com.dangdang.buy2.cart.request;

import android.content.Context;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class CartRemoveGiftRequest extends ApiRequest
{
  public static ChangeQuickRedirect quickRedirect;
  private String giftItemId;

  public CartRemoveGiftRequest(Context context, String giftItemId)
  {
    super(context);
    this.giftItemId = giftItemId;
  }

  @Override
  public final void request(Map<String, String> map)
  {
    if (PatchProxy.proxy(new Object[] { map }, this, quickRedirect, false, 7675, new Class[] { Map.class }, Void.TYPE).isSupported)
    {
      return;
    }
    // Base parameters go in first; the action and cart_gift_item_id put after replace any values
    // under the same keys.
    super.request(map);
    map.put("action", "cart_remove_gift_batch");
    map.put("cart_gift_item_id", this.giftItemId);
  }

  @Override
  public final void hanler(JSONObject json)
  {
    // When a Robust patch claims the call, the base handling is skipped as well.
    if (PatchProxy.proxy(new Object[] { json }, this, quickRedirect, false, 7676, new Class[] { JSONObject.class }, Void.TYPE).isSupported)
      return;
    super.hanler(json);
  }

  /**
   * The map is not read; every call uses the same path.
   */
  @Override
  public final String getGatewayUrl(Map<String, String> map)
  {
    return "/shoppingcart/mobile/remove_gift_batch?";
  }
}
