/*
 * Requests a shop's main page through the shop_main action and parses the reply into one
 * ModelStoreMain, which getShopModel returns. setShopId must be called before request(), or
 * shop_id is sent as null. hanler() first passes the reply to the base class and returns on a
 * null-like JSON. It then fills the model from shop_info, products, coupon and categories in turn,
 * followed by shop_name and is_collect. The parse helpers only add to the model's lists, so a
 * second reply handled by the same instance appends to the first one's entries.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.model.ModelStoreMain;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ShopMainRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String shopId;

    /**
     * Created once per request object; every parse step writes into it, and getShopModel hands out
     * this same instance.
     */
    private ModelStoreMain shopModel =new ModelStoreMain();

    public final void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public ShopMainRequest(Context mContext) {
        super(mContext);
    }

    @Override
    public final void request(Map<String, String> params) {
        // A Robust patch, when present, replaces the body; each method below begins with the same
        // check.
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 32961, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("action", "shop_main");
        params.put("shop_id", shopId);
        params.put("img_size", "b");

        super.request(params);
    }

    public final ModelStoreMain getShopModel() {
        return shopModel;
    }

    @Override
    public final void hanler(JSONObject resultObject) {
        if (PatchProxy.proxy(new Object[]{resultObject}, this, changeQuickRedirect, false, 32962, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // Base handling runs first, even for a reply that the null check below then rejects.
        super.hanler(resultObject);

        if (isNullJson(resultObject)) {
            return;
        }
        // 解析商铺信息
        parseStoreInfo(resultObject.optJSONObject("shop_info"));
        // 解析商品信息
        parseStoreProducts(resultObject.optJSONArray("products"));
        // 解析商铺优惠券
        parseStoreCoupon(resultObject.optJSONObject("coupon"));
        // 解析店铺分类
        parseStoreCategory(resultObject.optJSONArray("categories"));

        // A non-empty top-level shop_name overrides storeName; an empty or missing one leaves
        // storeName unchanged.
        String shopName = resultObject.optString("shop_name", "");
        if (!TextUtils.isEmpty(shopName)) {
            shopModel.storeName = shopName;
        }
        // 收藏状态
        if (!resultObject.isNull("is_collect"))
            try {
                // is_collect is read only when present and not JSON null. getBoolean accepts a
                // boolean or the text true/false and throws otherwise; in that case the stack
                // trace is printed and isCollection keeps its previous value.
                shopModel.isCollection = resultObject.getBoolean("is_collect");
            } catch (JSONException e) {
                e.printStackTrace();
            }
    }

    /**
     * 解析店铺分类数据
     */
    private void parseStoreCategory(JSONArray arr) {
        if (PatchProxy.proxy(new Object[]{arr}, this, changeQuickRedirect, false, 32966, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty array leaves storeCategory untouched. Each non-null entry becomes one
        // category, and its Name, shopID and Category keys become empty strings when absent.
        if (arr == null || arr.length() <= 0) {
            return;
        }
        JSONObject itemObj;
        for (int i = 0, len = arr.length(); i < len; i++) {
            itemObj = arr.optJSONObject(i);
            if (itemObj != null) {
                ModelStoreMain.ModelStoreCategory category =new ModelStoreMain.ModelStoreCategory();
                String cName = itemObj.optString("Name", "");
                String cShopId = itemObj.optString("shopID", "");
                String cId = itemObj.optString("Category", "");
                category.cId = cId;
                category.cName = cName;
                category.cShopId = cShopId;
                // Only one level of sub_cat is read; a child's own sub_cat is ignored, and null
                // child slots are skipped.
                JSONArray subArr = itemObj.optJSONArray("sub_cat");
                if (subArr != null && subArr.length() > 0) {
                    JSONObject subObj;
                    for (int j = 0, leng = subArr.length(); j < leng; j++) {
                        ModelStoreMain.ModelStoreCategory subCategory =new ModelStoreMain.ModelStoreCategory();
                        subObj = subArr.optJSONObject(j);
                        if (subObj != null) {
                            String subName = subObj.optString("Name", "");
                            String subShopId = subObj.optString("shopID", "");
                            String subId = subObj.optString("Category", "");
                            subCategory.cId = subId;
                            subCategory.cName = subName;
                            subCategory.cShopId = subShopId;
                            category.subCategory.add(subCategory);
                        }
                    }
                }
                // A category is added even when its sub_cat list is empty or missing.
                shopModel.storeCategory.add(category);
            }
        }
    }

    /**
     * 工具方法：解析优惠券对象
     */
    private void parseStoreCoupon(JSONObject couponObj) {
        if (PatchProxy.proxy(new Object[]{couponObj}, this, changeQuickRedirect, false, 32965, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // A missing coupon object, or a coupon_list that is missing or empty, adds nothing to
        // gList.
        if (couponObj == null) {
            return;
        }
        JSONArray couponList = couponObj.optJSONArray("coupon_list");
        if (couponList == null || couponList.length() <= 0) {
            return;
        }
        JSONObject itemObj;
        for (int i = 0, len = couponList.length(); i < len; i++) {
            // The gift is created before the null check, but only non-null entries are added, so a
            // null array slot contributes nothing.
            ModelStoreMain.ModelStoreGift gift =new ModelStoreMain.ModelStoreGift();
            itemObj = couponList.optJSONObject(i);
            if (itemObj != null) {
                String apply_id = itemObj.optString("apply_id", "");
                String coupon_money = itemObj.optString("coupon_money", "");
                String consume_yb = itemObj.optString("consume_yb", "");
                // The description comes from coupon_type_msg. The begin and end dates are stored
                // as the server's strings without parsing, and missing keys become empty strings.
                String coupon_type = itemObj.optString("coupon_type_msg", "");
                String coupon_name = itemObj.optString("coupon_name", "");
                String start_date = itemObj.optString("begin_date", "");
                String end_date = itemObj.optString("end_date", "");
                gift.applyId = apply_id;
                gift.gBDate = start_date;
                gift.gDesc = coupon_type;
                gift.gEDate = end_date;
                gift.gName = coupon_name;
                gift.gPrice = coupon_money;
                gift.gYbCount = consume_yb;
                shopModel.gList.add(gift);
            }
        }
    }

    /**
     * 解析商品列表
     */
    private void parseStoreProducts(JSONArray arr) {
        if (PatchProxy.proxy(new Object[]{arr}, this, changeQuickRedirect, false, 32964, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each non-null array entry becomes one product appended to pList; missing fields become
        // empty strings, and price stays the text the server sent.
        if (arr == null || arr.length() <= 0) {
            return;
        }
        JSONObject itemObj;
        for (int i = 0, len = arr.length(); i < len; i++) {
            ModelStoreMain.ModelStoreProduct product =new ModelStoreMain.ModelStoreProduct();
            itemObj = arr.optJSONObject(i);
            if (itemObj != null) {
                String productId = itemObj.optString("product_id", "");
                String product_name = itemObj.optString("product_name", "");
                String price = itemObj.optString("price", "");// 价格
                String image_url = itemObj.optString("image_url", "");
                product.pId = productId;
                product.pImg = image_url;
                product.pName = product_name;
                product.pPrice = price;
                shopModel.pList.add(product);
            }
        }
    }

    /**
     * <p>
     * 解析商铺
     * </P>
     */
    private void parseStoreInfo(JSONObject info) {
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 32963, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // Without shop_info, none of the store fields or lists are touched.
        if (info == null)
            return;
        String shopId = info.optString("shop_id", "");
        String shopLogo = info.optString("shop_logo", "");
        String shopCreateTime = info.optString("shop_create_time", "");
        String shopAddress = info.optString("shop_address", "");
        // A missing or non-numeric rating becomes 0.0, and a numeric string such as "4.5" is
        // converted to 4.5.
        double infoReliability = info.optDouble("infoReliability", 0.0);
        double priceLevel = info.optDouble("priceLevel", 0.0);
        double deliverSpeed = info.optDouble("deliverSpeed", 0.0);
        double customerService = info.optDouble("customerService", 0.0);
        double averagePoint = info.optDouble("averagePoint", 0.0);

        shopModel.storeId = shopId;
        shopModel.storeLocal = shopAddress;
        shopModel.storeLogo = shopLogo;
        shopModel.storeOpenDate = shopCreateTime;
        shopModel.storeGrade = averagePoint;
        shopModel.gradePrice = priceLevel;
        shopModel.gradeReal = infoReliability;
        shopModel.gradeServer = customerService;
        shopModel.gradeSpeed = deliverSpeed;

        JSONArray servers = info.optJSONArray("serviceList");
        if (servers != null && servers.length() > 0) {
            JSONObject serverObj;
            int len = servers.length();
            for (int i = 0; i < len; i++) {
                serverObj = servers.optJSONObject(i);
                if (serverObj != null) {
                    String serverName = serverObj.optString("name", "");
                    // Only each service's name is kept, in array order; a service object without a
                    // name adds an empty string.
                    shopModel.storeServers.add(serverName);
                }
            }
        }
        // 查看营业执照
        String businessLicense = info.optString("businessLicense");
        // optString without a fallback yields an empty string when businessLicense is missing, so
        // this assignment never sets null.
        shopModel.businessLicense =businessLicense;

        // 营业执照列表
        JSONArray businessLicenseList = info.optJSONArray("businessLicenseList");
        // When the base-class check finds a list, each non-empty string entry is added in order,
        // and empty or missing entries are dropped.
        if (!isNullJson(businessLicenseList)) {
            int len = businessLicenseList.length();
            for (int i = 0; i < len; i++) {
                String oneLicense = businessLicenseList.optString(i);
                if (!TextUtils.isEmpty(oneLicense))
                    shopModel.businessLicenseList.add(oneLicense);
            }
        }
    }

}
