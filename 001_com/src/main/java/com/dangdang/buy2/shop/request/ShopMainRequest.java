/*
 * Loads the shop's main page header, covering name, follow state, background image, tab list,
 * follow reward, shop info and category tree. The results go into shopMainInfo and categories.
 * request sets the action, shop id and image size, and getGatewayUrl returns the fixed path.
 * hanler creates a new ShopMainInfo and fills each section only when its JSON part is present. It
 * hands shop info to parseShopInfo and categories to parseCategories, which calls the recursive
 * parseCategory for each entry. shopMainInfo stays null when the root is null or empty, so callers
 * check it before use.
 */
package com.dangdang.buy2.shop.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.shop.model.main.shop.CollectReward;
import com.dangdang.buy2.shop.model.main.shop.ShopCategoryItem;
import com.dangdang.buy2.shop.model.main.shop.ShopInfo;
import com.dangdang.buy2.shop.model.main.shop.ShopMainInfo;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ShopMainRequest extends ApiRequest2 {

    /**
     * Hot-patch hook consulted first in each method; a patched answer replaces the method body.
     */
    public static ChangeQuickRedirect patchRedirect;
    private String shopId;

    /**
     * Null until a non-null root is handled, and replaced by a new object on each handled
     * response.
     */
    public ShopMainInfo shopMainInfo;
    /**
     * Appended to by parseCategories and not cleared here.
     */
    public ArrayList<ShopCategoryItem> categories = new ArrayList();

    public ShopMainRequest(Context context, String shopId) {
        super(context);
        this.shopId = shopId;
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 23468, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("action", "shop_main");
        params.put("shop_id", shopId);
        params.put("img_size", "e");
        super.request(params);
    }

    @Override
    public void hanler(JSONObject root) {
        if (PatchProxy.proxy(new Object[]{root}, this, patchRedirect, false, 23469, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(root);
        if (isNullJSONObject(root)) {
            return;
        }

        shopMainInfo = new ShopMainInfo();
        shopMainInfo.traceId = root.optString("trace_id");
        shopMainInfo.shopName = root.optString("shop_name");
        // Defaults to false when the key is missing or not a boolean.
        shopMainInfo.isCollect = root.optBoolean("is_collect");
        shopMainInfo.backgroundImageUrl = root.optString("backgroundImageUrl");

        JSONArray tabs = root.optJSONArray("tabs");
        if (!isNullJSONArray(tabs)) {
            int length = tabs.length();
            for (int i = 0; i < length; i++) {
                JSONObject json = tabs.optJSONObject(i);
                if (isNullJSONObject(json)) {
                    continue;
                }

                String name = json.optString("name");
                String type = json.optString("type");
                String value = json.optString("value");
                // Read as sort_type and stored in the tab's sort field.
                String sort_type = json.optString("sort_type");

                // Tabs without a type are dropped before the supported-type check.
                if (TextUtils.isEmpty(type)) {
                    continue;
                }

                // 只保留支持的标签类型
                if (com.dangdang.buy2.shop.core.constant.TabNames.TAB_NAMES.contains(type.toLowerCase())) {
                    ShopMainInfo.ShopTab shopTab = new ShopMainInfo.ShopTab();
                    shopTab.name = name;
                    shopTab.type = type;
                    shopTab.value = value;
                    shopTab.sort = sort_type;
                    shopMainInfo.shopTabs.add(shopTab);
                }
            }
        }

        // Without this object, collectReward is not set. Every reward field is kept as a string,
        // counts and dates included.
        JSONObject collect_reward = root.optJSONObject("collect_reward");
        if (!isNullJSONObject(collect_reward)) {
            CollectReward reward = new CollectReward();
            reward.couponUsedNum = collect_reward.optString("couponUsedNum");
            reward.couponApplyId = collect_reward.optString("coupon_apply_id");
            reward.creationDate = collect_reward.optString("creation_date");
            reward.endDate = collect_reward.optString("end_date");
            reward.id = collect_reward.optString("id");
            reward.lastChangedDate = collect_reward.optString("last_changed_date");
            reward.maxUseNum = collect_reward.optString("maxUseNum");
            reward.name = collect_reward.optString("name");
            reward.realEndDate = collect_reward.optString("real_end_date");
            reward.scope = collect_reward.optString("scope");
            reward.shopId = collect_reward.optString("shopId");
            reward.startDate = collect_reward.optString("start_date");
            reward.status = collect_reward.optString("status");
            reward.useAge = collect_reward.optString("useAge");
            shopMainInfo.collectReward = reward;
        }

        JSONObject shop_info = root.optJSONObject("shop_info");
        if (!isNullJSONObject(shop_info)) {
            // Only assigned when shop_info is present.
            shopMainInfo.shopInfo = parseShopInfo(shop_info);
        }

        // This local array shadows the field of the same name, and parseCategories writes into the
        // field.
        JSONArray categories = root.optJSONArray("categories");
        if (!isNullJSONArray(categories)) {
            parseCategories(categories);
        }
    }

    private void parseCategories(JSONArray arrays) {
        if (PatchProxy.proxy(new Object[]{arrays}, this, patchRedirect, false, 23470, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
            return;
        }
        int length = arrays.length();
        for (int i = 0; i < length; i++) {
            JSONObject json = arrays.optJSONObject(i);
            // Null entries are skipped.
            if (!isNullJSONObject(json)) {
                categories.add(parseCategory(json));
            }
        }
    }

    private ShopCategoryItem parseCategory(JSONObject json) {
        // A patched result replaces the whole subtree for this entry, including its
        // sub-categories.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 23471, new Class[]{JSONObject.class}, ShopCategoryItem.class);
        if (result.isSupported) {
            return (ShopCategoryItem) result.result;
        }
        ShopCategoryItem item = new ShopCategoryItem();
        // The keys mix their casing ("shopID", "Name", "Category"), and they are read exactly as
        // written.
        item.shopID = json.optString("shopID");
        item.ddShopID = json.optString("ddShopID");
        item.name = json.optString("Name");
        item.category = json.optString("Category");

        // Sub-categories are parsed by the same method, so each level nests inside its parent. For
        // example, a category with two leaf entries in sub_cat ends up with two items in
        // subShopCategoryItems.
        JSONArray sub = json.optJSONArray("sub_cat");

        if (!isNullJSONArray(sub)) {
            int length = sub.length();
            if (length > 0) {
                for (int i = 0; i < length; i++) {
                    JSONObject other = sub.optJSONObject(i);

                    if (!isNullJSONObject(other)) {
                        ShopCategoryItem subItem = parseCategory(other);
                        item.subShopCategoryItems.add(subItem);
                    }
                }
            }
        }
        return item;
    }

    private ShopInfo parseShopInfo(JSONObject json) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 23472, new Class[]{JSONObject.class}, ShopInfo.class);
        if (result.isSupported) {
            return (ShopInfo) result.result;
        }
        ShopInfo shopInfo = new ShopInfo();
        shopInfo.shopId = json.optString("shop_id");
        shopInfo.shopLogo = json.optString("shop_logo");
        shopInfo.shopName = json.optString("shop_name");
        shopInfo.shopCreateTime = json.optString("shop_create_time");
        shopInfo.shopAddress = json.optString("shop_address");
        shopInfo.infoReliability = json.optString("infoReliability");
        shopInfo.priceLevel = json.optString("priceLevel");
        shopInfo.deliverSpeed = json.optString("deliverSpeed");
        shopInfo.customerService = json.optString("customerService");
        // The rating values are kept as strings; missing keys become empty strings.
        shopInfo.averagePoint = json.optString("averagePoint");

        JSONArray serviceList = json.optJSONArray("serviceList");

        if (!isNullJSONArray(serviceList)) {
            int length = serviceList.length();
            if (length > 0) {
                for (int i = 0; i < length; i++) {
                    JSONObject other = serviceList.optJSONObject(i);

                    // Services keep their server order, and null entries are skipped.
                    if (!isNullJSONObject(other)) {
                        ShopInfo.ShopService shopService = new ShopInfo.ShopService();
                        shopService.id = other.optString("id");
                        shopService.name = other.optString("name");
                        shopInfo.serviceList.add(shopService);
                    }
                }
            }
        }
        return shopInfo;
    }

    @Override
    public String getGatewayUrl(Map<String, String> params) {
        // The path is fixed and does not depend on params.
        return "/mapi/shop_main/index.php?";
    }
}
