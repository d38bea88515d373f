/*
 * Turns one search-result JSON object into the RecommendItem fields. handleJson reads the type
 * from "result_type" and then only the first entry of "result_items", copying ids, texts, images
 * and colors from it, building labels in place, and calling parseTags for "item_tags" and
 * parseFeedback, which joins the entry's "item_feedback" list with the outer "app_result_feedback"
 * object. It does not call the base handleJson, so src stays unset and getKey carries no "#src="
 * part.
 */
package com.dangdang.buy2.home.floor;

import android.graphics.Color;

import com.dangdang.buy2.recommend.model.ProductAttr;
import com.dangdang.buy2.recommend.model.RecommendExtra;
import com.dangdang.model.ProductTag;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SearchResultItem extends RecommendItem {
    public static ChangeQuickRedirect patchRedirect22;

    public SearchResultItem() {
        // resetKind changes kind, so getViewType returns the value that method sets rather than
        // the default 0.
        resetKind();
    }

    @Override // com.dangdang.buy2.home.floor.BaseHomeItem
    public final void handleJson(JSONObject jSONObject) {
        if (PatchProxy
                    .proxy(new Object[]{jSONObject}, this, patchRedirect22, false, 14339, new Class[]{JSONObject.class},
                           Void.TYPE)
                    .isSupported) {
            return;
        }
        // Set before the entry checks, so the type is kept even when "result_items" is missing or
        // empty.
        this.type = jSONObject.optString("result_type");
        JSONArray optJSONArray = jSONObject.optJSONArray("result_items");
        // Only index 0 is read and later results are ignored; when the array is absent or empty,
        // every item field keeps its previous value.
        if (optJSONArray != null && optJSONArray.length() > 0) {
            JSONObject optJSONObject = optJSONArray.optJSONObject(0);
            // optJSONObject returns null for an entry that is not an object, and
            // JSONObject.NULL.equals is true for null, so such an entry is skipped like a JSON
            // null.
            if (!JSONObject.NULL.equals(optJSONObject)) {
                this.itemTrace = optJSONObject.optString("item_trace");
                this.itemId = optJSONObject.optString("item_id");
                this.itemTitle = optJSONObject.optString("item_title");
                this.itemImg = optJSONObject.optString("item_img");
                this.itemLink = optJSONObject.optString("item_link");
                this.priceEffect = optJSONObject.optString("price_effect");
                this.atmosphereImage = optJSONObject.optString("atmosphere_image_180x180");
                JSONArray optJSONArray2 = optJSONObject.optJSONArray("item_labels");
                // A hot patch may supply the whole label list here; otherwise the list is built
                // from "item_labels".
                PatchProxyResult labelsResult = PatchProxy.proxy(new Object[]{optJSONArray2}, this, patchRedirect22,
                                                                 false, 14340, new Class[]{JSONArray.class},
                                                                 List.class);
                List labels;
                if (labelsResult.isSupported) {
                    labels = (List) labelsResult.result;
                } else if (optJSONArray2 != null && optJSONArray2.length() > 0) {
                    labels = new ArrayList();
                    for (int i = 0; i < optJSONArray2.length(); i++) {
                        JSONObject optJSONObject2 = optJSONArray2.optJSONObject(i);
                        if (!JSONObject.NULL.equals(optJSONObject2)) {
                            ProductTag productTag = new ProductTag();
                            productTag.name = optJSONObject2.optString("label_nm");
                            productTag.type = optJSONObject2.optInt("label_kind");
                            labels.add(productTag);
                        }
                    }
                } else {
                    labels = null;
                }
                this.itemLabels = labels;
                this.iconImg = optJSONObject.optString("icon_img");
                this.itemIcon = optJSONObject.optString("item_icon");
                this.colorIcon = optJSONObject.optString("color_icon");
                this.colorWords = optJSONObject.optString("color_words");
                this.itemWords = optJSONObject.optString("item_words");
                this.wordsImg = optJSONObject.optString("words_img");
                this.itemTags = parseTags(optJSONObject.optJSONArray("item_tags"));
                // The feedback lookup table comes from the outer object, not from the result
                // entry.
                JSONObject optJSONObject3 = jSONObject.optJSONObject("app_result_feedback");
                this.itemFeedback = parseFeedback(optJSONObject.optJSONArray("item_feedback"), optJSONObject3);
                JSONObject optJSONObject4 = optJSONObject.optJSONObject("item_similar");
                PatchProxyResult similarResult = PatchProxy.proxy(new Object[]{optJSONObject4}, this, patchRedirect22,
                                                                  false, 14343, new Class[]{JSONObject.class},
                                                                  RecommendExtra.class);
                // Stays null when "item_similar" is absent or not an object; otherwise only its
                // "words" value becomes the title.
                RecommendExtra similar = null;
                if (similarResult.isSupported) {
                    similar = (RecommendExtra) similarResult.result;
                } else if (!JSONObject.NULL.equals(optJSONObject4)) {
                    similar = new RecommendExtra();
                    similar.title = optJSONObject4.optString("words");
                }
                this.itemSimilar = similar;
            }
        }
    }

    /**
     * Builds tags from "tag_title", giving every tag the same fixed text color and stroke color,
     * which are parsed once before the loop. Null or empty input returns null and entries that are
     * not objects are skipped; for example, two objects and one number in the array give a list of
     * two tags.
     */
    private List<ProductTag> parseTags(JSONArray jSONArray) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jSONArray}, this, patchRedirect22, false, 14341,
                                                   new Class[]{JSONArray.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        } else if (jSONArray == null || jSONArray.length() <= 0) {
            return null;
        } else {
            ArrayList arrayList = new ArrayList();
            int parseColor = Color.parseColor("#999999");
            int parseColor2 = Color.parseColor("#cccccc");
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject optJSONObject = jSONArray.optJSONObject(i);
                if (!JSONObject.NULL.equals(optJSONObject)) {
                    ProductTag productTag = new ProductTag();
                    productTag.name = optJSONObject.optString("tag_title");
                    productTag.strokeColor = parseColor2;
                    productTag.textColor = parseColor;
                    arrayList.add(productTag);
                }
            }
            return arrayList;
        }
    }

    /**
     * Each feedback entry's "type" string is looked up as a key in the lookup object, and only
     * entries whose key maps to an object produce a ProductAttr, with the type as value, "icon" as
     * url and "words" as name. Example: entry {"type":"x"} with lookup
     * {"x":{"icon":"i","words":"w"}} gives one attribute (x, i, w). A missing or empty array, or a
     * missing lookup, returns null.
     */
    private List<ProductAttr> parseFeedback(JSONArray jSONArray, JSONObject jSONObject) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jSONArray, jSONObject}, this, patchRedirect22, false,
                                                   14342, new Class[]{JSONArray.class, JSONObject.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        } else if (jSONArray == null || jSONArray.length() <= 0 || JSONObject.NULL.equals(jSONObject)) {
            return null;
        } else {
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject optJSONObject = jSONArray.optJSONObject(i);
                if (!JSONObject.NULL.equals(optJSONObject)) {
                    String optString = optJSONObject.optString("type");
                    JSONObject optJSONObject2 = jSONObject.optJSONObject(optString);
                    if (!JSONObject.NULL.equals(optJSONObject2)) {
                        ProductAttr productAttr = new ProductAttr();
                        productAttr.value = optString;
                        productAttr.url = optJSONObject2.optString("icon");
                        productAttr.name = optJSONObject2.optString("words");
                        arrayList.add(productAttr);
                    }
                }
            }
            return arrayList;
        }
    }
}
