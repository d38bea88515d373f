/*
 * Checks or unchecks point use for the given cart items, with CartBaseRequest judging success from
 * the response code. The checked flag picks both the action and the gateway path, and the
 * parameters are put after super.request so they replace any same-key values.
 */
package com.dangdang.buy2.cart.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class CartCheckPointRequest extends CartBaseRequest
{
  /**
   * A static field separate from the base class's quickRedirect, so patches for this class and its
   * base are looked up separately.
   */
  public static ChangeQuickRedirect quickRedirect2;
  private boolean checked;
  private String itemIds;

  public CartCheckPointRequest(Context context, String itemIds, boolean checked)
  {
    super(context);
    this.itemIds = itemIds;
    this.checked = checked;
  }

  @Override
  public final void request(Map<String, String> map)
  {
    if (PatchProxy.proxy(new Object[] { map }, this, quickRedirect2, false, 7680, new Class[] { Map.class }, Void.TYPE).isSupported)
      return;
    super.request(map);
    String str;
    // true sends check_point and false uncheck_point; getGatewayUrl keys on the same flag.
    if (this.checked)
      str = "check_point";
    else
      str = "uncheck_point";
    map.put("action", str);
    map.put("item_ids", this.itemIds);
  }

  @Override
  public final void hanler(JSONObject json)
  {
    if (PatchProxy.proxy(new Object[] { json }, this, quickRedirect2, false, 7681, new Class[] { JSONObject.class }, Void.TYPE).isSupported)
    {
      return;
    }
    // Reply handling is left to the base class.
    super.hanler(json);
  }

  @Override
  public final String getGatewayUrl(Map<String, String> map)
  {
    if (this.checked)
      return "/shoppingcart/mobile/check_point?";
    return "/shoppingcart/mobile/uncheck_point?";
  }
}
