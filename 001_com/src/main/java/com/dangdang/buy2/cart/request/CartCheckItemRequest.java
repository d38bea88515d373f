/*
 * Checks or unchecks cart items: the checked flag given at construction picks both the action
 * value and the gateway path, and the item and batch id strings are sent as given. It extends
 * ApiRequest directly, so CartBaseRequest's code and msg rules do not apply to it.
 */
package com.dangdang.buy2.cart.request;

import android.content.Context;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class CartCheckItemRequest extends ApiRequest
{
  public static ChangeQuickRedirect quickRedirect;
  /**
   * The constructor overwrites these defaults with its arguments, null included.
   */
  private String batchIds = "";
  private boolean checked = true;
  private String itemIds = "";

  public CartCheckItemRequest(Context context, String itemIds, String batchIds, boolean checked)
  {
    super(context);
    this.itemIds = itemIds;
    this.batchIds = batchIds;
    this.checked = checked;
  }

  @Override
  public final void request(Map<String, String> map)
  {
    if (PatchProxy.proxy(new Object[] { map }, this, quickRedirect, false, 7670, new Class[] { Map.class }, Void.TYPE).isSupported)
      return;
    String str;
    if (this.checked)
      str = "cart_check_item";
    else
      str = "cart_uncheck_item";
    // These are put before super.request, so any value the base puts under the same keys replaces
    // them.
    map.put("action", str);
    map.put("item_ids", this.itemIds);
    map.put("batch_ids", this.batchIds);
    super.request(map);
  }

  @Override
  public final void hanler(JSONObject json)
  {
    if (PatchProxy.proxy(new Object[] { json }, this, quickRedirect, false, 7671, new Class[] { JSONObject.class }, Void.TYPE).isSupported)
      return;
    super.hanler(json);
  }

  @Override
  public final String getGatewayUrl(Map<String, String> map)
  {
    // Stays in step with request(): true maps to check_item and false to uncheck_item.
    if (this.checked)
      return "/shoppingcart/mobile/check_item?";
    return "/shoppingcart/mobile/uncheck_item?";
  }
}
