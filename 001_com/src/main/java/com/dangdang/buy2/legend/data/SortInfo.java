/*
 * Parses a listing's sort options into LegendSortItem rows plus a hasShop flag, and receives five
 * collaborators through submitItems, stored as headerInfo, priceInfo, filterInfo, brandInfo and
 * moreInfo, read by position in the order getSupportedClasses lists them.
 */
package com.dangdang.buy2.legend.data;

import com.dangdang.buy2.legend.contract.AdapterHolder;
import com.dangdang.buy2.legend.contract.FilterListener;
import com.dangdang.buy2.legend.contract.HeaderProvider;
import com.dangdang.buy2.legend.contract.ItemListProvider;
import com.dangdang.buy2.legend.contract.LegendItem;
import com.dangdang.buy2.legend.contract.LegendItemBinder;
import com.dangdang.buy2.legend.contract.LegendPresenter;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SortInfo extends BaseInfo implements ItemListProvider, ResultParser {
    public static ChangeQuickRedirect redirect;
    public FilterListener brandInfo;
    public AdapterHolder filterInfo;
    public boolean hasShop;
    public HeaderProvider headerInfo;
    public List<LegendSortItem> items;
    public LegendPresenter moreInfo;
    public LegendItemBinder priceInfo;

    /**
     * One sort option with title, name and param read from JSON.
     */
    public static class LegendSortItem implements ResultParser {
        public static ChangeQuickRedirect redirect;
        /**
         * enabled and selected are not read from JSON and start false.
         */
        public boolean enabled;
        public String name;
        public String param;
        public boolean selected;
        public String title;
        /** The last row of the sort popup; the popup marks it as it lays its rows out. */
        public boolean isLast;

        @Override
        public void parser(Object obj) {
            fillFromJson((JSONObject) obj);
        }

        public final void fillFromJson(JSONObject jSONObject) {
            if (!PatchProxy.proxy(new Object[]{jSONObject}, this, redirect, false, 14124, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
                this.title = jSONObject.optString("title");
                this.name = jSONObject.optString("name");
                this.param = jSONObject.optString("param");
            }
        }
    }

    @Override
    public void parser(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        if (!PatchProxy.proxy(new Object[]{jSONObject}, this, redirect, false, 14122, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            // hasShop falls back to false when the key is missing.
            this.hasShop = jSONObject.optBoolean("hasShop", false);
            JSONArray optJSONArray = jSONObject.optJSONArray("sortMore");
            // A missing or empty sortMore array leaves items unchanged, null before the first such
            // parse.
            if (!CommonUtils.isEmptyJsonArray(optJSONArray)) {
                this.items = new ArrayList();
                for (int i = 0; i < optJSONArray.length(); i++) {
                    JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                    // Entries rejected by CommonUtils.isNullJson are skipped, so items can hold
                    // fewer rows than sortMore has entries.
                    if (!CommonUtils.isNullJson(optJSONObject)) {
                        LegendSortItem legendSortItem = new LegendSortItem();
                        legendSortItem.fillFromJson(optJSONObject);
                        this.items.add(legendSortItem);
                    }
                }
            }
        }
    }

    @Override
    public final Class[] getSupportedClasses() {
        // submitItems casts by position against this order, so index 0 must be the HeaderProvider
        // and index 4 the LegendPresenter; a list out of order throws ClassCastException.
        return new Class[]{HeaderProvider.class, LegendItemBinder.class, AdapterHolder.class, FilterListener.class, LegendPresenter.class};
    }

    @Override
    public final void submitItems(List<LegendItem> list) {
        if (!PatchProxy.proxy(new Object[]{list}, this, redirect, false, 14121, new Class[]{List.class}, Void.TYPE).isSupported) {
            // The list needs at least five entries, or get throws IndexOutOfBoundsException.
            this.headerInfo = (HeaderProvider) list.get(0);
            this.priceInfo = (LegendItemBinder) list.get(1);
            this.filterInfo = (AdapterHolder) list.get(2);
            this.brandInfo = (FilterListener) list.get(3);
            this.moreInfo = (LegendPresenter) list.get(4);
        }
    }
}
