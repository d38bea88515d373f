/*
 * Swaps the gift attached to a cart line. The constructor records the line, gift and promotion IDs
 * and, for a NormalActivity context, its page and source page IDs; request writes them with an
 * optional shop ID and location parameters, and hanler keeps errorCode, errorMsg and the item_id
 * list. isMultiple picks the action and gateway and is false after construction.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.helper.LocationPrefs;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 购物车换赠品
 *
 */
public final class ExchangeGiftRequest extends ApiRequest {
  /**
   * Stay null when the context is not a NormalActivity, and request then puts null under url and
   * refer.
   */
  private String pageId;
  private String sourcePageId;
  private String cartProductItemId;
  private String giftId;
  private String promotionId;
  private boolean isMultiple = false;
  private String shopId;
  private int errorCode = 0;
  private String errorMsg = null;
  private String[] itemIds = null;

  public ExchangeGiftRequest(Context context, String cartProductItemId, String giftId, String promotionId) {
    super(context);

    if (context instanceof NormalActivity) {
      NormalActivity act = (NormalActivity) context;
      pageId = String.valueOf(act.getPageID());
      sourcePageId = String.valueOf(act.getSourcePageID());
    }

    this.cartProductItemId = cartProductItemId;
    this.giftId = giftId;
    this.promotionId = promotionId;
    this.isMultiple = false;
  }
  public static ChangeQuickRedirect patchRedirect;
  @Override
  public final void request(Map<String, String> header) {
    if (PatchProxy.proxy(new Object[]{header}, this, patchRedirect, false, 32079, new Class[]{Map.class}, Void.TYPE).isSupported) {
      return;
    }
    super.request(header);
    header.put("action", this.isMultiple ? "cart_update_gift_multiple" : "cart_update_gift");
    header.put("cart_product_item_id", this.cartProductItemId);
    header.put("gift_id", this.giftId);
    header.put("promotion_id", this.promotionId);
    header.put("url", this.pageId);
    header.put("refer", this.sourcePageId);
    // shop_id is sent only if setShopId was given a non-empty value before request.
    if (!CommonUtils.isEmptyString(this.shopId)) {
      header.put("shop_id", this.shopId);
    }
    LocationPrefs.addLocationParams(mContext, header);
  }

  @Override
  public final void hanler(JSONObject json) {
    if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 32080, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
      return;
    }
    super.hanler(json);
    // Missing fields fall back to 0 and "", so getErrorCode returns 0 for a response without
    // errorCode.
    errorCode = json.optInt("errorCode", 0);
    errorMsg = json.optString("errorMsg", "");
    JSONArray arrIds = json.optJSONArray("item_id");
    // JSONObject.NULL.equals is also true for a plain null, which covers a missing item_id.
    if (!JSONObject.NULL.equals(arrIds) && arrIds.length() != 0) {
      int len = arrIds.length();
      try {
        itemIds = new String[len];
        for (int i=0; i<len; ++i) {
          itemIds[i] = arrIds.getString(i);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public final int getErrorCode() {
    return errorCode;
  }

  @Override
  public final String getGatewayUrl(Map<String, String> header) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{header}, this, patchRedirect, false, 32081, new Class[]{Map.class}, String.class);
    if (patchProxyResult.isSupported) {
      return (String) patchProxyResult.result;
    }
    // With isMultiple false the fixed exchange_gift path is used; otherwise the base gateway.
    if (!this.isMultiple) {
      return "/shoppingcart/mobile/exchange_gift?";
    }
    return super.getGatewayUrl(header);

  }

  public final void setShopId(String shopId) {
    this.shopId = shopId;
  }
}
