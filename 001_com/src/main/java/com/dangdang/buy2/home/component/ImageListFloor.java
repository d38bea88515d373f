/*
 * Extends a floor with two lists, "spic" and "horn", built from JSON arrays. Each entry becomes a
 * TitledItem with a 1-based index, the floor's address as module name, and a tag naming its list.
 * The two lists are parsed the same way.
 */
package com.dangdang.buy2.home.component;

import com.dangdang.buy2.home.component2.HomeComponent;
import com.dangdang.buy2.home.component2.TitledItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ImageListFloor extends Floor {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<HomeComponent> spicList;
    public List<HomeComponent> hornList;

    @Override
    public final void parse(JSONObject jo) {
        if (PatchProxy.proxy(new Object[]{jo}, this, changeQuickRedirect, false, 11844, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.parse(jo);
        // NULL.equals is true for both JSON null and a Java null, so a missing object skips both
        // lists.
        if (!JSONObject.NULL.equals(jo)) {
            parseSpic(jo.optJSONArray("spic"));
            parseHorn(jo.optJSONArray("horn"));
        }
    }

    private void parseSpic(JSONArray array) {
        if (!PatchProxy.proxy(new Object[]{array}, this, changeQuickRedirect, false, 11845, new Class[]{JSONArray.class}, Void.TYPE).isSupported &&
                array != null && array.length() > 0) {
            this.spicList = new ArrayList();
            int length = array.length();
            for (int i = 0; i < length; i++) {
                JSONObject jo = array.optJSONObject(i);
                // optJSONObject gives null for entries that are not objects, and NULL.equals(null)
                // is true, so those entries are skipped. The index still comes from the array
                // position, so a skip leaves a gap, e.g. entries 1 and 3.
                if (!JSONObject.NULL.equals(jo)) {
                    TitledItem item = new TitledItem();
                    item.parseJson(jo);
                    // Index is 1-based: array slot 0 becomes item 1.
                    item.setIndex(i + 1);
                    // getAddress is read once per item. It returns "" unless a header was set on
                    // this floor before parse ran.
                    item.setModuleName(getAddress());
                    item.tag = "spic";
                    this.spicList.add(item);
                }
            }
        }
    }

    private void parseHorn(JSONArray array) {
        if (!PatchProxy.proxy(new Object[]{array}, this, changeQuickRedirect, false, 11846, new Class[]{JSONArray.class}, Void.TYPE).isSupported &&
                array != null && array.length() > 0) {
            this.hornList = new ArrayList();
            int length = array.length();
            for (int i = 0; i < length; i++) {
                JSONObject jo = array.optJSONObject(i);
                if (!JSONObject.NULL.equals(jo)) {
                    TitledItem item = new TitledItem();
                    item.parseJson(jo);
                    item.setIndex(i + 1);
                    item.setModuleName(getAddress());
                    item.tag = "horn";
                    this.hornList.add(item);
                }
            }
        }
    }
}
