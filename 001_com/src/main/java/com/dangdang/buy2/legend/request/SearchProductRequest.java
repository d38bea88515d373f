/*
 * Parses the main search result page into header items, list items, an optional coupon item and
 * share data, and writes paging and category facts back onto the shared LegendState. request
 * merges extraParams into the map before the base request runs. hanler needs setSearchState and
 * setItemFactory first: it compares the returned category with the last one to set the
 * category-changed flag, turns each headIndex key into a header model, appends headList entries
 * and then product entries to productItems, and copies page info and share fields. The getters
 * read these results afterwards.
 */
package com.dangdang.buy2.legend.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.share.ShareContent;
import com.dangdang.buy2.legend.creator.ModelFactory;
import com.dangdang.buy2.legend.data.BaseInfo;
import com.dangdang.buy2.legend.filter2.LegendState;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SearchProductRequest extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;
    private List<BaseInfo> headItems;
    /**
     * hanler only appends to this list and never clears it, so one instance handling several
     * responses accumulates items.
     */
    private List<BaseInfo> productItems = new ArrayList(20);
    private boolean loadLessMore;
    private ModelFactory itemFactory;
    /**
     * Created up front, so getShareInfo never returns null; its fields stay unset when the
     * response has no share_data.
     */
    private ShareContent shareInfo = new ShareContent();
    private BaseInfo couponItem;
    private String pageTrace;
    private HashMap<String, String> extraParams;
    /**
     * Read from pageInfo's listStatus; stays 0 until a response carries pageInfo.
     */
    public int listStatus;
    private String appUrl;
    private LegendState searchState;

    public SearchProductRequest(Context context) {
        super(context);
    }

    public final void setSearchState(LegendState legendState) {
        this.searchState = legendState;
    }

    public final void setItemFactory(ModelFactory modelFactory) {
        this.itemFactory = modelFactory;
    }

    public final void setExtraParams(HashMap<String, String> hashMap) {
        this.extraParams = hashMap;
    }

    public final List<BaseInfo> getHeadItems() {
        return this.headItems;
    }

    public final List<BaseInfo> getProductItems() {
        return this.productItems;
    }

    @Override
    public final void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, patchRedirect, false, 14158, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.extraParams != null) {
            map.putAll(this.extraParams);
        }
        super.request(map);
    }

    @Override
    public final void hanler(JSONObject response) {
        if (PatchProxy.proxy(new Object[]{response}, this, patchRedirect, false, 14159, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(response);
        JSONObject data = response.optJSONObject("data");
        if (CommonUtils.isNullJson(data)) {
            return;
        }
        this.searchState.updateCategoryId(data.optString("cId"));
        // Example: lastCategoryId 100 and a stored category of 200 give changed=true and
        // lastCategoryId becomes 200; a following response that leaves it at 200 gives false.
        if (TextUtils.equals(this.searchState.lastCategoryId, this.searchState.getCategoryId())) {
            this.searchState.setCategoryChanged(false);
        } else {
            this.searchState.setCategoryChanged(true);
        }
        // Must come after the comparison; updating lastCategoryId first would make every response
        // look unchanged.
        this.searchState.lastCategoryId = this.searchState.getCategoryId();
        this.appUrl = data.optString("app_url");
        this.searchState.passBack = data.optString("pass_back");
        JSONObject pageInfo = data.optJSONObject("pageInfo");
        if (!CommonUtils.isNullJson(pageInfo)) {
            // Absent pageInfo leaves the previous paging values and loadLessMore in place.
            this.loadLessMore = pageInfo.optBoolean("loadLessMore");
            this.searchState.totalPage = NumberParser.toInt(pageInfo.optString("totalPage"));
            this.searchState.totalCount = NumberParser.toInt(pageInfo.optString("totalCount"));
            this.listStatus = NumberParser.toInt(pageInfo.optString("listStatus"));
        }
        JSONArray headIndex = data.optJSONArray("headIndex");
        if (!CommonUtils.isEmptyJsonArray(headIndex)) {
            // headItems is replaced on each response with a non-empty headIndex; otherwise it
            // keeps its old value or null.
            this.headItems = new ArrayList(10);
            for (int i = 0; i < headIndex.length(); i++) {
                String key = headIndex.optString(i);
                if (!(PatchProxy.proxy(new Object[]{key, data}, this, patchRedirect, false, 14160, new Class[]{String.class, JSONObject.class}, Void.TYPE).isSupported || CommonUtils.isEmptyString(key))) {
                    Object value = data.opt(key);
                    // quickSort uses the client-side item held in the state unless the server
                    // supplies it; any other key is built only when data has a value for it.
                    if (TextUtils.equals(key, "quickSort") && !this.searchState.isServerQuickSort()) {
                        this.headItems.add(this.searchState.quickSortItem);
                    } else if (value != null) {
                        this.headItems.add(this.itemFactory.createModel(key, value));
                    }
                }
            }
        }
        JSONArray headList = data.optJSONArray("headList");
        if (!CommonUtils.isEmptyJsonArray(headList)) {
            for (int i2 = 0; i2 < headList.length(); i2++) {
                JSONObject headJson = headList.optJSONObject(i2);
                if (!CommonUtils.isNullJson(headJson)) {
                    // headList entries go into productItems ahead of the products, not into
                    // headItems; null models are dropped.
                    BaseInfo createModel = this.itemFactory.createModel(headJson.optString("type"), (Object) headJson);
                    if (createModel != null) {
                        this.productItems.add(createModel);
                    }
                }
            }
        }
        if (this.searchState.isCategoryChanged()) {
            // The category list reaches the factory only on a category change, and the returned
            // model is not kept here.
            this.itemFactory.createModel("categoryList", data.opt("categoryList"));
        }
        JSONArray productArray = data.optJSONArray("product");
        if (!CommonUtils.isEmptyJsonArray(productArray)) {
            for (int i3 = 0; i3 < productArray.length(); i3++) {
                JSONObject productJson = productArray.optJSONObject(i3);
                if (!CommonUtils.isNullJson(productJson)) {
                    BaseInfo createModel2 = this.itemFactory.createProductModel(productJson.optString("type"), productJson);
                    if (createModel2 != null) {
                        this.productItems.add(createModel2);
                    }
                }
            }
        }
        JSONObject couponJson = data.optJSONObject("coupon_info");
        if (!CommonUtils.isNullJson(couponJson)) {
            // hasCouponItem reports whether this produced a model.
            this.couponItem = this.itemFactory.createCouponModel("coupon_info", couponJson);
        }
        this.pageTrace = data.optString("page_trace");
        this.searchState.webTemplate = data.optString("webtemplate");
        this.searchState.rowNum = data.optString("row_num");
        JSONObject shareData = data.optJSONObject("share_data");
        // Share fields are overwritten only when share_data is present.
        if (!PatchProxy.proxy(new Object[]{shareData}, this, patchRedirect, false, 14161, new Class[]{JSONObject.class}, Void.TYPE).isSupported && shareData != null) {
            this.shareInfo.imageUrl = shareData.optString("share_img_url");
            this.shareInfo.miniProgramPath = shareData.optString("mina_share_path");
            this.shareInfo.miniProgramAppId = shareData.optString("mina_app_id");
            this.shareInfo.targetUrl = shareData.optString("share_target_url");
            this.shareInfo.title = shareData.optString("share_title");
            this.shareInfo.content = shareData.optString("share_content");
        }
    }

    public final ShareContent getShareInfo() {
        return this.shareInfo;
    }

    public final boolean isLoadLessMore() {
        return this.loadLessMore;
    }

    public final boolean hasCouponItem() {
        return this.couponItem != null;
    }

    public final BaseInfo getCouponItem() {
        return this.couponItem;
    }

    public final String getPageTrace() {
        return this.pageTrace;
    }

    public final String getAppUrl() {
        return this.appUrl;
    }

    @Override
    public final String getMockUrl() {
        return "/search/searchproduct";
    }
}
