/*
 * Parses a styled group of SeckillCard children from the "list" array after the inherited fields,
 * naming each child with a key that begins with the style value.
 */
package com.dangdang.buy2.home.pit;

import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.dangdang.buy2.home.floor.SeckillCard;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PitStyleGroup extends BaseHomeItem {
    public static ChangeQuickRedirect patchRedirect;
    public int style;
    public List<SeckillCard> items;

    @Override
    public final void handleJson(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 14254, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // Base fields and style are read before the loop because getKey() uses both.
        super.handleJson(json);
        this.style = json.optInt("style");
        JSONArray optJSONArray = json.optJSONArray("list");
        // A patch can supply the list directly, and then the parsing below is skipped.
        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{optJSONArray}, this, patchRedirect, false, 14255, new Class[]{JSONArray.class}, List.class);
        if (proxy2.isSupported) {
            this.items = (List) proxy2.result;
            return;
        }
        if (optJSONArray == null || optJSONArray.length() == 0) {
            // A missing or empty "list" gives null, while a list whose entries are all non-objects
            // gives an empty list.
            this.items = null;
            return;
        }
        ArrayList arrayList = new ArrayList();
        int length = optJSONArray.length();
        for (int i = 0; i < length; i++) {
            JSONObject optJSONObject = optJSONArray.optJSONObject(i);
            if (optJSONObject != null && !JSONObject.NULL.equals(optJSONObject)) {
                SeckillCard seckillCard = new SeckillCard();
                seckillCard.handleJson(optJSONObject);
                // Positions are 1-based from the raw index: objects at indexes 0 and 2 get
                // positions 1 and 3.
                seckillCard.setPosition(i + 1);
                seckillCard.setName(getKey());
                arrayList.add(seckillCard);
            }
        }
        this.items = arrayList;
    }

    @Override
    public final String getKey() {
        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14256, new Class[0], String.class);
        // A zero style is still written: style 0 with base key K gives "style=0#K".
        return proxy2.isSupported ? (String) proxy2.result : "style=" + this.style + "#" + super.getKey();
    }
}
