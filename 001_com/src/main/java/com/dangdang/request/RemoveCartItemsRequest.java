/*
 * Removes cart lines: the constructor keeps the item and batch ID strings, request sends them
 * under cart_remove_item before the base request runs, and getGatewayUrl returns the fixed
 * remove_items cart path.
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * 购物车移除商品
 *
 */
public final class RemoveCartItemsRequest extends ApiRequest {
  private String itemIds = "";
  private String batchIds = "";
  public RemoveCartItemsRequest(Context context, String itemIds, String batchIds) {
    super(context);
    this.itemIds = itemIds;
    this.batchIds = batchIds;
  }
  public static ChangeQuickRedirect patchRedirect;
  @Override
  public final void request(Map<String, String> header) {
    if (PatchProxy.proxy(new Object[]{header}, this, patchRedirect, false, 32075, new Class[]{Map.class}, Void.TYPE).isSupported) {
      return;
    }

    header.put("action", "cart_remove_item");
    header.put("item_ids", itemIds);
    header.put("batch_ids", batchIds);
    super.request(header);
  }

  /**
   * Only delegates to the base handler, so this class keeps no result fields of its own.
   */
  @Override
  public final void hanler(JSONObject json) {
    if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 32076, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
      return;
    }
    super.hanler(json);
  }

  /**
   * Ignores header and never calls the base gateway.
   */
  @Override
  public final String getGatewayUrl(Map<String, String> header) {
    return "/shoppingcart/mobile/remove_items?";
  }
}
