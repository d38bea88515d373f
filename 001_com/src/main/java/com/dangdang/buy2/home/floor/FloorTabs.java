/*
 * Parses a tabbed floor whose data is a JSON array of arrays. handleJson reads the floor's own
 * strings, then passes the outer array to parseRows, which turns each inner array into a
 * ProductRow through parseRowItems. Each product item copies this floor's name and gets a position
 * from its row and column, so rows of up to four items number one after another. getKey tags the
 * floor as left or right by its own position.
 */
package com.dangdang.buy2.home.floor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FloorTabs extends BaseHomeItem {
    public static ChangeQuickRedirect quickRedirect;
    public String key;
    public String mainTitle;
    public String linkUrl;
    public List<ProductRow> rows;

    @Override
    public final void handleJson(JSONObject jSONObject) {
        // When a Robust patch in quickRedirect supports this call, the patched method runs and
        // this body is skipped; every method below opens the same way.
        if (PatchProxy.proxy(new Object[]{jSONObject}, this, quickRedirect, false, 14300, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.handleJson(jSONObject);
        this.key = jSONObject.optString("key");
        this.mainTitle = jSONObject.optString("main_title");
        this.linkUrl = jSONObject.optString("link_url");
        // rows is null when data is missing, is not an array, or is empty.
        this.rows = parseRows(jSONObject.optJSONArray("data"));
    }

    private List<ProductRow> parseRows(JSONArray jSONArray) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jSONArray}, this, quickRedirect, false, 14301, new Class[]{JSONArray.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        if (jSONArray == null || jSONArray.length() == 0) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        int length = jSONArray.length();
        for (int i = 0; i < length; i++) {
            List<ProductItem2> parseRowItems = parseRowItems(jSONArray.optJSONArray(i), i);
            // Inner arrays that are missing or empty give null and are dropped, but i still
            // advances, so later rows keep their original row number in positions. A row added
            // here gets only items; its name, position and other fields are not set.
            if (parseRowItems != null) {
                ProductRow productRow = new ProductRow();
                productRow.items = parseRowItems;
                arrayList.add(productRow);
            }
        }
        return arrayList;
    }

    private List<ProductItem2> parseRowItems(JSONArray jSONArray, int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jSONArray, i}, this, quickRedirect, false, 14302, new Class[]{JSONArray.class, Integer.TYPE}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        if (jSONArray == null || jSONArray.length() == 0) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        int length = jSONArray.length();
        for (int j = 0; j < length; j++) {
            JSONObject optJSONObject = jSONArray.optJSONObject(j);
            if (optJSONObject != null && !JSONObject.NULL.equals(optJSONObject)) {
                ProductItem2 productItem2 = new ProductItem2();
                productItem2.setName(getName());
                // Position is row*4 + column + 1, e.g. row 1, column 2 gives 4 + 2 + 1 = 7, and
                // the first item of row 0 gets 1.
                productItem2.setPosition((i << 2) + j + 1);
                productItem2.handleJson(optJSONObject);
                arrayList.add(productItem2);
            }
        }
        return arrayList;
    }

    @Override
    public final String getKey() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14303, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Position 1 gives name + "-left0"; every other position, including 0, gives "-right0".
        return getName() + (getPosition() == 1 ? "-left0" : "-right0");
    }
}
