/*
 * Parses a detail-list floor: after the base fields, each element of "detailList" becomes a
 * DetailEntry, kept in array order.
 */
package com.dangdang.buy2.author.floor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * ======================================================
 *
 * @Description : 详情列表楼层
 * ======================================================
 */
public class DetailFloor extends BaseFloor {

    public static ChangeQuickRedirect changeQuickRedirect;

    private List<DetailEntry> details;

    @Override
    public void parser(Object object) {
        parseJson((JSONObject) object);
    }

    @Override
    public final void parseJson(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 7976, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // Runs first so floorType and floorCode are set, as in every other floor.
        super.parseJson(jsonObject);
        JSONArray jsonArray = jsonObject.optJSONArray("detailList");
        // Without a "detailList" array, details is not assigned and getDetails returns null on a
        // new object. An empty array yields an empty list.
        if (jsonArray != null) {
            details = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                DetailEntry detailEntry = new DetailEntry();
                detailEntry.parseJson(jsonArray.optJSONObject(i));
                details.add(detailEntry);
            }
        }
    }

    public final List<DetailEntry> getDetails() {
        return details;
    }
}
