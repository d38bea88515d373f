/*
 * Builds the query for the search-filter API and turns its response into a list of FilterItem
 * floors, each holding its FilterOption choices. request adds the fixed API and controller keys,
 * the optional action type, the keys built by filterParams and location keys, then hands the map
 * to the base class. hanler reads paging info, then parses each floorData entry, pre-selecting
 * options that the selector already contains or whose id equals the floor's currentId. The
 * selector and listener are read during parsing, so they have to be set before a response is
 * handled; the getters then expose the parsed state.
 */
package com.dangdang.buy2.legend.filter;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.legend.filter.condition.ConditionMap;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.helper.LocationPrefs;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 搜索筛选列表请求
 */
public final class FilterListRequest extends ApiRequest {

    /**
     * Static hook read by PatchProxy at the top of each overridden method; while it handles a
     * call, the method body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    private String actionType;
    private String emptyMessage;
    private String totalCount;
    private boolean refreshEnabled;
    /**
     * Besides supplying query keys, this object receives floor indexes during parsing:
     * pendingIndex for the address floor and addressIndex for a location floor.
     */
    private FilterState filterParams;

    private List<FilterItem> floors;
    /**
     * Conditions already chosen; used during parsing to fill the price floor's bounds and to
     * pre-select matching options.
     */
    private ConditionMap selector;
    /**
     * Copied onto every parsed floor, so the view holders report back through it.
     */
    private FilterListener listener;

