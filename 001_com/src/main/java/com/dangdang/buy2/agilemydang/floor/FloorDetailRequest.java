/*
 * Fetches the detail of one of three floor tabs held by a ComponentInfo and writes the result back
 * into that tab's model. The tab key chosen at construction (tab1, tab2 or tab3) decides which
 * model supplies enName and page_id for the query and which parser fills it. tab1 and tab3 go
 * through parseFloorSection into a CollectRequest, and tab2 goes through parseStoreSection into an
 * AgileShopModel. On an empty response the chosen tab is hidden or disabled instead. The
 * ComponentInfo is shared with the caller, so its models change in place.
 */
package com.dangdang.buy2.agilemydang.floor;

import android.content.Context;

import com.dangdang.buy2.agilemydang.model.AgileShopModel;
import com.dangdang.buy2.agilemydang.model.CollectRequest;
import com.dangdang.buy2.agilemydang.model.ComponentInfo;
import com.dangdang.buy2.agilemydang.model.ShopItem;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.request.ApiRequest;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FloorDetailRequest extends ApiRequest {

    public static ChangeQuickRedirect patchRedirect;

    private String enName;
    private String pageId;
    private String tabKey;
    private ComponentInfo tabs;

    public FloorDetailRequest(Context context, ComponentInfo tabs, String tabKey) {
        super(context);
        this.tabKey = tabKey;
        this.tabs = tabs;
        // Any other key leaves enName and pageId null, and hanler then changes no tab model at
        // all.
        if ("tab1".equals(tabKey)) {
            enName = tabs.getPrimary().extra.enName;
            pageId = tabs.getPrimary().extra.pageId;
        }else if ("tab2".equals(tabKey)) {
            enName = tabs.getSecondary().getInfo().enName;
            pageId = tabs.getSecondary().getInfo().pageId;
        }else if ("tab3".equals(tabKey)) {
            enName = tabs.getExtra().extra.enName;
            pageId = tabs.getExtra().extra.pageId;
        }
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 6482, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // These entries go into the map before the base request runs, unlike the other requests
        // here. enName is put as is, so it is null for an unknown tab key.
        params.put("a", "floor-detail");
        params.put("c", "my-dang-dang");
        params.put("page_id", StringUtils.nullToEmpty(pageId));
        params.put("enName", enName);
        if("tab3".equals(tabKey)) {
            params.put("forceRec", "1");
        }
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject jsonObj) {
        if (PatchProxy.proxy(new Object[]{jsonObj}, this, patchRedirect, false, 6483, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        JSONObject data = jsonObj.optJSONObject("data");
        // Data and body must both pass the null-json check for any parsing to happen; otherwise
        // the else branches below switch the chosen tab off.
        if (!CommonUtils.isNullJson(data)) {
            JSONObject body = data.optJSONObject("body");
            if (!CommonUtils.isNullJson(body)) {
                if ("tab1".equals(tabKey)) {
                    parseFloorSection(tabs.getPrimary(), body);
                } else if ("tab2".equals(tabKey)) {
                    parseStoreSection(tabs.getSecondary(), body);
                } else if ("tab3".equals(tabKey)) {
                    parseFloorSection(tabs.getExtra(), body);
                    // parseFloorSection already clears visible, so tab3 ends hidden whether or not
                    // items were parsed; only its items and recommend fields change.
                    tabs.getExtra().visible = false;
                }
            } else {
                if ("tab1".equals(tabKey)) {
                    tabs.getPrimary().visible = false;
                } else if ("tab2".equals(tabKey)) {
                    // The store tab is switched off through enabled, and the floor tabs through
                    // visible.
                    tabs.getSecondary().enabled = false;
                } else if ("tab3".equals(tabKey)) {
                    tabs.getExtra().visible = false;
                }
            }
        } else {
            if ("tab1".equals(tabKey)) {
                tabs.getPrimary().visible = false;
            } else if ("tab2".equals(tabKey)) {
                tabs.getSecondary().enabled = false;
            } else if ("tab3".equals(tabKey)) {
                tabs.getExtra().visible = false;
            }
        }
        // The base handler runs only after the tab models have been updated.
        super.hanler(jsonObj);
    }

    /**
     * Sets visible to false. Then, if the items array is non-empty, it replaces moduleInfo.items
     * with one CollectItem per element; an empty or missing array keeps the previous items.
     * Strings default to empty, and sortOrder defaults to -1 when type is missing.
     */
    private void parseFloorSection(CollectRequest moduleInfo, JSONObject data) {
        if (PatchProxy.proxy(new Object[]{moduleInfo, data}, this, patchRedirect, false, 6484, new Class[]{CollectRequest.class, JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        moduleInfo.visible = false;
        if (data != null) {
            JSONArray products = data.optJSONArray("items");
            if (products != null && products.length() > 0) {
                int count = products.length();
                List<CollectRequest.CollectItem> mitems = new ArrayList<>();
                for (int j = 0; j < count; j++) {
                    CollectRequest.CollectItem mitem = new CollectRequest.CollectItem();
                    JSONObject item = products.optJSONObject(j);
                    mitem.title = item.optString("product_id", "");
                    mitem.imageUrl = item.optString("product_name", "");
                    mitem.price = item.optString("tips", "");
                    mitem.originalPrice = item.optString("img_url", "");
                    mitem.sortOrder = item.optInt("type", -1);
                    // Each link is the fixed prefix plus the item's requestid. For requestid abc
                    // it becomes model_name=mb_concern_reco#abc, and a missing requestid leaves
                    // just the prefix ending in #.
                    mitem.link = "model_name=mb_concern_reco#" + item.optString("requestid");
                    mitems.add(mitem);
                }
                moduleInfo.items = mitems;
            }

            JSONObject recommend = data.optJSONObject("recommend");
            // A present recommend object sets hasMore to true and copies three of its strings;
            // without it, those fields keep their earlier values.
            if (!CommonUtils.isNullJson(recommend)) {
                moduleInfo.hasMore = true;
                moduleInfo.moreLink = recommend.optString("title");
                moduleInfo.subtitle = recommend.optString("linkUrl");
                moduleInfo.type = recommend.optString("requestid");
            }
        }
    }

    /**
     * Sets enabled to false, then rebuilds the shop list from the items array. Unlike the floor
     * parser, it passes the list to setItems even when the array is empty or missing, so the
     * previous shops are then replaced by null.
     */
    private void parseStoreSection(AgileShopModel moduleInfo, JSONObject data) {
        if (PatchProxy.proxy(new Object[]{moduleInfo, data}, this, patchRedirect, false, 6485, new Class[]{AgileShopModel.class, JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        List<AgileShopModel.ShopGoods> sitems = null;
        moduleInfo.enabled = false;
        if (data != null) {
            JSONArray products = data.optJSONArray("items");
            if (products != null && products.length() > 0) {
                int count = products.length();
                sitems = new ArrayList<>();
                for (int j = 0; j < count; j++) {
                    AgileShopModel.ShopGoods sitem = new AgileShopModel.ShopGoods();
                    JSONObject item = products.optJSONObject(j);
                    sitem.name = item.optString("shop_id", "");
                    sitem.picture = item.optString("shop_name", "");
                    sitem.pictureLink = item.optString("shop_grade", "");
                    sitem.label = item.optString("shop_logo_url", "");
                    sitem.code = item.optString("shop_url", "");
                    // count falls back to -1 when recommand is absent.
                    sitem.count = item.optInt("recommand", -1);
                    JSONArray proItems = item.optJSONArray("products");
                    // subItems is assigned only for a non-empty products array, and null product
                    // objects inside it are skipped.
                    if (proItems != null && proItems.length() > 0) {
                        int proCount = proItems.length();
                        sitem.subItems = new ArrayList<>();
                        for (int i = 0; i < proCount; i++) {
                            JSONObject proItem = proItems.optJSONObject(i);
                            if (isNullJSONObject(proItem)) {
                                continue;
                            }
                            ShopItem product = new ShopItem();
                            product.name = proItem.optString("product_id", "");
                            product.picture = proItem.optString("product_name", "");
                            product.link = proItem.optString("dd_sale_price", "");
                            product.label = proItem.optString("img_url", "");
                            sitem.subItems.add(product);
                        }
                    }
                    sitems.add(sitem);
                }
            }
            moduleInfo.setItems(sitems);
        }
    }
}
