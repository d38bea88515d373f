/*
 * Calls the home_reco recommendation method and turns several reply blocks into ArticleBlockItems
 * that go into a given floor section. hanler works in a fixed order: first the interest_mall
 * block, then worth_buy_reco and new_products_reco, then each element of interest_shop_reco. All
 * of them go through addFloor, which appends to the shared items list. If anything was added, that
 * list replaces the section's items and the header's floorIdentification is set from the reply.
 * The caller reads the section back through getFloor.
 */
package com.dangdang.buy2.index.recommend;

import android.content.Context;

import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.buy2.index.model.FloorSection;
import com.dangdang.buy2.index.model.item.ArticleBlockItem;
import com.dangdang.buy2.index.model.item.ArticleBlockItem.ItemEntry;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RecoRequest extends ApiRequest {

    public static ChangeQuickRedirect patchRedirect;
    private FloorSection floor;
    /**
     * Filled across all the addFloor calls of one hanler and then handed to the section itself.
     */
    private List<FloorItem> items = new ArrayList();

    public RecoRequest(Context context, FloorSection floor) {
        super(context);
        this.floor = floor;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (!PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 13611, new Class[]{Map.class}, Void.TYPE).isSupported) {
            super.request(params);
            params.put("method", "home_reco");
            params.put("ref", "floor_reco");
        }
    }

    @Override
    public final void hanler(JSONObject response) {
        if (!PatchProxy.proxy(new Object[]{response}, this, patchRedirect, false, 13612, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            super.hanler(response);
            // The order of these calls fixes the order of blocks in the section. A key missing
            // from the reply adds nothing.
            addFloor(response.optJSONObject("interest_mall"), false);
            addFloor(response.optJSONObject("worth_buy_reco"), true);
            addFloor(response.optJSONObject("new_products_reco"), true);
            buildFloorItems(response.optJSONArray("interest_shop_reco"));
            // Unlike ActivityListRequest, nothing is appended unconditionally here. A reply with
            // no blocks therefore leaves the section's previous items and header untouched.
            if (this.floor != null && !ListUtils.isEmpty(this.items)) {
                this.floor.items = this.items;
                if (this.floor.header != null) {
                    this.floor.header.floorIdentification = response.optString("floor_identification");
                }
            }
        }
    }

    private void buildFloorItems(JSONArray obj) {
        if (!PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 13614, new Class[]{JSONArray.class}, Void.TYPE).isSupported && !isNullJSONArray(obj)) {
            int n = obj.length();
            for (int i = 0; i < n; i++) {
                addFloor(obj.optJSONObject(i), false);
            }
        }
    }

    /**
     * dicUrl chooses where each entry's link comes from: true reads the entry's own dic value, and
     * false reuses the block's url. Null entries are skipped. A block without display_info keeps
     * entries unset but is still added.
     */
    private void addFloor(JSONObject obj, boolean dicUrl) {
        if (!PatchProxy.proxy(new Object[]{obj, dicUrl ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 13613, new Class[]{JSONObject.class, Boolean.TYPE}, Void.TYPE).isSupported && !isNullJSONObject(obj)) {
            ArticleBlockItem item = new ArticleBlockItem();
            item.linkUrl = obj.optString("url");
            item.sectionTitle = obj.optString("floor_identification");
            item.blockTitle = obj.optString("main_title");
            item.blockLink = obj.optString("main_title_colr");
            item.blockSubTitle = obj.optString("sub_title");
            item.blockImg = obj.optString("sub_title_colr");
            JSONArray entries = obj.optJSONArray("display_info");
            if (!isNullJSONArray(entries)) {
                List<ItemEntry> result = new ArrayList();
                for (int i = 0; i < entries.length(); i++) {
                    JSONObject entryJson = entries.optJSONObject(i);
                    if (!isNullJSONObject(entryJson)) {
                        ItemEntry entry = new ItemEntry();
                        entry.entryTitle = entryJson.optString("img");
                        // For example, with dicUrl false and url U, every entry links to U. Only
                        // worth_buy_reco and new_products_reco pass true.
                        entry.entryLink = dicUrl ? entryJson.optString("dic") : item.linkUrl;
                        entry.entryImg = entryJson.optString("floor_identification");
                        result.add(entry);
                    }
                }
                item.entries = result;
            }
            this.items.add(item);
        }
    }

    public final FloorSection getFloor() {
        return this.floor;
    }

    @Override
    public final String getGatewayUrl(Map<String, String> map) {
        return "/reco/personalized/recobymethod?";
    }
}
