/*
 * Requests one page of activity-list entries for a single floor section and writes the parsed
 * entries back into that section. The constructor keeps the section and its header. The header's
 * cpath, unless it is "-1", narrows the query in request. hanler turns each list object into a
 * PlaceholderItem and always appends one trailing selected placeholder. It then replaces the
 * section's items and stamps the header's floorIdentification from the reply. The section object
 * is shared with the caller, who reads it back through getFloor once the reply has been handled.
 */
package com.dangdang.buy2.index.recommend;

import android.content.Context;

import com.dangdang.buy2.index.model.FloorInfo;
import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.buy2.index.model.FloorSection;
import com.dangdang.buy2.index.model.item.PlaceholderItem;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ActivityListRequest extends ApiRequest {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Filled only by hanler. It then becomes the section's item list, so the section and this
     * request end up sharing one list object.
     */
    private List<FloorItem> items = new ArrayList();
    private FloorSection floor;
    private FloorInfo floorConf;

    public ActivityListRequest(Context context, FloorSection floor) {
        super(context);
        this.floor = floor;
        // floor must be non-null here. A null section throws NullPointerException before the later
        // null checks in hanler could guard it.
        this.floorConf = floor.header;
    }

    @Override
    public final void request(Map<String, String> params) {
        // When a patch is registered and reports isSupported, the patched code runs and this body
        // is skipped. The same guard wraps every method below.
        if (!PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 13599, new Class[]{Map.class}, Void.TYPE).isSupported) {
            super.request(params);
            params.put("a", "activity-list");
            params.put("c", "pintuan");
            params.put("pageSize", "10");
            // A missing header or a cpath of "-1" leaves cpath out, so the server is queried
            // without it.
            if (this.floorConf != null && !"-1".equals(this.floorConf.cpath)) {
                params.put("cpath", this.floorConf.cpath);
            }
        }
    }

    @Override
    public final void hanler(JSONObject jsonObj) {
        if (!PatchProxy.proxy(new Object[]{jsonObj}, this, patchRedirect, false, 13600, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            super.hanler(jsonObj);
            JSONArray list = jsonObj.optJSONArray("list");
            // This nested proxy check, and the one made for each activity, lets a patch take over
            // parsing of the whole list and of single entries.
            if (!PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 13602, new Class[]{JSONArray.class}, Void.TYPE).isSupported && !isNullJSONArray(list)) {
                int n = list.length();
                for (int i = 0; i < n; i++) {
                    JSONObject activity = list.optJSONObject(i);
                    if (!PatchProxy.proxy(new Object[]{activity}, this, patchRedirect, false, 13601, new Class[]{JSONObject.class}, Void.TYPE).isSupported && !isNullJSONObject(activity)) {
                        PlaceholderItem item = new PlaceholderItem();
                        item.label = activity.optString("productImgUrl");
                        item.subLabel = activity.optString("pintuanPrice");
                        item.extraUrl = activity.optString("joinNum");
                        item.extra = activity.optString("productName");
                        items.add(item);
                    }
                }
            }
            // Added even when the list is absent or empty, so items is never empty when it reaches
            // the check below. For example, three activities give the section four items, and the
            // last one has selected set.
            PlaceholderItem more = new PlaceholderItem();
            more.selected = true;
            items.add(more);
            if (floor != null && !ListUtils.isEmpty(items)) {
                floor.items = items;
                if (floor.header != null) {
                    floor.header.floorIdentification = jsonObj.optString("floor_identification");
                }
            }
        }
    }

    public final FloorSection getFloor() {
        return floor;
    }
}
