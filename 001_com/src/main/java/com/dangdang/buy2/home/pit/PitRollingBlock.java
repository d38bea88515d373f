/*
 * Parses a rolling pit block: the inherited base fields, the display settings, and two child
 * lists, bigPit of PitStyleItem and twoPit of SeckillCard. Each child is parsed by its own
 * handleJson, then given a 1-based position from its array index and named with getKey(). getKey()
 * embeds top and style, so those fields are read before either list is built. A missing or empty
 * array sets its list to null, while an array holding only non-object entries gives an empty list.
 * Each list-building step has its own hook that can supply the list directly.
 */
package com.dangdang.buy2.home.pit;

import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.dangdang.buy2.home.floor.PitStyleItem;
import com.dangdang.buy2.home.floor.SeckillCard;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PitRollingBlock extends BaseHomeItem {
    public static ChangeQuickRedirect patchRedirect;
    public List<PitStyleItem> bigPit;
    public List<SeckillCard> twoPit;
    public int style;
    public int rollingMode;
    public int slideShowTime;
    public int top;
    public int bottom;

    @Override
    public final void handleJson(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 14186, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // Runs first so that super.getKey() is ready before children are named.
        super.handleJson(json);
        this.style = json.optInt("style");
        this.rollingMode = json.optInt("rollingMode");
        this.slideShowTime = json.optInt("slideShowTime");
        this.top = json.optInt("top");
        this.bottom = json.optInt("bottom");
        JSONArray optJSONArray = json.optJSONArray("bigPit");
        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{optJSONArray}, this, patchRedirect, false, 14187, new Class[]{JSONArray.class}, List.class);
        if (proxy2.isSupported) {
            this.bigPit = (List) proxy2.result;
        } else if (optJSONArray == null || optJSONArray.length() == 0) {
            // Stored as null rather than an empty list, so readers must check for null.
            this.bigPit = null;
        } else {
            ArrayList arrayList = new ArrayList();
            int length = optJSONArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                if (!(optJSONObject == null || JSONObject.NULL.equals(optJSONObject))) {
                    PitStyleItem pitStyleItem = new PitStyleItem();
                    pitStyleItem.handleJson(optJSONObject);
                    // The position is index-based, so skipped entries leave gaps: if only entries
                    // 0 and 2 are objects, they get positions 1 and 3.
                    pitStyleItem.setPosition(i + 1);
                    pitStyleItem.setName(getKey());
                    arrayList.add(pitStyleItem);
                }
            }
            this.bigPit = arrayList;
        }
        JSONArray optJSONArray2 = json.optJSONArray("twoPit");
        PatchProxyResult proxy22 = PatchProxy.proxy(new Object[]{optJSONArray2}, this, patchRedirect, false, 14188, new Class[]{JSONArray.class}, List.class);
        if (proxy22.isSupported) {
            this.twoPit = (List) proxy22.result;
        } else if (optJSONArray2 == null || optJSONArray2.length() == 0) {
            this.twoPit = null;
        } else {
            List<SeckillCard> arrayList2 = new ArrayList<>();
            int length2 = optJSONArray2.length();
            for (int j = 0; j < length2; j++) {
                JSONObject optJSONObject2 = optJSONArray2.optJSONObject(j);
                if (optJSONObject2 != null && !JSONObject.NULL.equals(optJSONObject2)) {
                    SeckillCard seckillCard = new SeckillCard();
                    seckillCard.handleJson(optJSONObject2);
                    // Same rule as bigPit: the position comes from the raw index, not from the
                    // count of kept cards.
                    seckillCard.setPosition(j + 1);
                    seckillCard.setName(getKey());
                    arrayList2.add(seckillCard);
                }
            }
            this.twoPit = arrayList2;
        }
    }

    @Override
    public final String getKey() {
        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14189, new Class[0], String.class);
        // With top 10, style 2 and base key K the key is "top=10#style=2#K"; unlike
        // PitBannerBlock, zero values are still written.
        return proxy2.isSupported ? (String) proxy2.result : "top=" + this.top + "#style=" + this.style + "#" + super.getKey();
    }
}
