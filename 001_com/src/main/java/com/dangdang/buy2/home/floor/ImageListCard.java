/*
 * Extends StyledCard with a list of ImageLink children. handleJson first lets StyledCard fill the
 * styling fields. Then parseItems builds one ImageLink per JSON object in data, giving each this
 * card's name and its array index as position before the child parses itself.
 */
package com.dangdang.buy2.home.floor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ImageListCard extends StyledCard {
    public static ChangeQuickRedirect quickRedirect;
    public List<ImageLink> items;

    @Override
    public final void handleJson(JSONObject jSONObject) {
        if (PatchProxy.proxy(new Object[]{jSONObject}, this, quickRedirect, false, 14314, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.handleJson(jSONObject);
        this.items = parseItems(jSONObject.optJSONArray("data"));
    }

    private List<ImageLink> parseItems(JSONArray jSONArray) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jSONArray}, this, quickRedirect, false, 14315, new Class[]{JSONArray.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // Missing or empty data leaves items null, while an array with no usable objects leaves it
        // empty.
        if (jSONArray == null || jSONArray.length() == 0) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        int length = jSONArray.length();
        for (int i = 0; i < length; i++) {
            JSONObject optJSONObject = jSONArray.optJSONObject(i);
            if (optJSONObject != null && !JSONObject.NULL.equals(optJSONObject)) {
                ImageLink imageLink = new ImageLink();
                imageLink.setName(getName());
                // Positions are 0-based raw indexes, so skipped entries leave gaps; e.g. a null at
                // index 1 gives positions 0 and 2.
                imageLink.setPosition(i);
                imageLink.handleJson(optJSONObject);
                arrayList.add(imageLink);
            }
        }
        return arrayList;
    }
}
