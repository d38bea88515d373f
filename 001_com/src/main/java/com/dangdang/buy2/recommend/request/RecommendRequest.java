/*
 * Sends a recommend request with the given action and source plus an optional is_new flag, and
 * parses reco_list into RecommendItem objects appended to the public items list. Each item takes
 * its fields from one product JSON entry, request_id as its trace and a position starting at 1.
 * items is never cleared, so an instance that handles more than one response accumulates items
 * across them.
 */
package com.dangdang.buy2.recommend.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.recommend.item.RecommendItem;
import com.dangdang.model.ProductTag;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RecommendRequest extends ApiRequest {
  public static ChangeQuickRedirect patchRedirect;
  String action;
  String source;
  String isNew;
  public List<RecommendItem> items = new ArrayList<>();

  public RecommendRequest(Context context, String action, String source, String isNew) {
    super(context);
    this.action = action;
    this.source = source;
    this.isNew = isNew;
  }

  @Override
  public final void request(Map<String, String> params) {
    if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 18658, new Class[]{Map.class}, Void.TYPE).isSupported) {
      return;
    }
    // c and a select the endpoint; action and source are put without an emptiness check, unlike
    // is_new, which is left out when empty.
    params.put("c", "recommend");
    params.put("a", this.action);
    params.put("source", this.source);
    params.put("img_size", "h");
    if (!TextUtils.isEmpty(this.isNew))
      params.put("is_new", this.isNew);
  }

  @Override
  public final void hanler(JSONObject json) {
    // data defaults to json, so responses without a data wrapper are read from the root.
    JSONObject data = json;
    if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 18659, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
      return;
    }
    super.hanler(json);
    if (JSONObject.NULL.equals(json)) {
      return;
    }
    try {
      if (json.has("data")) {
        data = json.optJSONObject("data");
      }
      String requestId = data.optString("request_id");
      JSONArray recoList = data.optJSONArray("reco_list");
      // An empty reco_list adds nothing; a missing one also adds nothing, because the call on it
      // throws and the catch below ends parsing.
      if (JSONObject.NULL.equals(recoList) || recoList.length() == 0) {
        return;
      }
      int i = 0;
      while (i < recoList.length()) {
        // getJSONObject throws on a non-object entry, which stops the loop through the catch while
        // keeping the items added before it.
        JSONObject itemJson = recoList.getJSONObject(i);
        RecommendItem item = new RecommendItem();
        // i is incremented before use, so the first entry gets position 1.
        i++;
        // patch entry of RecommendItem's parser for this response format
        if (!PatchProxy.proxy(new Object[]{itemJson, requestId, i}, item, RecommendItem.patchRedirect, false, 18643, new Class[]{JSONObject.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
          item.itemId = itemJson.optString("product_id");
          item.itemTitle = itemJson.optString("name");
          item.itemImg = itemJson.optString("image_url");
          item.priceEffect = itemJson.optString("price");
          // subtitle carries is_phone_price as a "1" or "0" string.
          item.subtitle = itemJson.optBoolean("is_phone_price") ? "1" : "0";
          // shop_id is read twice: selected is true when it is non-zero, and spanCount keeps the
          // raw value with -1 when it is missing.
          item.selected = itemJson.optInt("shop_id", 0) != 0;
          item.hintText = itemJson.optString("ad_id");
          item.subtitleText = itemJson.optString("callback_url");
          item.promoText = itemJson.optString("ebook_price");
          item.spanCount = itemJson.optInt("shop_id", -1);
          item.shopText = itemJson.optString("promo_flag");
          item.itemLink = itemJson.optString("jump_url");
          item.offset = itemJson.optInt("beloved_tag");
          item.tagText = itemJson.optString("shop_logo");
          item.extraText = itemJson.optString("second_category_name");
          item.detailText = itemJson.optString("shop_name");
          item.labelText = itemJson.optString("reason");
          item.bannerText = itemJson.optString("color_value");
          item.atmosphereImage = itemJson.optString("atmosphere_image_180x180");
          // Entries without product_id get a random UUID, so ids are non-empty but differ on each
          // parse.
          if (TextUtils.isEmpty(item.itemId))
            item.itemId = UUID.randomUUID().toString();
          JSONArray tagArray = itemJson.optJSONArray("productTags");
          if ((!JSONObject.NULL.equals(tagArray)) && (tagArray.length() > 0)) {
            item.itemLabels = new ArrayList<>();
            int k = 0;
            while (k < tagArray.length()) {
              JSONObject tagJson = tagArray.optJSONObject(k);
              ProductTag tag = new ProductTag();
              tag.name = tagJson.optString("name");
              tag.type = tagJson.optInt("type");
              item.itemLabels.add(tag);
              k++;
            }
          }
          item.itemTrace = requestId;
          item.position = i;
        }
        // The item is added even when a registered replacement did the parsing instead of the
        // block above.
        this.items.add(item);
      }
    } catch (Exception e) {
      // malformed response: keep the items parsed so far
      return;
    }
  }
}
