/*
 * Parses a JSON array of ads into AdInfo items and gives index-checked access to them; a filter
 * listener comes in separately through submitItems, by position in the order getSupportedClasses
 * declares.
 */
package com.dangdang.buy2.legend.data;

import com.dangdang.buy2.legend.contract.FilterListener;
import com.dangdang.buy2.legend.contract.ItemListProvider;
import com.dangdang.buy2.legend.contract.LegendItem;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdList extends BaseInfo implements ItemListProvider, ResultParser {
    public static ChangeQuickRedirect redirect;
    public FilterListener config;
    /**
     * Null until parser gets a non-empty array; each such parse replaces the list with a new one.
     */
    public List<AdInfo> items;

    @Override
    public void parser(Object obj) {
        JSONArray jSONArray = (JSONArray) obj;
        // A null or empty array leaves items as it was.
        if (!PatchProxy.proxy(new Object[]{jSONArray}, this, redirect, false, 14108, new Class[]{JSONArray.class}, Void.TYPE).isSupported && jSONArray != null && jSONArray.length() != 0) {
            this.items = new ArrayList();
            int length = jSONArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject optJSONObject = jSONArray.optJSONObject(i);
                // Entries that are not objects are skipped, so positions shift: [ad, 5, ad] yields
                // two items at indexes 0 and 1.
                if (!(optJSONObject == null || JSONObject.NULL.equals(optJSONObject))) {
                    AdInfo adInfo = new AdInfo();
                    adInfo.fillFromJson(optJSONObject);
                    this.items.add(adInfo);
                }
            }
        }
    }

    @Override
    public final Class[] getSupportedClasses() {
        // submitItems casts entry 0 to FilterListener, so the list it gets must put a
        // FilterListener first.
        return new Class[]{FilterListener.class};
    }

    @Override
    public final void submitItems(List<LegendItem> list) {
        if (!PatchProxy.proxy(new Object[]{list}, this, redirect, false, 14109, new Class[]{List.class}, Void.TYPE).isSupported) {
            this.config = (FilterListener) list.get(0);
        }
    }

    public final AdInfo getItem(int i) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(i)}, this, redirect, false, 14110, new Class[]{Integer.TYPE}, AdInfo.class);
        if (proxyResult.isSupported) {
            return (AdInfo) proxyResult.result;
        } else if (i < 0 || i >= ListUtils.size(this.items)) {
            return null;
        } else {
            return this.items.get(i);
        }
    }
}
