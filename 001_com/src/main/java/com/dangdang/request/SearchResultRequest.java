/*
 * Builds the request for a search whose results are empty or too few, and parses the reply into
 * recommended products to show in their place. Callers construct it with an action, set keyword,
 * city, category or paging fields through the setters, then call request. The reply arrives in
 * hanler, which checks the same action to fill either neighborList or guessFavList with
 * CategorySearchYouLike models, and each model gets its tags from parseProductTags. The action
 * string is shared state that decides both the parameters sent and which list the reply fills.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.model.CategorySearchYouLike;
import com.dangdang.model.ProductTag;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 处理页搜索结果为空，或数量太少
 */
public class SearchResultRequest extends ApiRequest {
    /**
     * Robust hotfix hook: each method first asks PatchProxy whether a patch handles the call, and
     * skips its own body if so.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set from data.heart_request_id on each reply; optString gives an empty string when the key
     * is absent.
     */
    public String heartRequestId;
    /**
     * 请求动作
     */
    private String action = "";
    /**
     * 关键字
     */
    private String keyword = "";
    /**
     * 城市简码
     */
    private String city = "";
    /**
     * 分类id
     */
    private String cid = "";
    /**
     * 分页数量
     */
    private int pageCount = 0;
    /**
     * 是否是分页处理
     */
    private boolean pagingEnabled = false;
    /**
     * 猜你喜欢数据
     */
    public List<CategorySearchYouLike> guessFavList = new ArrayList<>();
    /**
     * 邻居商品
     */
    public  List<CategorySearchYouLike> neighborList = new ArrayList<>();
    /**
     * loadad 参数
     */
    public int loadAd = 0;

    private Context context;

    /**
     * action must not be null, because request calls equals on it; hanler guards with
     * TextUtils.isEmpty instead.
     */
    public SearchResultRequest(Context context, String action) {
        super(context);
        this.context = context;
        this.action = action;
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 32902, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // These go into the caller's own map, which is changed in place before being handed to the
        // base class.
        params.put("action", this.action);
        params.put("img_size", "h");
        params.put("scene", "search");
        // Sent as a decimal string, so the default 0 becomes "0".
        params.put("loadad", this.loadAd + "");
        // Paging parameters are sent only after setKeywordAndPage has run; nothing here turns the
        // flag off again.
        if (this.pagingEnabled) {
            if (!TextUtils.isEmpty(this.keyword)) {
                String encodeKw = "";
                try {
                    // For example "red shoes" becomes "red+shoes"; if encoding throws, the empty
                    // string is sent under keywords.
                    encodeKw = URLEncoder.encode(this.keyword, "UTF-8");
                } catch (IOException e) {
                }
                params.put("keywords", encodeKw);
            }
            params.put("pagecount", this.pageCount + "");
        }
        // Here the keyword goes unencoded under a different key than the paging one. city and cid
        // stay empty strings unless setKeywordCity was called.
        if (this.action.equals("search_none_result")) {
            params.put("city", this.city);
            params.put("cid", this.cid);
            params.put("keyword", this.keyword);
        }
        super.request(params);
    }

    @Override
    public void hanler(JSONObject response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 32903, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base class handles the reply before the recommendation arrays are read.
        super.hanler(response);
        JSONObject body = response.optJSONObject("data");
        if (body != null) {
            this.heartRequestId = body.optString("heart_request_id");
            // Any action other than the two named leaves both lists unchanged.
            if (!TextUtils.isEmpty(this.action)) {
                if (this.action.equals("search_less_result")) {
                    parseNeighbor(body.optJSONArray("neighbor_goods"));
                } else if (this.action.equals("search_none_result")) {
                    parseGuessFav(body.optJSONArray("guess_fav"));
                }
            }
        }
    }

