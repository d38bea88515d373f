/*
 * Loads a list of pintuan activities ("activity-list") for one category and attaches them, as
 * floor items, to the GuanInfo passed in. hanler turns each object in "list" into a
 * PlaceholderItem and then appends one more item marked selected. It stores the collected list on
 * categoryInfo.collageItems, which getResult returns.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.buy2.index.model.item.PlaceholderItem;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PintuanActivityRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    private GuanInfo categoryInfo;
    /**
     * Created once and only appended to; this same list object is assigned to
     * categoryInfo.collageItems.
     */
    private List<FloorItem> collageItems = new ArrayList<>();

    public PintuanActivityRequest(Context context, GuanInfo categoryInfo) {
        super(context);
        this.categoryInfo = categoryInfo;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 32481, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);

        params.put("a", "activity-list");
        params.put("c", "pintuan");
        params.put("pageSize", "10");
        // A null categoryInfo or a cpath of "-1" sends no cpath at all.
        if (categoryInfo != null && !"-1".equals(categoryInfo.cpath)) {
            params.put("cpath", categoryInfo.cpath);
        }
    }

    @Override
    public final void hanler(JSONObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 32482, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(data);
        parseJson(data.optJSONArray("list"));
        //最后加入一个选中状态的项
        PlaceholderItem item4 = new PlaceholderItem();
        item4.selected = true;
        collageItems.add(item4);
        if (categoryInfo != null && !ListUtils.isEmpty(collageItems))
            categoryInfo.collageItems = collageItems;
    }

    /**
     * The floor the activities were loaded for, holding them as its collageItems.
     */
    public final GuanInfo getResult() {
        return categoryInfo;
    }

    private void parseJson(JSONArray jsonArray) {
        // A null array ends parsing without adding items.
        if (PatchProxy.proxy(new Object[]{jsonArray}, this, changeQuickRedirect, false, 32484, new Class[]{JSONArray.class}, Void.TYPE).isSupported || isNullJSONArray(jsonArray))
            return;
        int size = jsonArray.length();
        for (int i = 0; i < size; i++) {
            JSONObject opt = jsonArray.optJSONObject(i);
            // Every entry, null included, goes to the object overload, which drops nulls.
            parseJson(opt);
        }
    }

    private void parseJson(JSONObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 32483, new Class[]{JSONObject.class}, Void.TYPE).isSupported || isNullJSONObject(data))
            return;
        PlaceholderItem item = new PlaceholderItem();
        // PlaceholderItem's fields are reused: label holds the image URL, subLabel the price,
        // extraUrl the join count and extra the product name.
        item.label = data.optString("productImgUrl");
        item.subLabel = data.optString("pintuanPrice");
        item.extraUrl = data.optString("joinNum");
        item.extra = data.optString("productName");

        collageItems.add(item);
    }
}
