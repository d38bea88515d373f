/*
 * Parses a section with a key, title, subtitle and link whose data array holds row objects.
 * parseRows turns each JSON object into a ProductRow that takes this section's name and its array
 * index. The row then parses itself, including its own product items.
 */
package com.dangdang.buy2.home.floor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TabbedSection extends BaseHomeItem {
    public static ChangeQuickRedirect quickRedirect;
    public String key;
    public String mainTitle;
    public List<ProductRow> rows;
    public String linkUrl;
    public String subTitle;

    @Override
    public final void handleJson(JSONObject jSONObject) {
        if (PatchProxy.proxy(new Object[]{jSONObject}, this, quickRedirect, false, 14324, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.handleJson(jSONObject);
        this.key = jSONObject.optString("key");
        this.mainTitle = jSONObject.optString("main_title");
        this.linkUrl = jSONObject.optString("link_url");
        this.subTitle = jSONObject.optString("sub_title");
        // rows is null when data is missing, is not an array, or is empty.
        this.rows = parseRows(jSONObject.optJSONArray("data"));
    }

    private List<ProductRow> parseRows(JSONArray jSONArray) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jSONArray}, this, quickRedirect, false, 14325, new Class[]{JSONArray.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        if (jSONArray == null || jSONArray.length() == 0) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        int length = jSONArray.length();
        for (int i = 0; i < length; i++) {
            JSONObject optJSONObject = jSONArray.optJSONObject(i);
            // Nulls and non-object entries are skipped, but i keeps counting, so positions stay
            // tied to the raw array index.
            if (optJSONObject != null && !JSONObject.NULL.equals(optJSONObject)) {
                ProductRow productRow = new ProductRow();
                productRow.setName(getName());
                // Name and position are set before the row's handleJson runs, where its parseItems
                // copies getName() into each product item.
                productRow.setPosition(i);
                productRow.handleJson(optJSONObject);
                arrayList.add(productRow);
            }
        }
        return arrayList;
    }
}