    public FilterListRequest(Context context) {
        super(context);
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setFilterParams(FilterState params) {
        this.filterParams = params;
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 13967, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("a", "search-filter");//接口名称
        params.put("c", "search");//控制器名称
        if (!CommonUtils.isEmptyString(actionType)) {
            params.put("action_type", actionType);
        }
        if (filterParams != null) {
            // The flag passed to buildParams is true only for action type "all" or "category"; any
            // other value, including null, gives false.
            params.putAll(filterParams.buildParams(TextUtils.equals(actionType, "all") || TextUtils.equals(actionType, "category")));
        }
        LocationPrefs.addLocationParams(mContext, params);
        super.request(params);
    }

    @Override
    public void hanler(JSONObject response) {
        if (PatchProxy.proxy(new Object[]{response}, this, patchRedirect, false, 13968, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(response);
        JSONObject data = response.optJSONObject("data");
        if (CommonUtils.isNullJson(data)) {
            return;
        }
        JSONObject pageInfo = data.optJSONObject("pageInfo");
        if (!CommonUtils.isNullJson(pageInfo)) {
            // A missing or empty totalCount is stored as "0", so callers never get an empty count
            // once pageInfo is present.
            totalCount = pageInfo.optString("totalCount", "");
            if (CommonUtils.isEmptyString(totalCount)) {
                totalCount = "0";
            }
            // refreshMode defaults to "1" when absent, so refreshing is enabled only when the
            // server explicitly sends "0".
            refreshEnabled = TextUtils.equals(pageInfo.optString("refreshMode", "1"), "0");
            emptyMessage = pageInfo.optString("emptyMessage");
        }
        JSONArray floorData = data.optJSONArray("floorData");
        if (CommonUtils.isEmptyJsonArray(floorData)) {
            return;
        }
        // A fresh list replaces the previous one on every response that has floors; the early
        // returns above leave the earlier list (or null) untouched.
        floors = new ArrayList<>();
        JSONObject floor;
        FilterItem filterFloor;
        for (int i = 0, n = floorData.length(); i < n; i++) {
            floor = floorData.optJSONObject(i);
            if (CommonUtils.isNullJson(floor)) {
                continue;
            }
            filterFloor = new FilterItem();
            filterFloor.type = floor.optString("floorType");
            filterFloor.filterKey = floor.optString("type");
            // The index stored is i in the raw array, which also counts skipped null entries, so
            // it can differ from the floor's position in floors.
            if (TextUtils.equals(filterFloor.filterKey, "address")) {
                filterFloor.extra = "GO_ADDRESS";
                filterParams.pendingIndex = i;
            } else if (TextUtils.equals(filterFloor.filterKey, "price")) {
                if (selector != null) {
                    // A one-element range fills only the minimum; two elements fill minimum and
                    // maximum; any other length leaves both unset.
                    String[] priceRange = selector.getPriceRange();
                    if (priceRange != null) {
                        if (priceRange.length == 1) {
                            filterFloor.minPrice = priceRange[0];
                        } else if (priceRange.length == 2) {
                            filterFloor.minPrice = priceRange[0];
                            filterFloor.maxPrice = priceRange[1];
                        }
                    }
                }
            }
            filterFloor.tabKey = floor.optString("title");
            filterFloor.subtitle = floor.optString("attrId");
            // showLength becomes selectedIndex, -1 when absent; the normal view holder treats a
            // value above 0 as the count of options visible while collapsed.
            filterFloor.selectedIndex = floor.optInt("showLength", -1);

            filterFloor.addressText = floor.optString("currentName");
            // currentId is kept as hint and used below both to pre-select a matching option and to
            // build a fallback selection.
            filterFloor.hint = floor.optString("currentId");

            JSONArray filterData = floor.optJSONArray("data");
            LinkedHashMap<String, FilterOption> preSelected = new LinkedHashMap<>();
            if (CommonUtils.isEmptyJsonArray(filterData)) {
                filterFloor.options = new ArrayList<>();
            } else {
                filterFloor.options = new ArrayList<>(data.length());
                FilterOption option;
                JSONObject optionData;
                for (int j = 0, m = filterData.length(); j < m; j++) {
                    optionData = filterData.optJSONObject(j);
                    if (CommonUtils.isNullJson(optionData)) {
                        continue;
                    }
                    option = new FilterOption();
                    option.id = optionData.optString("id");
                    option.name = optionData.optString("name");
                    // order keeps the raw index j, so it equals the option's position in options
                    // only while no earlier entry was skipped as null.
                    option.order = j;
                    option.selected = TextUtils.equals(optionData.optString("is_hot"), "1");
                    // An option without an id marks the floor as an action floor: category floors
                    // get GO_CATEGORY, location floors get GO_TEACH_AREA and record their index.
                    if (CommonUtils.isEmptyString(option.id)) {
                        if (filterFloor.isCategory()) {
                            filterFloor.extra = "GO_CATEGORY";
                        } else if (filterFloor.isLocationItem()) {
                            filterFloor.extra = "GO_TEACH_AREA";
                            filterParams.addressIndex = i;
                        }
                    }
                    filterFloor.options.add(option);
                    // An option is pre-selected when the selector holds (filterKey, attrId, id) or
                    // its id equals currentId; the disabled flag is what the chip renderer draws
                    // as selected. The map is keyed by id, so a repeated id keeps a single entry
                    // holding the later option.
                    if (selector != null && selector.containsValue(filterFloor.filterKey, filterFloor.subtitle, option.id)) {
                        option.disabled = true;
                        preSelected.put(option.id, option);
                    } else if (!CommonUtils.isEmptyString(filterFloor.hint) && TextUtils.equals(filterFloor.hint, option.id)) {
                        option.disabled = true;
                        preSelected.put(option.id, option);
                    }
                }
            }
            // If no listed option matched but currentId is set, a stand-alone option built from
            // currentId and currentName becomes the selection; it is not added to options.
            if (preSelected.isEmpty() && !CommonUtils.isEmptyString(filterFloor.hint)) {
                FilterOption option = new FilterOption();
                option.id = filterFloor.hint;
                option.name = filterFloor.addressText;
                option.disabled = true;
                preSelected.put(option.id, option);
            }
            filterFloor.selectedOptions = preSelected;
            filterFloor.listener = listener;
            floors.add(filterFloor);
        }
    }

    public void setSelector(ConditionMap mSelector) {
        this.selector = mSelector;
    }

    public void setListener(FilterListener listener) {
        this.listener = listener;
    }

    public List<FilterItem> getFloors() {
        return floors;
    }

    public boolean isRefreshEnabled() {
        return refreshEnabled;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public String getEmptyMessage() {
        return emptyMessage;
    }

    @Override
    public String getMockUrl() {
        return "/search/filter_list";
    }

}
