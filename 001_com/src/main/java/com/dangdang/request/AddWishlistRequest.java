/*
 * Adds several items to the wishlist in one call: the item and product ID strings from the
 * constructor go out unchanged as item_ids and product_ids under the add_wishlist_multi_new
 * action.
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

/**
 * 加入心愿单
 */
public final class AddWishlistRequest extends ApiRequest {
  private String itemIds         = "";
  private String productIds      = "";

  public AddWishlistRequest(Context context, String itemIds, String productIds) {
    super(context);
    this.itemIds = itemIds;
    this.productIds = productIds;
  }
  public static ChangeQuickRedirect patchRedirect;
  @Override
  public final void request(Map<String, String> header) {
    if (PatchProxy.proxy(new Object[]{header}, this, patchRedirect, false, 32047, new Class[]{Map.class}, Void.TYPE).isSupported) {
      return;
    }

    // The keys are written before super.request, so the base request finds them already in the
    // map.
    header.put("action", "add_wishlist_multi_new");
    header.put("item_ids", itemIds);
    header.put("product_ids", productIds);
    super.request(header);
  }
}
