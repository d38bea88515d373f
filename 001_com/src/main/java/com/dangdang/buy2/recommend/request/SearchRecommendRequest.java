/*
 * Calls the search recommendation gateway and turns its result_list into one of two outputs,
 * depending on whether popup promotion was enabled before the request. In promo mode only the
 * first entry is read, into a top ProductGroup. Otherwise each entry with result_type 0 to 4
 * becomes a RecommendItem ranked from 1, along with a matching guess-like floor item, optional
 * similar-item extras, and feedback badges looked up in the reply's shared result_feedback table.
 * enablePopupPromo and setSource take effect only if called before request builds the parameters.
 */
package com.dangdang.buy2.recommend.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.index.model.ProductGroup;
import com.dangdang.buy2.recommend.model.ProductAttr;
import com.dangdang.buy2.recommend.item.RecommendItem;
import com.dangdang.buy2.recommend.model.RecommendExtra;
import com.dangdang.business.vh.item.FloorItem;
import com.dangdang.helper.LoginHelper;
import com.dangdang.request.ApiRequest2;
import com.dangdang.utils.DDModelTransformUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchRecommendRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String source;
    /**
     * Set by enablePopupPromo. It adds popup_promo=1 to the request and also switches hanler to
     * parsing only the top item.
     */
    private boolean promoEnabled = false;
    private List<RecommendItem> items;
    private List<FloorItem> guessLikeItems;
    /**
     * Filled only in promo mode, from the first result entry, and stays null otherwise.
     */
    private ProductGroup topItem;
    /**
     * The page_trace from result_info, which hanler also passes to every item's bindData. It stays
     * null when result_info is absent.
     */
    private String pageTrace;

    public SearchRecommendRequest(Context context) {
        super(context);
    }

    public final void enablePopupPromo() {
        this.promoEnabled = true;
    }

    public final void setSource(String source) {
        this.source = source;
    }

    @Override
    public String getGatewayUrl(Map<String, String> params) {
        // Fixed gateway path that does not depend on params.
        return "/ddse/reco/querysearch?";
    }

    @Override
    public void request(Map<String, String> params) {
        if (!PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 22058, new Class[]{Map.class}, Void.TYPE).isSupported) {
            super.request(params);
            // Signed-out users send person_on=0, and signed-in users omit the key.
            if (!LoginHelper.isLoggedIn(this.mContext)) {
                params.put("person_on", "0");
            }
            params.put("call_id", "1");
            if (this.promoEnabled) {
                params.put("popup_promo", "1");
            }
            if (!TextUtils.isEmpty(this.source)) {
                params.put("source", this.source);
            }
            params.put("img_size", "e");
        }
    }

    @Override
    public void hanler(JSONObject json) {
        if (!PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 22059, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            super.hanler(json);
            JSONArray mainList = json.optJSONArray("result_list");
            if (!isNullJson(mainList)) {
                // Promo mode returns right after the top item, so items, guessLikeItems and
                // pageTrace keep whatever they held before.
                if (this.promoEnabled) {
                    this.topItem = parseTopItem(mainList.optJSONObject(0));
                    return;
                }
                // rank counts only accepted entries, so skipped entries leave no gap. For example,
                // result types 1, 7 and 2 give two items ranked 1 and 2.
                int rank = 1;
                this.items = new ArrayList<>();
                this.guessLikeItems = new ArrayList<>();
                // When result_info is missing, items are bound with an empty trace.
                String trace = "";
                JSONObject resultInfo = json.optJSONObject("result_info");
                if (!isNullJson(resultInfo)) {
                    trace = resultInfo.optString("page_trace");
                    this.pageTrace = trace;
                }
                for (int i = 0; i < mainList.length(); i++) {
                    JSONObject resultItem = mainList.optJSONObject(i);
                    if (!isNullJson(resultItem)) {
                        int resultType = resultItem.optInt("result_type", -1);
                        // An entry whose result_type is missing (default -1) or outside 0 to 4 is
                        // skipped. It produces neither an item nor a guess-like entry, so both
                        // lists keep the same length and order.
                        if (resultType >= 0 && resultType <= 4) {
                            RecommendItem item = new RecommendItem();
                            item.bindData(resultItem, trace, rank);
                            // parseExtras needs the whole reply as well as the entry, because the
                            // badge text lives in the top-level result_feedback object, keyed by
                            // type.
                            parseExtras(json, resultItem, item);
                            this.items.add(item);
                            this.guessLikeItems.add(DDModelTransformUtil.HulalaModelToToGuessLikeModel(item));
                            rank++;
                        }
                    }
                }
            }
        }
    }

    private ProductGroup parseTopItem(JSONObject jsonObject) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 22060, new Class[]{JSONObject.class}, ProductGroup.class);
        if (result.isSupported) {
            return (ProductGroup) result.result;
        }
        // A null or JSON-null first entry gives a null top item.
        if (isNullJson(jsonObject)) {
            return null;
        }
        ProductGroup productGroup = new ProductGroup();
        productGroup.status = 1;
        productGroup.linkUrl = jsonObject.optString("item_title");
        productGroup.title = jsonObject.optString("item_img");
        return productGroup;
    }

    private void parseExtras(JSONObject json, JSONObject item, RecommendItem card) {
        if (!PatchProxy.proxy(new Object[]{json, item, card}, this, changeQuickRedirect, false, 22061, new Class[]{JSONObject.class, JSONObject.class, RecommendItem.class}, Void.TYPE).isSupported) {
            // Only the first element of result_items is checked for extras.
            JSONArray itemList = item.optJSONArray("result_items");
            if (itemList != null && itemList.length() > 0) {
                JSONObject jdInfo = itemList.optJSONObject(0);
                if (jdInfo != null && !JSONObject.NULL.equals(jdInfo)) {
                    JSONObject similar = jdInfo.optJSONObject("item_similar");
                    // item_similar's words and link become the card's style extra. A card without
                    // item_similar keeps whatever style bindData gave it.
                    if (!isNullJson(similar)) {
                        RecommendExtra recommendExtra = new RecommendExtra();
                        recommendExtra.title = similar.optString("words");
                        recommendExtra.subtitle = similar.optString("link");
                        card.style = recommendExtra;
                    }
                    JSONArray jsonArray = jdInfo.optJSONArray("item_feedback");
                    if (!isNullJson(jsonArray)) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject feedbackItemJson = jsonArray.optJSONObject(i);
                            if (!isNullJson(feedbackItemJson)) {
                                String type = feedbackItemJson.optString("type");
                                // Each non-empty feedback type is looked up in result_feedback,
                                // and a type with no matching entry adds no badge.
                                if (!TextUtils.isEmpty(type)) {
                                    ProductAttr attr = parseFeedback(json, type);
                                    if (attr != null) {
                                        // Created lazily, so badges stays null when no
                                        // feedback type resolves.
                                        if (card.badges == null) {
                                            card.badges = new ArrayList<>();
                                        }
                                        card.badges.add(attr);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Looks up result_feedback[type] in the whole reply and builds a ProductAttr whose value is
     * the type, whose name comes from words and whose url comes from icon. It returns null when
     * the reply, the table or the entry for that type is missing.
     */
    private ProductAttr parseFeedback(JSONObject json, String type) {
        ProductAttr attr = null;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json, type}, this, changeQuickRedirect, false, 22062, new Class[]{JSONObject.class, String.class}, ProductAttr.class);
        if (result.isSupported) {
            return (ProductAttr) result.result;
        }
        if (isNullJson(json)) {
            return null;
        }
        JSONObject fbObj = json.optJSONObject("result_feedback");
        if (isNullJson(fbObj)) {
            return null;
        }
        JSONObject feedbackJson = fbObj.optJSONObject(type);
        if (!isNullJson(feedbackJson)) {
            ProductAttr attr2 = new ProductAttr();
            attr2.value = type;
            attr2.name = feedbackJson.optString("words");
            attr2.url = feedbackJson.optString("icon");
            attr = attr2;
        }
        return attr;
    }

    /**
     * Null until a non-promo reply that has a result_list has been handled.
     */
    public final List<RecommendItem> getItems() {
        return this.items;
    }

    /**
     * Same length and order as getItems, one converted floor item per accepted entry.
     */
    public final List<FloorItem> getGuessLikeItems() {
        return this.guessLikeItems;
    }

    public final ProductGroup getTopItem() {
        return this.topItem;
    }

    public final String getPageTrace() {
        return this.pageTrace;
    }
}
