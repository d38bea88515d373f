/*
 * Fetches rule text for one of four rule kinds and parses it into the list that matches the kind.
 * The type given at construction is sent along with the shop and service ids. hanler picks its
 * branch by that same type: 1 fills titles, 2 fills shopInfos, 3 fills extraInfos and 4 adds to
 * minPriceTexts. The getters return the live lists, which start empty and stay empty for any other
 * type.
 */
package com.dangdang.buy2.magicproduct.detail2;

import android.content.Context;

import com.dangdang.buy2.magicproduct.model.ExtraInfo2;
import com.dangdang.buy2.magicproduct.model.ShopInfoModel;
import com.dangdang.buy2.magicproduct.model.TitleModel;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ProductRuleInfoRequest extends ApiRequest {
    /**
     * full path of this class: com.dangdang.buy2.magicproduct.detail2.ProductRuleInfoRequest
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Must not be null when a response with data arrives, since hanler calls type.equals for the
     * first three kinds.
     */
    private String type;
    private String shopName;
    private String shopId;
    private String serviceIds;

    public ProductRuleInfoRequest(Context context, String type, String shopName, String shopId, String serviceIds) {
        super(context);

        this.type = type;
        this.shopName = shopName;
        this.shopId = shopId;
        this.serviceIds = serviceIds;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, quickRedirect, false, 16230, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("type", type);
        params.put("shop_name", shopName);
        params.put("shop_id", shopId);
        params.put("service_ids", serviceIds);
        params.put("a", "rule-info");
        params.put("c", "product");

        super.request(params);
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, quickRedirect, false, 16231, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        // When the data object is missing, nothing is parsed and all lists keep their contents.
        JSONObject data = json.optJSONObject("data");
        if (data != null) {
            if (type.equals("1")) { // 定金
                final JSONArray array = data.optJSONArray("presellRuleInfo");
                // An absent or empty array returns before the clear, so the previous titles
                // survive a response with no rules.
                if (array == null || array.length() == 0) {
                    return;
                }
                // Clearing before the loop makes the list mirror only the latest response; for
                // example, two responses of three rules each leave three titles, not six.
                if (titles.size() > 0) {
                    titles.clear();
                }
                for (int i = 0; i < array.length(); i++) {
                    final JSONObject o = array.optJSONObject(i);
                    if (!JSONObject.NULL.equals(o)) {
                        TitleModel model = new TitleModel();
                        model.title = o.optString("presellRuleDes");
                        titles.add(model);
                    }
                }
            } else if (type.equals("2")) {// 服务
                final JSONArray array = data.optJSONArray("productServiceInfo");
                if (array == null || array.length() == 0) {
                    return;
                }
                if (shopInfos.size() > 0) {
                    shopInfos.clear();
                }
                for (int i = 0; i < array.length(); i++) {
                    final JSONObject o = array.optJSONObject(i);
                    if (!JSONObject.NULL.equals(o)) {
                        ShopInfoModel model = new ShopInfoModel();
                        // Each service field lands in a ShopInfoModel slot by position: icon in
                        // shopName, color in shopLogo, title in shopLink and description in
                        // shopDesc.
                        model.shopName = o.optString("productServiceIcon");
                        model.shopLogo = o.optString("productServiceColor");
                        model.shopLink = o.optString("productServiceTitle");
                        model.shopDesc = o.optString("productServiceDes");
                        shopInfos.add(model);
                    }
                }
            } else if (type.equals("3")) {// vipInfo
                final JSONArray array = data.optJSONArray("vipPriceRuleInfo");
                if (array == null || array.length() == 0) {
                    return;
                }
                // Same clear-then-fill rule as the other kinds, so only the latest vip rules are
                // kept.
                if (extraInfos.size() > 0) {
                    extraInfos.clear();
                }
                for (int i = 0; i < array.length(); i++) {
                    final JSONObject o = array.optJSONObject(i);
                    if (!JSONObject.NULL.equals(o)) {
                        ExtraInfo2 info = new ExtraInfo2();
                        info.content = o.optString("vipPriceRuleDes");
                        extraInfos.add(info);
                    }
                }
            } else if ("4".equals(type)) {
                // Unlike kinds 1 to 3, this branch never clears minPriceTexts, so each handled
                // response appends to what is already there.
                final JSONArray array = data.optJSONArray("minPriceRuleInfo");
                if (array == null || array.length() <= 0) {
                    return;
                }
                for (int i = 0; i < array.length(); i++) {
                    final JSONObject o = array.optJSONObject(i);
                    if (o == null) continue;

                    final String desc = o.optString("minPriceRuleDes");
                    // Blank descriptions are dropped, so the list holds only text that can be
                    // shown.
                    if (!CommonUtils.isEmptyString(desc)) {
                        minPriceTexts.add(desc);
                    }
                }
            }
        }
    }

    /**
     * Created once with the request and never reassigned; hanler only clears or refills them, so
     * callers get a non-null list.
     */
    private List<ShopInfoModel> shopInfos = new ArrayList<ShopInfoModel>();
    private List<TitleModel> titles = new ArrayList<TitleModel>();
    private List<ExtraInfo2> extraInfos = new ArrayList<ExtraInfo2>();
    private List<String> minPriceTexts = new ArrayList<>();

    /**
     * Returns the live list, not a copy, so changes made by the caller show up in the request.
     */
    public final List<String> getMinPriceTexts() {
        return minPriceTexts;
    }

    public final List<ShopInfoModel> getShopInfos() {
        return shopInfos;
    }

    public final List<TitleModel> getTitles() {
        return titles;
    }

    public final List<ExtraInfo2> getExtraInfos() {
        return extraInfos;
    }
}
