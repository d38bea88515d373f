/*
 * Fetches a product ranking list and turns each response entry into a RecommendItem. request lets
 * the base fill the map first and then sets the bang controller, book-bang action and image size;
 * hanler walks the data array after the base handling, and getRecommendedProducts exposes the
 * built list.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.buy2.recommend.item.RecommendItem;
import com.dangdang.model.ProductTag;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 榜单商品列表请求
 */
public final class BangProductListRequest extends ApiRequest {
  public static ChangeQuickRedirect patchRedirect;
    /**
     * Stays null until hanler sees a usable data array, so callers of getRecommendedProducts must
     * allow for null.
     */
    private List<RecommendItem> recommendedProducts;

  public BangProductListRequest(Context context) {
    super(context);
  }

  @Override
  public final void request(Map<String, String> header) {
    if (PatchProxy.proxy(new Object[]{header}, this, patchRedirect, false, 32045, new Class[]{Map.class}, Void.TYPE).isSupported) {
      return;
    }
    // The base runs first, so the three keys below replace any value it put under the same names.
    super.request(header);
    header.put("c", "bang");
    header.put("a", "book-bang");
    header.put("image_size", "h");
  }

  @Override
  public final void hanler(JSONObject json) {
    if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 32046, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
      return;
    }
    super.hanler(json);
    if (isNullJSONObject(json)) {
      return;
    }
    JSONArray data = json.optJSONArray("data");
    if (!isNullJSONArray(data)) {
      // A fresh list per response, so a second hanler call replaces the earlier items instead of
      // appending.
      recommendedProducts = new ArrayList<>();
      for(int i = 0, len = data.length(); i < len; i++) {
        JSONObject item = data.optJSONObject(i);
        // Rejected entries are skipped, so the list can be shorter than data.
        if (isNullJSONObject(item)) {
          continue;
        }

        RecommendItem product = new RecommendItem();
        product.offset = 0;
        product.itemTitle = item.optString("product_name");
        // 价格
        product.priceEffect = item.optString("dangdang_price");
        // 商品ID
        product.itemId = item.optString("product_id");
        // 图片
        product.itemImg = item.optString("img_url");
        // linkurl
        product.itemLink = item.optString("link_url");
        // 标签
        product.itemLabels = new ArrayList<>();
        // itemLabels is already set above, so an entry without tags keeps an empty list, not null.
        JSONArray jsonArray = item.optJSONArray("productTags");
        // JSONObject.NULL.equals is also true for a plain null, so a missing productTags key skips
        // the loop instead of reaching length().
        if (!JSONObject.NULL.equals(jsonArray) && jsonArray.length() > 0) {
          for (int j = 0, jlen = jsonArray.length(); j < jlen; ++j) {
            JSONObject json_productTag = jsonArray.optJSONObject(j);
            if (isNullJSONObject(json_productTag)) {
              continue;
            }
            ProductTag productTag = new ProductTag();
            productTag.name = json_productTag.optString("name");
            productTag.type = json_productTag.optInt("type");
            product.itemLabels.add(productTag);
          }
        }
        recommendedProducts.add(product);
      }
    }
  }

  public final List<RecommendItem> getRecommendedProducts() {
    return recommendedProducts;
  }
}
