/*
 * Parses a floor with two card lists, spic and trumpetContent, plus a slide dot color. Both lists
 * are built from ImageTextCard objects that parse themselves. Spic cards also get a one-based
 * position, the fixed style key spic and the floor's header text as name, while trumpet cards get
 * none of these. The header text comes from the header info, so setHeaderInfo should run before
 * handleJson or every spic name is empty.
 */
package com.dangdang.buy2.home.pit;

import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.dangdang.buy2.home.floor.ImageTextCard;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Title: SpicFloor
 * Description: PIT 楼层
 */
public class SpicFloor extends BaseFloor {
    public static ChangeQuickRedirect patchRedirect;
    public List<BaseHomeItem> spicItems;
    public List<BaseHomeItem> trumpetItems;
    public String slideSpotColor;

    @Override
    public final void handleJson(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 14217, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.handleJson(json);
        JSONArray spic = json.optJSONArray("spic");
        if (!PatchProxy.proxy(new Object[]{spic}, this, patchRedirect, false, 14218, new Class[]{JSONArray.class}, Void.TYPE).isSupported && spic != null && spic.length() > 0) {
            // A new list replaces any earlier one; a missing or empty spic array leaves spicItems
            // as it was, null on a fresh floor.
            spicItems = new ArrayList();
            int j = spic.length();
            for (int i = 0; i < j; i++) {
                JSONObject item = spic.optJSONObject(i);
                if (!JSONObject.NULL.equals(item)) {
                    ImageTextCard spicItem = new ImageTextCard();
                    spicItem.handleJson(item);
                    // Null entries are skipped but still use up an index, so positions can have
                    // gaps.
                    spicItem.setPosition(i + 1);
                    spicItem.setName(getHeaderText());
                    spicItem.styleKey = "spic";
                    spicItems.add(spicItem);
                }
            }
        }

        parseTrumpet(json.optJSONArray("trumpetContent"));
        slideSpotColor = json.optString("slideSpotColor");
    }

    /**
     * 解析 trumpetContent
     */
    private void parseTrumpet(JSONArray trumpet) {
        if (PatchProxy.proxy(new Object[]{trumpet}, this, patchRedirect, false, 14219, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
            return;
        }
        // No list is created for a missing or empty array, so trumpetItems stays null rather than
        // empty.
        if (trumpet == null || trumpet.length() == 0) {
            return;
        }
        trumpetItems = new ArrayList();
        int i = 0;
        int j = trumpet.length();
        while (i < j) {
            JSONObject item = trumpet.optJSONObject(i);
            if (!JSONObject.NULL.equals(item)) {
                ImageTextCard imageItem = new ImageTextCard();
                imageItem.handleJson(item);
                trumpetItems.add(imageItem);
            }
            i++;
        }
    }
}
