/*
 * Sends a product search with the caller's filters and unpacks the reply into header models, a
 * result list, a category section, a coupon, share data and bottom sections, while writing page
 * and category state back onto the shared LegendDataSource. setSearchState and setItemFactory must
 * be called before a response is handled, because hanler reads both. hanler parses in a fixed
 * order: category state, page info, header keys, headList, the category section, the
 * keyword-search log, products, then coupon, trace, share and bottom data. The log step runs after
 * the category section is built so it can report the current category.
 */
package com.dangdang.buy2.legend.search;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.buy2.legend.data.LegendDataSource;
import com.dangdang.buy2.legendfunny.data.BaseModel;
import com.dangdang.buy2.legend.bean.CategorySection;
import com.dangdang.buy2.legend.bean.SectionParser;
import com.dangdang.buy2.legend.factory.ModelFactory;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.utils.StringUtils;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SearchResultRequest extends ApiRequest2 {

    public static ChangeQuickRedirect patchRedirect;

    private LegendDataSource searchState;

    private List<BaseModel> headItems;

    /**
     * Created once and only appended to by hanler: headList models come first, then product
     * models, and nothing here clears it between responses.
     */
    private List<BaseModel> resultItems = new ArrayList<>(20);

    private CategorySection categoryModel;

    /**
     * Parsed from pageInfo.listStatus; it keeps its previous value when pageInfo is missing.
     */
    public int listStatus;

    public SearchResultRequest(Context context) {
        super(context);
    }

    public void setSearchState(LegendDataSource searchState) {
        this.searchState = searchState;
    }

    public void setItemFactory(ModelFactory itemFactory) {
        this.itemFactory = itemFactory;
    }

    private ModelFactory itemFactory;

    public void setFilters(HashMap<String, String> filters) {
        this.filters = filters;
    }

    /**
     * Extra query parameters; its sort_type entry, such as price_1, is also read by the search
     * log.
     */
    private HashMap<String, String> filters;

    public List<BaseModel> getHeadItems() {
        return headItems;
    }

    public List<BaseModel> getResultItems() {
        return resultItems;
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 17336, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // Filters are put before super.request, so any key the base class also puts wins over the
        // filter value.
        if (filters != null) {
            params.putAll(filters);
        }

        super.request(params);
    }

    @Override
    public void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 17337, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        JSONObject data = json.optJSONObject("data");
        // An empty or missing data object leaves every field and the shared state untouched.
        if (StringUtils.isEmpty(data)) {
            return;
        }

        searchState.setCategoryId(data.optString("cId"));
        // Compares against the ID kept from the last response, then stores the new one: last A and
        // new B marks a change, and a second response with B marks none.
        if (!TextUtils.equals(searchState.lastCategoryId, searchState.getCategoryId())) {
            searchState.setCategoryChanged(true);
        } else {
            searchState.setCategoryChanged(false);
        }

        searchState.lastCategoryId = searchState.getCategoryId();

        appUrl = data.optString("app_url");
        searchState.passBack = data.optString("pass_back");

        JSONObject pageInfo = data.optJSONObject("pageInfo");
        // Page info is only updated when present, so totals from an earlier page remain otherwise.
        if (!StringUtils.isEmpty(pageInfo)) {
            loadLessMore = pageInfo.optBoolean("loadLessMore");
            searchState.totalPage = NumberParser.toInt(pageInfo.optString("totalPage"));
            searchState.totalCount = NumberParser.toInt(pageInfo.optString("totalCount"));
            searchState.bookSuitBackColor = pageInfo.optString("bookSuitBackColor");
            listStatus = NumberParser.toInt(pageInfo.optString("listStatus"));
        }

        JSONArray headIndex = data.optJSONArray("headIndex");
        if (!StringUtils.isEmpty(headIndex)) {

            // A new header list is made for each response that has headIndex, and each key in
            // headIndex names a field of data that addHeadItem turns into a model, in that order;
            // without headIndex the old list stays.
            headItems = new ArrayList<>(10);

            for (int i = 0; i < headIndex.length(); i++) {
                addHeadItem(headIndex.optString(i), data);
            }

        }

        JSONArray headList = data.optJSONArray("headList");
        if (!StringUtils.isEmpty(headList)) {
            for (int i = 0; i < headList.length(); i++) {
                JSONObject headItem = headList.optJSONObject(i);

                if (!StringUtils.isEmpty(headItem)) {
                    // Entries for which the factory returns null are skipped.
                    BaseModel item = itemFactory.createModel(headItem.optString("type"), (Object) headItem);
                    if (item == null) {
                        continue;
                    }

                    resultItems.add(item);
                }
            }
        }

        // The category section is rebuilt only when the category ID changed; otherwise
        // categoryModel keeps the earlier one, which the log below still reports.
        if (searchState.isCategoryChanged()) {
            // 添加品类
            BaseModel categoryItem = itemFactory.createModel("categoryList", data.opt("categoryList"));

            if (categoryItem instanceof CategorySection) {
                categoryModel = (CategorySection) categoryItem;
            }

        }

        //关键词搜索埋点
        sendKeyWordSearchLog(data);

        JSONArray productList = data.optJSONArray("product");

        if (!StringUtils.isEmpty(productList)) {
            for (int i = 0; i < productList.length(); i++) {
                JSONObject productItem = productList.optJSONObject(i);

                if (!StringUtils.isEmpty(productItem)) {
                    String type = productItem.optString("type");

                    BaseModel item = itemFactory.createModelByCode(type, productItem, i);
                    if (item == null) {
                        continue;
                    }
                    // searchId is the part after the first '=' in page_trace, e.g. "id=abc" gives
                    // "abc" and "a=b=c" gives "b"; text without '=' leaves it unset.
                    if (!TextUtils.isEmpty(data.optString("page_trace")) && data.optString("page_trace").split("=").length > 1) {
                        item.searchId = data.optString("page_trace").split("=")[1];
                    }

                    // Maps the search source to a word type: keyword 1, history 2, hot 3, suggest
                    // 4; any other source, including sugselect, leaves wordType unset, unlike the
                    // log, which uses 5 and 6.
                    if (searchState != null && !TextUtils.isEmpty(searchState.searchFrom)) {
                        switch (searchState.searchFrom) {
                            case "keyword":
                                item.wordType = "1";
                                break;
                            case "history":
                                item.wordType = "2";
                                break;
                            case "hot":
                                item.wordType = "3";
                                break;
                            case "suggest":
                                item.wordType = "4";
                                break;
                            default:
                                break;
                        }
                    }

                    item.keyWord = data.optString("keyword");
                    resultItems.add(item);
                }

            }
        }

        JSONObject couponInfo = data.optJSONObject("coupon_info");
        if (!StringUtils.isEmpty(couponInfo)) {
            // couponItem is only replaced when coupon_info is present, so an earlier coupon
            // survives a response without one.
            couponItem = itemFactory.createCouponModel("coupon_info", couponInfo);
        }
        pageTrace = data.optString("page_trace");
        searchState.webTemplate = data.optString("webtemplate");
        searchState.rowNum = data.optString("row_num");

        JSONObject jsonShareData = data.optJSONObject("share_data");
        setShareData(jsonShareData);
        JSONArray bottomJson = data.optJSONArray("bottomIndex");
        // The bottom parser is rebuilt on every response, even when the reply has no bottomIndex
        // array and bottomJson is null.
        bottomIndex = new SectionParser(bottomJson);
        bottomIndex.parse(data);
    }

    private void sendKeyWordSearchLog(JSONObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, patchRedirect, false, 17338, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if (data == null) {
            return;
        }
        JSONObject pageInfo = data.optJSONObject("pageInfo");
        String page = null;
        if (pageInfo != null) {
            page = pageInfo.optString("page");
        }
        // Only the first page is logged; a missing pageInfo or any page other than "1" sends
        // nothing.
        if (TextUtils.isEmpty(page) || !"1".equals(page)) {
            return;
        }
        JSONObject dataJson = new JSONObject();
        String page_trace = data.optString("page_trace");
        try {
            if (page_trace.split("=").length > 1) {
                dataJson.put("search_id", page_trace.split("=")[1]);
            }
            dataJson.put("key_word", data.opt("keyword"));
            JSONObject jsonobject = data.optJSONObject("pageInfo");
            if (jsonobject != null) {
                dataJson.put("search_num", jsonobject.optString("totalCount"));
            }

            if (filters != null && filters.containsKey("sort_type")) {
                // sort_type holds a field and a direction joined by '_': "price_1" gives
                // order_type 3 and, below, order_by 2, while "price_0" gives order_by 1; an
                // unknown field adds no order_type.
                String sortTypeStr = filters.get("sort_type").split("_")[0];

                if (!TextUtils.isEmpty(sortTypeStr)) {
                    switch (sortTypeStr) {
                        case "sales":
                            dataJson.put("order_type", "2");
                            break;
                        case "price":
                            dataJson.put("order_type", "3");
                            break;
                        case "review":
                            dataJson.put("order_type", "4");
                            break;
                        case "time":
                            dataJson.put("order_type", "6");
                            break;
                        case "default":
                            dataJson.put("order_type", "1");
                            break;
                    }
                }
            }

            if (filters != null && filters.containsKey("sort_type") && !TextUtils.isEmpty(filters.get("sort_type")) && filters.get("sort_type").split("_").length > 1) {
                dataJson.put("order_by", filters.get("sort_type").split("_")[1].equals("1") ? "2" : "1");
            }
            if (categoryModel != null && categoryModel.currentCategory != null) {
                JSONObject categoryJson = new JSONObject();
                categoryJson.put("cid", categoryModel.currentCategory.categoryId);
                categoryJson.put("cPath", categoryModel.currentCategory.path);
                categoryJson.put("cName", categoryModel.currentCategory.name);
                dataJson.put("category", categoryJson);
            }
            if (searchState != null && !searchState.filterState.isEmpty()) {
                // Active screening filters are logged as a JSON object built from the condition
                // map's parameters.
                dataJson.put("screen", new JSONObject(searchState.filterState.getConditionMap().toParamMap()));
            }
            // This second PatchProxy check uses its own ID; when it reports supported, word_type
            // is left out and the event is still sent.
            if (!PatchProxy.proxy(new Object[]{dataJson}, this, patchRedirect, false, 17339, new Class[]{JSONObject.class}, Void.TYPE).isSupported
                    && searchState != null && !TextUtils.isEmpty(searchState.searchFrom)) {
                // word_type covers six cases: keyword 1, history 2, hot 3, suggest 4, sugselect 5,
                // and any other non-empty source 6; an empty source adds none.
                switch (searchState.searchFrom) {
                    case "keyword":
                        dataJson.put("word_type", "1");
                        break;
                    case "history":
                        dataJson.put("word_type", "2");
                        break;
                    case "hot":
                        dataJson.put("word_type", "3");
                        break;
                    case "suggest":
                        dataJson.put("word_type", "4");
                        break;
                    case "sugselect":
                        dataJson.put("word_type", "5");
                        break;
                    default:
                        dataJson.put("word_type", "6");
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The event is sent even if a JSON put failed part way, with whatever fields were added
        // before the exception.
        AppLogger.trackEvent(mContext, "KeywordSearch", dataJson);
    }

    private void addHeadItem(String code, JSONObject data) {
        if (PatchProxy.proxy(new Object[]{code, data}, this, patchRedirect, false, 17340, new Class[]{String.class, JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if (StringUtils.isBlank(code)) {
            return;
        }
        Object itemData = data.opt(code);

        // When quickSort needs no refresh, the stored searchState.quickSortItem is reused instead
        // of parsing data, but only if no assistWord model is already in headItems, so assistWord
        // must come earlier in headIndex to suppress it; the method then returns even when data
        // has no quickSort field.
        if (TextUtils.equals(code, "quickSort") && !searchState.needRefreshQuickSort()) {
            boolean hasAssistWord = false;
            for (int i = 0; i < headItems.size(); i++) {
                BaseModel headItem = headItems.get(i);

                if (headItem != null && "assistWord".equals(headItem.type)) {
                    hasAssistWord = true;
                }
            }
            if (!hasAssistWord) {
                headItems.add(searchState.quickSortItem);
            }
            return;
        }

        if (itemData == null) {
            return;
        }

        // For other codes a missing field is skipped, and the factory's model is added as
        // returned.
        BaseModel item = itemFactory.createModel(code, itemData);
        headItems.add(item);
    }

    private String appUrl;

    public ShareInfo getShareData() {
        return shareData;
    }

    /**
     * One ShareInfo instance is kept and its fields are overwritten by setShareData; a response
     * without share_data leaves the previous values.
     */
    private ShareInfo shareData = new ShareInfo();

    private SectionParser bottomIndex;

    private boolean loadLessMore;

    private BaseModel couponItem;

    private String pageTrace;

    public boolean isLoadLessMore() {
        return loadLessMore;
    }

    public boolean hasCouponItem() {
        return couponItem != null;
    }

    public BaseModel getCouponItem() {
        return couponItem;
    }

    public String getPageTrace() {
        return pageTrace;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public List<BaseModel> getBottomItems() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17342, new Class[0], List.class);
        if (result.isSupported) {
            return (List<BaseModel>) result.result;
        }
        // Returns null until a response has been handled; after that, the parser's sections.
        if (bottomIndex != null) {
            return bottomIndex.getSections();
        }
        return null;
    }

    private void setShareData(JSONObject jsonShareData) {
        if (PatchProxy.proxy(new Object[]{jsonShareData}, this, patchRedirect, false, 17341, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if (jsonShareData == null) {
            return;
        }
        shareData.imageUrl = jsonShareData.optString("share_img_url");
        shareData.minaSharePath = jsonShareData.optString("mina_share_path");
        shareData.minaAppId = jsonShareData.optString("mina_app_id");
        shareData.targetUrl = jsonShareData.optString("share_target_url");
        shareData.title = jsonShareData.optString("share_title");
        shareData.content = jsonShareData.optString("share_content");
    }

    @Override
    public String getMockUrl() {
        return "/search/searchproduct";
    }
}
