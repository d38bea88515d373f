/*
 * Calls the cart balance API and parses its reply into two results that are read through the
 * getters. request() adds the cart_balance_cart action and location parameters; hanler() turns
 * each errors entry with an object body into a CartProductEntity in errorProducts, then scans the
 * result array for code 809 entries, whose body becomes a CartPointRedeem with its favor products
 * built by parseFavorProducts. Read the getters only after hanler has run; before that both return
 * null.
 */
package com.dangdang.buy2.cart.request;

import android.content.Context;

import com.dangdang.buy2.cart.model.CartPointRedeem;
import com.dangdang.buy2.cart.model.CartProduct2;
import com.dangdang.helper.LocationPrefs;
import com.dangdang.model.CartProductEntity;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CartBalanceRequest extends ApiRequest
{
  public static ChangeQuickRedirect quickRedirect;
  private CartPointRedeem balanceInfo;
  private List<CartProductEntity> errorProducts;

  public CartBalanceRequest(Context context)
  {
    super(context);
  }

  @Override
  public final void request(Map<String, String> map)
  {
    // When a Robust patch claims the call, the body below is skipped.
    if (PatchProxy.proxy(new Object[] { map }, this, quickRedirect, false, 7666, new Class[] { Map.class }, Void.TYPE).isSupported)
      return;
    // super.request runs first, so the action put next replaces any action value already in the
    // map.
    super.request(map);
    map.put("action", "cart_balance_cart");
    LocationPrefs.addLocationParams(this.mContext, map);
  }

  @Override
  public final void hanler(JSONObject json)
  {
    if (PatchProxy.proxy(new Object[] { json }, this, quickRedirect, false, 7667, new Class[] { JSONObject.class }, Void.TYPE).isSupported)
      return;
    super.hanler(json);
    // A null reply leaves errorProducts and balanceInfo unchanged, both null on a fresh request.
    if (json == null)
      return;
    // Reset on every non-null reply, so after one errorProducts is a list, empty when the reply
    // carries no usable errors.
    this.errorProducts = new ArrayList<CartProductEntity>();
    JSONArray errors = json.optJSONArray("errors");
    if ((errors != null) && (errors.length() > 0))
    {
      int length = errors.length();
      for (int i = 0; i < length; i++)
      {
        JSONObject error = errors.optJSONObject(i);
        // Entries that are missing, not objects, or lack an object body are skipped without a
        // placeholder.
        if ((error != null) && (!JSONObject.NULL.equals(error)))
        {
          JSONObject body = error.optJSONObject("body");
          if ((body != null) && (!JSONObject.NULL.equals(body)))
          {
            CartProductEntity entity = new CartProductEntity();
            entity.cartProductItemId = body.optString("item_id");
            entity.batch_id = body.optString("batch_id");
            entity.productId = body.optString("productId");
            entity.productName = body.optString("product_name");
            entity.productImage = body.optString("product_image");
            // Stock falls back to -1 when absent, so a missing value differs from a real zero;
            // other ints fall back to 0 and strings to empty.
            entity.stock = body.optInt("stock", -1);
            entity.productCount = body.optInt("count");
            entity.promotionTips = body.optString("type");
            entity.spuLimitBuyNum = body.optInt("target_count");
            entity.collectPromotionId = body.optString("gift_id");
            entity.low_price = body.optString("sale_price");
            this.errorProducts.add(entity);
          }
        }
      }
    }
    JSONArray results = json.optJSONArray("result");
    // With no result array the method ends here; the error products parsed above are kept.
    if (isNullJSONArray(results))
      return;
    int length = results.length();
    for (int i = 0; i < length; i++)
    {
      JSONObject item = results.optJSONObject(i);
      // result code 809 carries the point redemption info
      if ((isNullJSONObject(item)) || (item.optInt("code") != 809))
        continue;
      String message = item.optString("message");
      JSONObject body = item.optJSONObject("body");
      // A second Robust hook guards the body parsing; an entry whose body is null or JSON null is
      // skipped, and balanceInfo keeps any earlier value.
      if ((!PatchProxy.proxy(new Object[] { message, body }, this, quickRedirect, false, 7668, new Class[] { String.class, JSONObject.class }, Void.TYPE).isSupported)
          && (!isNullJSONObject(body)))
      {
        // Each code 809 entry with an object body replaces balanceInfo, so when several appear the
        // last one wins.
        this.balanceInfo = new CartPointRedeem();
        this.balanceInfo.message = message;
        // Missing point counts parse as 0.
        this.balanceInfo.totalPointNeeded = body.optInt("all_need_point_num");
        this.balanceInfo.userPoints = body.optInt("user_has_point_num");
        this.balanceInfo.favorProducts = parseFavorProducts(body.optJSONArray("use_point_favor_product_info_list"));
      }
    }
  }

  /**
   * Builds CartProduct2 rows from the favor product array: null when isNullJSONArray rejects the
   * array, otherwise a list that skips null entries and may be empty.
   */
  private List<CartProduct2> parseFavorProducts(JSONArray array)
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { array }, this, quickRedirect, false, 7669, new Class[] { JSONArray.class }, List.class);
    if (result.isSupported) {
      return (List<CartProduct2>) result.result;
    }
    if (isNullJSONArray(array))
      return null;
    ArrayList<CartProduct2> products = new ArrayList<CartProduct2>();
    int length = array.length();
    for (int i = 0; i < length; i++)
    {
      JSONObject item = array.optJSONObject(i);
      if (isNullJSONObject(item))
        continue;
      int count = item.optInt("count");
      CartProduct2 product = new CartProduct2();
      product.itemId = item.optString("item_id");
      product.productId = item.optString("product_id");
      product.productName = item.optString("product_name");
      product.productImage = item.optString("product_image");
      product.salePrice = item.optString("sale_price");
      product.count = count;
      // Both count fields start from the same server value.
      product.originalCount = count;
      product.pointNum = item.optInt("point_num");
      product.limitBuyNum = item.optInt("limit_buy_num");
      products.add(product);
    }
    return products;
  }

  /**
   * Null until hanler has processed a non-null reply.
   */
  public final List<CartProductEntity> getErrorProducts()
  {
    return this.errorProducts;
  }

  /**
   * Null unless a code 809 result with an object body was parsed.
   */
  public final CartPointRedeem getBalanceInfo()
  {
    return this.balanceInfo;
  }

  @Override
  public final String getGatewayUrl(Map<String, String> map)
  {
    // The path is fixed; the map argument is not read.
    return "/shoppingcart/mobile/balance_cart?";
  }
}
