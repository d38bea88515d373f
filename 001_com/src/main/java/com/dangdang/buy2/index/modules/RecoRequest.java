/*
 * Fetches personalized recommendation sections for one floor and writes them back as ImageGroup
 * items. hanler adds sections in a fixed order: interest_mall, worth_buy_reco, new_products_reco,
 * then each element of interest_shop_reco. It replaces floor.items only when at least one section
 * was added. addSection maps one section's titles, colors, link and display_info entries into one
 * ImageGroup.
 */
package com.dangdang.buy2.index.modules;

import android.content.Context;

import com.dangdang.buy2.index.component.ImageGroup;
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

public final class RecoRequest extends ApiRequest2 {
    public static ChangeQuickRedirect patchRedirect;
    private FloorModule floor;
    private List<FloorItem> items = new ArrayList();

    public RecoRequest(Context context, FloorModule floorModule) {
        super(context);
        this.floor = floorModule;
    }

    @Override
    public final void request(Map<String, String> map) {
        if (!PatchProxy.proxy(new Object[]{map}, (Object) this, patchRedirect, false, 16582, new Class[]{Map.class}, Void.TYPE).isSupported) {
            super.request(map);
            // Only method and ref are added here, and the gateway path is fixed by getGatewayUrl.
            map.put("method", "home_reco");
            map.put("ref", "floor_reco");
        }
    }

    @Override
    public final void hanler(JSONObject jSONObject) {
        if (!PatchProxy.proxy(new Object[]{jSONObject}, (Object) this, patchRedirect, false, 16583, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            super.hanler(jSONObject);
            JSONObject optJSONObject = jSONObject.optJSONObject("interest_mall");
            // The boolean picks the entry link. false makes every entry use the section's url, and
            // true uses each entry's own dic.
            addSection(optJSONObject, false);
            addSection(jSONObject.optJSONObject("worth_buy_reco"), true);
            addSection(jSONObject.optJSONObject("new_products_reco"), true);
            handlerShops(jSONObject.optJSONArray("interest_shop_reco"));
            // With no sections parsed, the floor keeps its previous items and floor
            // identification.
            if (this.floor != null && !ListUtils.isEmpty(this.items)) {
                this.floor.items = this.items;
                if (this.floor.section != null) {
                    this.floor.section.floorIdentification = jSONObject.optString("floor_identification");
                }
            }
        }
    }

    /**
     * A missing or null section adds nothing. Keys are stored under differently named fields:
     * main_title in title4, main_title_colr in subTitleLink, sub_title in subTitle5,
     * sub_title_colr in icon and the section's floor_identification in type.
     */
    private void addSection(JSONObject jSONObject, boolean z) {
        // The boolean is handed to the redirect as a Byte of 1 or 0.
        if (!PatchProxy.proxy(new Object[]{jSONObject, Byte.valueOf(z ? (byte) 1 : 0)}, (Object) this, patchRedirect, false, 16584, new Class[]{JSONObject.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            if (!isNullJSONObject(jSONObject)) {
                ImageGroup imageGroup = new ImageGroup();
                imageGroup.linkUrl = jSONObject.optString("url");
                imageGroup.type = jSONObject.optString("floor_identification");
                imageGroup.title4 = jSONObject.optString("main_title");
                imageGroup.subTitleLink = jSONObject.optString("main_title_colr");
                imageGroup.subTitle5 = jSONObject.optString("sub_title");
                imageGroup.icon = jSONObject.optString("sub_title_colr");
                JSONArray optJSONArray = jSONObject.optJSONArray("display_info");
                // Without display_info entries the group is still added, and its entries stay as
                // ImageGroup sets them by default.
                if (!isNullJSONArray(optJSONArray)) {
                    List<ImageGroup.ImageEntry> arrayList = new ArrayList<>();
                    for (int i = 0; i < optJSONArray.length(); i++) {
                        JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                        if (!isNullJSONObject(optJSONObject)) {
                            ImageGroup.ImageEntry imageEntry = new ImageGroup.ImageEntry();
                            // Entry fields are swapped too: the image URL goes to title, and the
                            // entry's floor identification goes to imageUrl.
                            imageEntry.title = optJSONObject.optString("img");
                            imageEntry.linkUrl = z ? optJSONObject.optString("dic") : imageGroup.linkUrl;
                            imageEntry.imageUrl = optJSONObject.optString("floor_identification");
                            arrayList.add(imageEntry);
                        }
                    }
                    imageGroup.entries = arrayList;
                }
                this.items.add(imageGroup);
            }
        }
    }

    private void handlerShops(JSONArray jSONArray) {
        if (!PatchProxy.proxy(new Object[]{jSONArray}, (Object) this, patchRedirect, false, 16585, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
            if (!isNullJSONArray(jSONArray)) {
                for (int i = 0; i < jSONArray.length(); i++) {
                    // Each shop becomes its own group, with the section link on every entry. Shop
                    // groups are appended after the three named sections.
                    addSection(jSONArray.optJSONObject(i), false);
                }
            }
        }
    }

    public final FloorModule getFloor() {
        return this.floor;
    }

    @Override
    public final String getGatewayUrl(Map<String, String> map) {
        return "/reco/personalized/recobymethod?";
    }
}
