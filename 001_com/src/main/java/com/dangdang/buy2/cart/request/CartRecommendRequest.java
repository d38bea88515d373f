/*
 * Fetches recommended products for the cart page based on one product id and turns the data array
 * into BaseProductInfo objects. request() sets the recommend and cart call parameters; hanler()
 * records the reply's request_id, stamps it on each parsed product and appends the products to a
 * list read through getProducts and getRequestId.
 */
package com.dangdang.buy2.cart.request;

import android.content.Context;

import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.ProductTag;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CartRecommendRequest extends ApiRequest
{
  public static ChangeQuickRedirect quickRedirect;
  /**
   * Created once and only appended to in hanler, so handling a second reply on the same instance
   * adds to the earlier results.
   */
  private List<BaseProductInfo> products = new ArrayList<BaseProductInfo>();
  private String productId;
  private String requestId;

  public CartRecommendRequest(Context context, String productId)
  {
    super(context);
    this.productId = productId;
  }

  @Override
  public final void request(Map<String, String> map)
  {
    if (PatchProxy.proxy(new Object[] { map }, this, quickRedirect, false, 7677, new Class[] { Map.class }, Void.TYPE).isSupported)
    {
      return;
    }
    super.request(map);
    map.put("c", "recommend");
    map.put("a", "cart");
    map.put("source", "cart");
    map.put("productId", this.productId);
    map.put("img_size", "h");
  }

  @Override
  public final void hanler(JSONObject json)
  {
    if (PatchProxy.proxy(new Object[] { json }, this, quickRedirect, false, 7678, new Class[] { JSONObject.class }, Void.TYPE).isSupported)
      return;
    super.hanler(json);
    if (json == null)
      return;
    // Read before the data check, so the id is kept even when no products come back; a missing key
    // gives an empty string.
    this.requestId = json.optString("request_id");
    JSONArray array = json.optJSONArray("data");
    // No data or an empty array leaves products as it was.
    if ((array == null) || (array.length() == 0))
      return;
    int i = array.length();
    for (int j = 0; j < i; j++)
    {
      JSONObject item = array.optJSONObject(j);
      // Null and JSON null entries are skipped.
      if ((item == null) || (JSONObject.NULL.equals(item)))
        continue;
      BaseProductInfo info = new BaseProductInfo();
      info.id = item.optString("product_id");
      info.name = item.optString("name");
      // price falls back to an empty string, shop_id to -1 and review_count to 0 when absent.
      info.price = item.optString("price", "");
      info.image_url = item.optString("image_url");
      info.shop_id = item.optInt("shop_id", -1);
      info.total_review_count = item.optInt("review_count");
      info.adv_id = item.optString("ad_id");
      info.adv_url = item.optString("callback_url");
      info.label_promotion = item.optString("promo_flag");
      info.requestId = this.requestId;
      info.atmosphere_image_small = item.optString("atmosphere_image_56x56");
      info.atmosphere_image_big = item.optString("atmosphere_image_180x180");
      // Tag parsing sits behind its own Robust hook; when patched, the patch handles the tags and
      // the product is still added below.
      if ((!PatchProxy.proxy(new Object[] { info, item }, this, quickRedirect, false, 7679, new Class[] { BaseProductInfo.class, JSONObject.class }, Void.TYPE).isSupported)
          && (!JSONObject.NULL.equals(item)))
      {
        JSONArray tags = item.optJSONArray("productTags");
        if ((tags != null) && (!JSONObject.NULL.equals(tags)))
        {
          // Only created when the item has a tags array, so other items keep whatever productTags
          // BaseProductInfo starts with.
          info.productTags = new ArrayList();
          for (int k = 0; k < tags.length(); k++)
          {
            JSONObject tagJson = tags.optJSONObject(k);
            // A non-object entry gives null from optJSONObject, which JSONObject.NULL.equals
            // treats as equal, so it is skipped.
            if (JSONObject.NULL.equals(tagJson))
              continue;
            ProductTag tag = new ProductTag();
            tag.name = tagJson.optString("name");
            tag.type = tagJson.optInt("type");
            info.productTags.add(tag);
          }
        }
      }
      // Each non-null item is added in array order, with or without tags.
      this.products.add(info);
    }
  }

  /**
   * Returns the live list, never null; it is empty until a reply with data is handled.
   */
  public final List<BaseProductInfo> getProducts()
  {
    return this.products;
  }

  public final String getRequestId()
  {
    return this.requestId;
  }
}
