/*
 * Parses a category tree response into the current category, its parents and its child categories,
 * and tracks which category is selected. parser fills the three fields through parseCategory and
 * parseCategoryList; submitItems supplies an event reporter and a header provider by position;
 * selectCategory then replaces the current category and, once a reporter is present, reports the
 * change.
 */
package com.dangdang.buy2.legend.data;

import com.dangdang.buy2.legend.contract.EventReporter;
import com.dangdang.buy2.legend.contract.HeaderProvider;
import com.dangdang.buy2.legend.contract.ItemListProvider;
import com.dangdang.buy2.legend.contract.LegendItem;
import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CategoryTree extends BaseInfo implements ItemListProvider, ResultParser {
    public static ChangeQuickRedirect redirect;
    public List<CategoryInfo2> categories;
    public CategoryInfo2 currentCategory;
    public HeaderProvider pageInfo;
    public List<CategoryInfo2> parentCategories;
    /**
     * Null until submitItems runs, so selectCategory reports nothing before then.
     */
    private EventReporter tracker;

    @Override
    public void parser(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        if (!PatchProxy.proxy(new Object[]{jSONObject}, this, redirect, false, 14112, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            // A missing or non-object current_cat leaves currentCategory null; the keys
            // parrent_cat and categorys are read exactly as spelled.
            this.currentCategory = parseCategory(jSONObject.optJSONObject("current_cat"));
            this.parentCategories = parseCategoryList(jSONObject.optJSONArray("parrent_cat"));
            this.categories = parseCategoryList(jSONObject.optJSONArray("categorys"));
        }
    }

    private CategoryInfo2 parseCategory(JSONObject jSONObject) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{jSONObject}, this, redirect, false, 14113, new Class[]{JSONObject.class}, CategoryInfo2.class);
        if (proxyResult.isSupported) {
            return (CategoryInfo2) proxyResult.result;
        } else if (jSONObject == null || JSONObject.NULL.equals(jSONObject)) {
            return null;
        } else {
            CategoryInfo2 categoryInfo2 = new CategoryInfo2();
            categoryInfo2.fillFromJson(jSONObject);
            return categoryInfo2;
        }
    }

    private List<CategoryInfo2> parseCategoryList(JSONArray jSONArray) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{jSONArray}, this, redirect, false, 14114, new Class[]{JSONArray.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        } else if (jSONArray == null || jSONArray.length() == 0) {
            return null;
        } else {
            List<CategoryInfo2> arrayList = new ArrayList();
            int length = jSONArray.length();
            for (int i = 0; i < length; i++) {
                // Entries that are not objects are dropped: [cat, 7, cat] gives a list of two, and
                // an array of only non-objects gives an empty list rather than null.
                CategoryInfo2 parseCategory = parseCategory(jSONArray.optJSONObject(i));
                if (parseCategory != null) {
                    arrayList.add(parseCategory);
                }
            }
            return arrayList;
        }
    }

    @Override
    public final Class[] getSupportedClasses() {
        // Order matters: submitItems reads the reporter at index 0 and the header provider at
        // index 1.
        return new Class[]{EventReporter.class, HeaderProvider.class};
    }

    @Override
    public final void submitItems(List<LegendItem> list) {
        if (!PatchProxy.proxy(new Object[]{list}, this, redirect, false, 14115, new Class[]{List.class}, Void.TYPE).isSupported) {
            this.tracker = (EventReporter) list.get(0);
            this.pageInfo = (HeaderProvider) list.get(1);
        }
    }

    public final void selectCategory(CategoryInfo2 categoryInfo2) {
        if (!PatchProxy.proxy(new Object[]{categoryInfo2}, this, redirect, false, 14117, new Class[]{CategoryInfo2.class}, Void.TYPE).isSupported) {
            // currentCategory is updated even when no reporter is set.
            this.currentCategory = categoryInfo2;
            if (this.tracker != null) {
                EventReporter eventReporter = this.tracker;
                String str = categoryInfo2.id;
                String str2 = categoryInfo2.name;
                // Reports the chosen id and name with the tag BREAD_CHANGE.
                eventReporter.reportEvent(str, str2, "BREAD_CHANGE");
            }
        }
    }
}
