/*
 * Fetches one kind of product rule text, chosen by type: "1" presell rules, "2" service promises,
 * "3" VIP price rules and "4" minimum-price rules. request sends the type, shop name, shop id and
 * service ids. hanler parses only the array that matches the type into its own list, and the
 * getters return those lists. All four lists are created in the constructor, so the getters never
 * return null, but for any one type the other three stay empty.
 */
package com.dangdang.buy2.magicproduct.request;

import android.content.Context;

import com.dangdang.buy2.magicproduct.model.ProductPresellModel;
import com.dangdang.buy2.magicproduct.model.ProductServiceModel;
import com.dangdang.buy2.magicproduct.model.ProductVipPriceModel;
import com.dangdang.utils.StringUtils;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取预售、品质保障
 */
public final class ProductRuleInfoRequest extends ApiRequest2 {

    // 最低价规则说明列表
    private List<String> minPriceRules;
    public static ChangeQuickRedirect changeQuickRedirect;
    private String type;
    private List<ProductServiceModel> serviceList;
    private List<ProductPresellModel> presellRules;
    private List<ProductVipPriceModel> vipPriceRules;
    private String serviceIds;
    private String shopName;
    private String shopId;

    /**
     * type both drives the server call and, in hanler, picks which array to read, so one instance
     * only ever fills the list for its own type.
     */
    public ProductRuleInfoRequest(Context context, String type, String shopName, String shopId, String servicePromises) {
        super(context);

        this.serviceList = new ArrayList<>();
        this.presellRules = new ArrayList<>();
        this.vipPriceRules = new ArrayList<>();
        this.minPriceRules = new ArrayList<>();
        this.type = type;
        this.shopName = shopName;
        this.shopId = shopId;
        serviceIds = servicePromises;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 19181, new Class[]{Map.class}, Void.TYPE).isSupported) {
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
    public final void hanler(JSONObject request_jo) {
        if (PatchProxy.proxy(new Object[]{request_jo}, this, changeQuickRedirect, false, 19182, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(request_jo);
        // A missing or non-object "data" leaves every list as it was.
        JSONObject dataObject = request_jo.optJSONObject("data");
        if (dataObject != null) {
            // Branches 1 to 3 follow one pattern. An empty or missing array returns early and
            // keeps the old list, while a non-empty one clears the list and refills it, so a
            // second response replaces the old items rather than adding to them.
            if (type.equals("1")) {
                JSONArray presellRuleInfo = dataObject.optJSONArray("presellRuleInfo");
                if (presellRuleInfo == null || presellRuleInfo.length() == 0) return;
                if (presellRules.size() > 0) presellRules.clear();
                for (int i = 0; i < presellRuleInfo.length(); i++) {
                    JSONObject jsonObject = presellRuleInfo.optJSONObject(i);
                    // Array slots that are not objects are skipped, so the list can hold fewer
                    // items than the array.
                    if (JSONObject.NULL.equals(jsonObject)) {
                        continue;
                    }
                    ProductPresellModel presellModel = new ProductPresellModel();
                    presellModel.presellRuleDes = jsonObject.optString("presellRuleDes");
                    presellRules.add(presellModel);
                }
            } else if (type.equals("2")) {
                JSONArray productServiceInfo = dataObject.optJSONArray("productServiceInfo");
                if (productServiceInfo == null || productServiceInfo.length() == 0) return;
                if (serviceList.size() > 0) serviceList.clear();
                for (int i = 0; i < productServiceInfo.length(); i++) {
                    JSONObject jsonObject = productServiceInfo.optJSONObject(i);
                    if (JSONObject.NULL.equals(jsonObject)) {
                        continue;
                    }
                    ProductServiceModel serviceModel = new ProductServiceModel();

                    serviceModel.productServiceIcon = jsonObject.optString("productServiceIcon");
                    // The color is read from the key productServiceColor but stored in
                    // productServiceIconColor.
                    serviceModel.productServiceIconColor = jsonObject.optString("productServiceColor");
                    serviceModel.productServiceTitle = jsonObject.optString("productServiceTitle");
                    serviceModel.productServiceDes = jsonObject.optString("productServiceDes");

                    serviceList.add(serviceModel);
                }
            } else if (type.equals("3")) {
                JSONArray vipPriceRuleInfo = dataObject.optJSONArray("vipPriceRuleInfo");
                if (vipPriceRuleInfo == null || vipPriceRuleInfo.length() == 0) return;
                if (vipPriceRules.size() > 0) vipPriceRules.clear();
                for (int i = 0; i < vipPriceRuleInfo.length(); i++) {
                    JSONObject jsonObject = vipPriceRuleInfo.optJSONObject(i);
                    if (JSONObject.NULL.equals(jsonObject)) {
                        continue;
                    }
                    ProductVipPriceModel vipPriceModel = new ProductVipPriceModel();
                    vipPriceModel.vipPriceRuleDes = jsonObject.optString("vipPriceRuleDes");
                    vipPriceRules.add(vipPriceModel);
                }
            } else if ("4".equals(this.type)) {
                JSONArray propRuleInfo = dataObject.optJSONArray("minPriceRuleInfo");
                if (propRuleInfo != null && propRuleInfo.length() > 0) {
                    for (int index = 0; index < propRuleInfo.length(); index++) {
                        JSONObject ruleObject = propRuleInfo.optJSONObject(index);
                        if (ruleObject != null) {
                            String minPriceRuleDes = ruleObject.optString("minPriceRuleDes");
                            if (!StringUtils.isEmpty(minPriceRuleDes)) {
                                minPriceRules.add(minPriceRuleDes);
                            }
                        }
                    }
                }

            }
        }
    }


    // 获取最低价规则说明
    public final List<String> getMinPriceRules() {
        // Returns the live list, which is only filled when type is "4".
        return minPriceRules;
    }

    /**
     * 获取服务数据（非预售数据）
     */
    public final List<ProductServiceModel> getServices() {
        // Filled only for type "2"; like the other getters, this returns the list itself, not a
        // copy.
        return serviceList;
    }

    /**
     * 获取预售规则数据
     */
    public final List<ProductPresellModel> getPresellRules() {
        // Filled only for type "1".
        return presellRules;
    }

    /**
     * 获取vip规则
     */
    public final List<ProductVipPriceModel> getVipPriceRules() {
        // Filled only for type "3".
        return vipPriceRules;
    }
}
