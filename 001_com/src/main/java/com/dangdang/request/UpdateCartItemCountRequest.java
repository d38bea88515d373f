/*
 * Updates quantities of cart lines. The constructor keeps the item and batch IDs and reads the
 * current province from LocationPrefs; request sends these, the optional no_check scene and
 * location parameters, then passes the map to the base request against the fixed update_item_count
 * path.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.helper.LocationPrefs;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONObject;

/**
 * 购物车变更商品数量
 *
 */
public final class UpdateCartItemCountRequest extends ApiRequest {
  private String itemIds = "";
  private String batchIds;
  public static ChangeQuickRedirect patchRedirect;
  private boolean noCheck = false;
  private String address;

  public UpdateCartItemCountRequest(Context context, String itemIds, String batchIds) {
    super(context);
    this.itemIds = itemIds;
    this.batchIds = batchIds;
    LocationPrefs locationPrefs = new LocationPrefs(context.getApplicationContext());
    // Read once here, so a province change after construction is not picked up.
    this.address = locationPrefs.getCurrentProvince();
  }

  @Override
  public final void request(Map<String, String> header) {
    if (PatchProxy.proxy(new Object[]{header}, this, patchRedirect, false, 32077, new Class[]{Map.class}, Void.TYPE).isSupported) {
      return;
    }

    header.put("action", "cart_update_item_count");
    header.put("item_ids", itemIds);
    header.put("batch_ids", batchIds);
    // The province is URL-encoded and sent only when non-empty.
    if (!TextUtils.isEmpty(address)) {
      header.put("address", URLEncoder.encode(address));
    }
    // scene=no_check goes out only while noCheck is true; resetNoCheck sets it back to false.
    if (noCheck) {
      header.put("scene", "no_check");
    }
    LocationPrefs.addLocationParams(mContext, header);
    super.request(header);
  }

  @Override
  public final void hanler(JSONObject json) {
    if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 32078, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
      return;
    }
    super.hanler(json);
  }

  public final void resetNoCheck() {
    noCheck = false;
  }

  @Override
  public final String getGatewayUrl(Map<String, String> header) {
    return "/shoppingcart/mobile/update_item_count?";
  }
}
