/*
 * Runs the reco query-search endpoint and turns each result_list entry into a view-type model
 * chosen by its result_type. request adds login, call, image-size, source and reco parameters.
 * hanler records the page trace, attaches the shared feedback object to every entry, then creates
 * one model per entry and lets models implementing HomeDataCallback parse their own JSON. The
 * results list is rebuilt on each reply that carries results. Both the list and the page trace
 * stay null until a reply supplies them.
 */
package com.dangdang.buy2.home.floor2;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.home.adapter2.HomeRedirectHolder;
import com.dangdang.buy2.home.display.HomeDataCallback;
import com.dangdang.buy2.home.pit.ArticleResult;
import com.dangdang.buy2.home.pit.BannerResult;
import com.dangdang.buy2.home.pit.CardResult;
import com.dangdang.buy2.home.pit.PitAuthorItem;
import com.dangdang.buy2.home.pit.PitInvolveItem;
import com.dangdang.buy2.home.pit.PitItem;
import com.dangdang.buy2.home.pit.ResultItem;
import com.dangdang.buy2.home.pit.ViewTypeItem;
import com.dangdang.buy2.home.floor.SearchResultItem;
import com.dangdang.helper.LoginHelper;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SearchResultRequest extends ApiRequest2 {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * This is overwritten only when result_info passes isNullJson. Otherwise the value from an
     * earlier reply is kept.
     */
    private String pageTrace;
    private String recoId2;
    /**
     * A fresh list is created for each reply whose result_list passes isNullJson. A reply without
     * one leaves the earlier list in place.
     */
    private List<ViewTypeItem> results;
    private String source;

    public SearchResultRequest(Context context) {
        super(context);
    }

    /**
     * An empty or null source is left out of the query entirely, rather than sent blank.
     */
    public final void setSource(String str) {
        this.source = str;
    }

    public final void setRecoId2(String str) {
        this.recoId2 = str;
    }

    @Override // com.dangdang.request.ApiRequest2
    public final void request(Map<String, String> map) {
        if (!PatchProxy.proxy(new Object[]{map}, this, patchRedirect, false, 14389, new Class[]{Map.class}, Void.TYPE).isSupported) {
            super.request(map);
            // Only a logged-out user gets person_on=0. A logged-in user sends no person_on key at
            // all.
            if (!LoginHelper.isLoggedIn(this.mContext)) {
                map.put("person_on", "0");
            }
            map.put("call_id", "1");
            // The optional parameters are skipped when empty, so the base map decides whether
            // those keys appear.
            if (!TextUtils.isEmpty(this.source)) {
                map.put("source", this.source);
            }
            map.put("img_size", "e");
            if (!TextUtils.isEmpty(this.recoId2)) {
                map.put("reco_id2", this.recoId2);
            }
        }
    }

    @Override // com.dangdang.request.ApiRequest2
    public final String getGatewayUrl(Map<String, String> map) {
        // This is the same endpoint that QuerySearchRequest calls. The parameters sent in request
        // set the two apart.
        return "/ddse/reco/querysearch?";
    }

    @Override // com.dangdang.request.ApiRequest2
    public final void hanler(JSONObject json) {
        if (!PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 14390, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            super.hanler(json);
            JSONObject resultInfo = json.optJSONObject("result_info");
            if (!isNullJson(resultInfo)) {
                this.pageTrace = resultInfo.optString("page_trace");
            }
            // optJSONObject gives null when result_feedback is absent. In that case the put below,
            // with a null value, removes any app_result_feedback key the entry already had.
            JSONObject feedback = json.optJSONObject("result_feedback");
            JSONArray resultList = json.optJSONArray("result_list");
            if (!isNullJson(resultList)) {
                this.results = new ArrayList();
                int length = resultList.length();
                for (int i = 0; i < length; i++) {
                    JSONObject itemJson = resultList.optJSONObject(i);
                    if (!isNullJson(itemJson)) {
                        try {
                            // Every entry gets the same feedback object, so models that read
                            // app_result_feedback all see the reply-wide value. An exception here
                            // is ignored and the entry is still parsed.
                            itemJson.put("app_result_feedback", feedback);
                        } catch (JSONException unused) {
                        }
                        // optInt returns 0 when result_type is missing or not numeric, so such
                        // entries fall into the SearchResultItem case.
                        int resultType = itemJson.optInt("result_type");
                        // Picks the item model for the result type
                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(resultType)}, null, HomeRedirectHolder.redirect, true, 13917, new Class[]{Integer.TYPE}, ViewTypeItem.class);
                        ViewTypeItem item;
                        if (proxyResult.isSupported) {
                            // A patch result is cast to ViewTypeItem and then goes through the
                            // same callback and null checks as a built-in model.
                            item = (ViewTypeItem) proxyResult.result;
                        } else {
                            // Types 0 to 4 share SearchResultItem. Types 5, 11, 12 and any other
                            // value give null, and that entry is dropped. For example, result_type
                            // 7 yields a BannerResult, while 11 yields nothing.
                            switch (resultType) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                    item = new SearchResultItem();
                                    break;
                                case 6:
                                    item = new ArticleResult();
                                    break;
                                case 7:
                                    item = new BannerResult();
                                    break;
                                case 8:
                                    item = new CardResult();
                                    break;
                                case 9:
                                    item = new PitAuthorItem();
                                    break;
                                case 10:
                                    item = new PitInvolveItem();
                                    break;
                                case 13:
                                    item = new PitItem();
                                    break;
                                case 14:
                                    item = new ResultItem();
                                    break;
                                default:
                                    item = null;
                                    break;
                            }
                        }
                        // instanceof is false for null, so unmatched types never reach handleJson.
                        // Models that do not implement HomeDataCallback are still added, just
                        // without parsing their JSON.
                        if (item instanceof HomeDataCallback) {
                            ((HomeDataCallback) item).handleJson(itemJson);
                        }
                        if (item != null) {
                            this.results.add(item);
                        }
                    }
                }
            }
        }
    }

    /**
     * This returns the live list, or null when no reply with results has been parsed yet.
     */
    public final List<ViewTypeItem> getResults() {
        return this.results;
    }

    public final String getPageTrace() {
        return this.pageTrace;
    }
}
