/*
 * Picks a promotion for one cart item: sends the choice_promotion action with item_id and
 * promotion_id to a fixed path, and CartBaseRequest decides success from the response code.
 */
package com.dangdang.buy2.cart.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class CartChoicePromotionRequest extends CartBaseRequest
{
  /**
   * A patch redirect separate from the base class's quickRedirect.
   */
  public static ChangeQuickRedirect quickRedirect3;
  private String itemId;
  private String promotionId;

  public CartChoicePromotionRequest(Context context, String itemId, String promotionId)
  {
    super(context);
    this.itemId = itemId;
    this.promotionId = promotionId;
  }

  @Override
  public final void request(Map<String, String> map)
  {
    if (PatchProxy.proxy(new Object[] { map }, this, quickRedirect3, false, 7682, new Class[] { Map.class }, Void.TYPE).isSupported)
    {
      return;
    }
    // Base parameters go in first; the action and ids put after replace any values under the same
    // keys.
    super.request(map);
    map.put("action", "choice_promotion");
    map.put("item_id", this.itemId);
    map.put("promotion_id", this.promotionId);
  }

  @Override
  public final void hanler(JSONObject json)
  {
    if (PatchProxy.proxy(new Object[] { json }, this, quickRedirect3, false, 7683, new Class[] { JSONObject.class }, Void.TYPE).isSupported)
      return;
    super.hanler(json);
  }

  @Override
  public final String getGatewayUrl(Map<String, String> map)
  {
    return "/shoppingcart/mobile/choice_promotion?";
  }
}
