/*
 * Loads a pintuan activity list for one floor and writes the parsed entries back into that
 * FloorModule. request sends fixed action, controller and page-size parameters, plus the floor's
 * cpath. hanler turns each list element into a SimpleItem and appends one selected SimpleItem
 * after them. It then replaces floor.items and sets the section's floor identification from the
 * response.
 */
package com.dangdang.buy2.index.modules;

import android.content.Context;

import com.dangdang.buy2.index.component.SimpleItem;
import com.dangdang.buy2.index.model.FloorInfo;
import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.buy2.index.model.FloorModule;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ActivityListRequest extends ApiRequest2 {
    public static ChangeQuickRedirect patchRedirect;
    private FloorModule floor;
    /**
     * Filled in response order by handlerItem and closed by the selected item. This list object
     * itself becomes floor.items.
     */
    private List<FloorItem> items = new ArrayList();
    private FloorInfo config;

    public FloorModule getFloor() {
        return this.floor;
    }

    public ActivityListRequest(Context context, FloorModule floorModule) {
        super(context);
        this.floor = floorModule;
        // The section is read here once, so floorModule must not be null.
        this.config = floorModule.section;
    }

    @Override
    public final void request(Map<String, String> map) {
        if (!PatchProxy.proxy(new Object[]{map}, (Object) this, patchRedirect, false, 16566, new Class[]{Map.class}, Void.TYPE).isSupported) {
            super.request(map);
            map.put("a", "activity-list");
            map.put("c", "pintuan");
            map.put("pageSize", "10");
            // cpath is sent only when a section exists and its cpath is not "-1". Otherwise the
            // parameter is left out.
            if (this.config != null && !"-1".equals(this.config.cpath)) {
                map.put("cpath", this.config.cpath);
            }
        }
    }

    @Override
    public final void hanler(JSONObject jSONObject) {
        if (!PatchProxy.proxy(new Object[]{jSONObject}, (Object) this, patchRedirect, false, 16567, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            super.hanler(jSONObject);
            handlerList(jSONObject.optJSONArray("list"));
            SimpleItem simpleItem = new SimpleItem();
            // Added after all list entries, so the selected item is always last. With an empty or
            // missing list it is the only item.
            simpleItem.selected = true;
            this.items.add(simpleItem);
            if (this.floor != null && !ListUtils.isEmpty(this.items)) {
                this.floor.items = this.items;
                if (this.floor.section != null) {
                    // Set only when the floor has a section. A missing key gives an empty string.
                    this.floor.section.floorIdentification = jSONObject.optString("floor_identification");
                }
            }
        }
    }

    private void handlerList(JSONArray jSONArray) {
        if (!PatchProxy.proxy(new Object[]{jSONArray}, (Object) this, patchRedirect, false, 16569, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
            if (!isNullJSONArray(jSONArray)) {
                int length = jSONArray.length();
                for (int i = 0; i < length; i++) {
                    handlerItem(jSONArray.optJSONObject(i));
                }
            }
        }
    }

    private void handlerItem(JSONObject jSONObject) {
        if (!PatchProxy.proxy(new Object[]{jSONObject}, (Object) this, patchRedirect, false, 16568, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            // Null or JSON-null list elements are skipped without leaving a gap.
            if (!isNullJSONObject(jSONObject)) {
                SimpleItem simpleItem = new SimpleItem();
                // Each key is stored under a differently named field: productImgUrl in title3,
                // pintuanPrice in subtitle, joinNum in icon and productName in linkUrl2. Readers
                // must use these fields.
                simpleItem.title3 = jSONObject.optString("productImgUrl");
                simpleItem.subtitle = jSONObject.optString("pintuanPrice");
                simpleItem.icon = jSONObject.optString("joinNum");
                simpleItem.linkUrl2 = jSONObject.optString("productName");
                this.items.add(simpleItem);
            }
        }
    }
}