    private void parseNeighbor(JSONArray neighborArray) {
        // JSONObject.NULL.equals also returns true for a plain null, so a missing array is
        // skipped. Items are only appended, so a second reply on the same instance adds to the
        // earlier ones.
        if (!PatchProxy.proxy(new Object[]{neighborArray}, this, changeQuickRedirect, false, 32904, new Class[]{JSONArray.class}, Void.TYPE).isSupported && !JSONObject.NULL.equals(neighborArray) && neighborArray.length() != 0) {
            for (int i = 0; i < neighborArray.length(); i++) {
                CategorySearchYouLike model = new CategorySearchYouLike();
                // Entries that are not objects are skipped; absent keys give 0 for optLong and
                // optInt and an empty string for optString.
                JSONObject temp = neighborArray.optJSONObject(i);
                if (temp != null) {
                    model.name = temp.optString("name");
                    model.image_url = temp.optString("image_url");
                    model.price = temp.optString("price");
                    model.product_id = temp.optLong("product_id");
                    model.callback_url = temp.optString("callback_url");
                    model.ad_id = temp.optLong("ad_id");
                    model.show_dangdangsale = temp.optInt("show_dangdangsale");
                    model.is_phone_price = temp.optInt("is_phone_price");
                    model.promo_flag = temp.optString("promo_flag");
                    parseProductTags(model, temp);
                    neighborList.add(model);
                }
            }
        }
    }

    /**
     * Same field mapping as parseNeighbor, but the models go into guessFavList, used for the
     * search_none_result action.
     */
    private void parseGuessFav(JSONArray guessFavArray) {
        if (!PatchProxy.proxy(new Object[]{guessFavArray}, this, changeQuickRedirect, false, 32905, new Class[]{JSONArray.class}, Void.TYPE).isSupported && !JSONObject.NULL.equals(guessFavArray) && guessFavArray.length() != 0) {
            for (int i = 0; i < guessFavArray.length(); i++) {
                CategorySearchYouLike model = new CategorySearchYouLike();
                JSONObject temp = guessFavArray.optJSONObject(i);
                if (temp != null) {
                    model.name = temp.optString("name");
                    model.image_url = temp.optString("image_url");
                    model.price = temp.optString("price");
                    model.product_id = temp.optLong("product_id");
                    model.callback_url = temp.optString("callback_url");
                    model.ad_id = temp.optLong("ad_id");
                    model.show_dangdangsale = temp.optInt("show_dangdangsale");
                    model.is_phone_price = temp.optInt("is_phone_price");
                    model.promo_flag = temp.optString("promo_flag");
                    parseProductTags(model, temp);
                    guessFavList.add(model);
                }
            }
        }
    }


    /**
     * 设置分页相关参数
     *
     * @param keyword   关键词
     * @param pageCount 分页数量
     */
    public final void setKeywordAndPage(String keyword, int pageCount) {
        this.keyword = keyword;
        this.pageCount = pageCount;
        this.pagingEnabled = true;
    }

    /**
     * 设置分类相关参数，管理关键字和城市这两个东东
     *
     * @param keyword 关键字
     * @param city    城市简码
     * @param cid     分类id
     */
    public final void setKeywordCity(String keyword, String city, String cid) {
        // Does not touch pagingEnabled; keyword is shared with setKeywordAndPage, so whichever
        // setter runs last decides it.
        this.keyword = keyword;
        this.cid = cid;
        this.city = city;
    }

    private void parseProductTags(CategorySearchYouLike model, JSONObject json) {
        if (!PatchProxy.proxy(new Object[]{model, json}, this, changeQuickRedirect, false, 32906, new Class[]{CategorySearchYouLike.class, JSONObject.class}, Void.TYPE).isSupported && !JSONObject.NULL.equals(json)) {
            JSONArray ar = json.optJSONArray("product_tags");
            // When product_tags is absent, productTags is not assigned here; an empty array gives
            // an empty list.
            if (ar != null && !JSONObject.NULL.equals(ar)) {
                model.productTags = new ArrayList<>();

                for (int i = 0; i < ar.length(); ++i) {
                    JSONObject obj = ar.optJSONObject(i);
                    // optJSONObject returns null for entries that are not objects, so those tags
                    // are skipped.
                    if (!JSONObject.NULL.equals(obj)) {
                        ProductTag tag = new ProductTag();
                        tag.name = obj.optString("name");
                        tag.type = obj.optInt("type");
                        model.productTags.add(tag);
                    }
                }

            }
        }
    }
}
