/*
 * Reads one recommended product from JSON into inherited BaseProductInfo fields plus
 * product-specific ones. parseProduct, which parser also calls, reads the scalar values, then
 * hands images, discounts, coupons, wishlist state, the checkout coupon and the gift to private
 * helpers. Each coupon element becomes a CouponDetail, and each image becomes a BannerItem, whose
 * first URL also fills image_url. The IProductCount methods expose product_count and price, and
 * parseProduct resets the count to 1 on every call. The seven-argument constructor fills only
 * identifiers, two flags and the count, without any parsing.
 */
package com.dangdang.buy2.recommend.model;

import android.text.TextUtils;

import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.ColorSizeEntity;
import com.dangdang.model.IProductCount;
import com.dangdang.model.MyCoupon;
import com.dangdang.utils.ResponseParser;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecommendProductItem extends BaseProductInfo implements IProductCount, ResponseParser {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String shopId;
    public String promoId;
    public String productType;
    public boolean isDangDangSale;
    public int quantity = 1;
    public boolean isCatalog;
    public String defaultPid;
    public String giftId;
    public String itemTrace;
    public List<BannerItem> images;
    public List<MyCoupon> coupons;
    public boolean isPintuan;
    public boolean isPresale;
    public List<DiscountTag> discounts;
    public String couponPrice;
    public String checkoutSerialNum;
    public int position;
    public String extra;
    public ColorSizeEntity colorSize;

    public RecommendProductItem() {
    }

    /**
     * Sets id and product_count on the inherited fields; images, coupons, discounts and the other
     * fields keep their defaults.
     */
    public RecommendProductItem(String id, String shopId, String giftId, String promoId, String productType, boolean isPresale, int productCount) {
        this.id = id;
        this.shopId = shopId;
        this.giftId = giftId;
        this.promoId = promoId;
        this.productType = productType;
        this.isPresale = isPresale;
        this.product_count = productCount;
    }

    @Override
    public void setWrapCount(int count) {
        // The wrap count and product_count are one value, so this replaces the 1 that parseProduct
        // sets.
        product_count = count;
    }

    @Override
    public int getWrapCount() {
        return product_count;
    }

    @Override
    public String getWrapImage() {
        // Returns the first image's URL, or "" when images is null or empty.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22054, new java.lang.Class[0], java.lang.String.class);
        return result.isSupported ? (String) result.result : !ListUtils.isEmpty(images) ? images.get(0).imgUrl : "";
    }

    @Override
    public String getWrapPrice() {
        return price;
    }

    public final String getShopId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22044, new java.lang.Class[0], String.class);
        // Null, empty and "0" shop ids all give "0", while e.g. "123" is returned as is.
        return result.isSupported ? (String) result.result : !TextUtils.isEmpty(shopId) && !"0".equals(shopId) ? shopId : "0";
    }

    /**
     * Scalars are overwritten on each call, but images, discounts and coupons are only replaced
     * when their arrays have entries, so a reused instance can keep lists from an earlier parse.
     */
    public final void parseProduct(JSONObject element) {
        if (PatchProxy.proxy(new Object[]{element}, this, changeQuickRedirect, false, 22047, new java.lang.Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }

        // Missing string keys become "" through optString, not null.
        this.id = element.optString("productID");

        this.name = element.optString("productTitle");

        this.price = element.optString("price");
        this.couponPrice = element.optString("couponPrice");

        String productTypeAttr = element.optString("product_type");
        this.productType = productTypeAttr;


        // Flags are true only when the value reads as the text "1"; a numeric 1 also matches
        // because optString converts it, but "true" does not.
        this.isPresale = "1".equals(element.optString("is_presale"));
        this.shopId = element.optString("shop_id");

        this.linkUrl = element.optString("productDetailLink");
        this.isCatalog = "1".equals(element.optString("is_catalog_product"));
        this.isDangDangSale = "1".equals(element.optString("isDangDangSale"));
        JSONObject wish = element.optJSONObject("collection");
        // A missing collection object counts as not wished.
        this.is_wished = getIsWishedValue(wish);
        this.itemTrace = element.optString("itemTrace");

        JSONObject checkoutCoupon = element.optJSONObject("checkoutCoupon");
        this.checkoutSerialNum = getSerialNum(checkoutCoupon);
        // The count is reset to 1 on every parse, discarding any earlier setWrapCount.
        this.product_count = 1;

        JSONArray imagesJSON = element.optJSONArray("images");
        // Besides returning the first URL, this call also fills images.
        this.image_url = parseImages(imagesJSON);
        this.isPintuan = "1".equals(element.optString("is_pintuan"));
        defaultPid = element.optString("default_pid");
        parseDiscounts(element.optJSONArray("discount"));
        parseCoupons(element.optJSONArray("coupons"));

        JSONObject gift = element.optJSONObject("gift");
        parseGift(gift);

    }

    private boolean getIsWishedValue(JSONObject json) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 22050, new java.lang.Class[]{JSONObject.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Only isCollected equal to "1" counts; a missing object or any other value gives false.
        return json != null && !JSONObject.NULL.equals(json) && "1".equals(json.optString("isCollected"));
    }

    // Fills the image list and returns the first image url, or "" when there is none
    private String parseImages(JSONArray json) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 22051, new java.lang.Class[]{JSONArray.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // An empty or missing array leaves images as it was and gives image_url "".
        if (json == null || json.length() == 0) {
            return "";
        }
        images = new ArrayList<BannerItem>();
        for (int i = 0, length = json.length(); i < length; i++) {
            // One BannerItem per array slot, so the list length matches the array and keeps its
            // order.
            images.add(new BannerItem(json.optString(i)));
        }
        return images.isEmpty() ? "" : images.get(0).imgUrl;
    }

    private void parseDiscounts(JSONArray json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 22052, new java.lang.Class[]{JSONArray.class}, Void.TYPE).isSupported) {
            return;
        }
        if (json == null || json.length() == 0) {
            return;
        }

        // Each entry becomes a DiscountTag with its text, e.g. ["x","y"] gives two tags in that
        // order.
        discounts = new ArrayList<DiscountTag>();

        for (int i = 0, length = json.length(); i < length; i++) {
            String name = json.optString(i);
            discounts.add(new DiscountTag(name));
        }
    }

    private void parseCoupons(JSONArray json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 22053, new java.lang.Class[]{JSONArray.class}, Void.TYPE).isSupported) {
            return;
        }
        if (json == null || json.length() == 0) {
            return;
        }
        // Replaces any earlier coupon list only when the new array has entries.
        coupons = new ArrayList<MyCoupon>();
        for (int i = 0, length = json.length(); i < length; i++) {
            JSONObject element = json.optJSONObject(i);
            if (JSONObject.NULL.equals(element)) {
                continue;
            }
            // Each kept entry is parsed as a CouponDetail, which also sets its haveGet flag from
            // the award count.
            CouponDetail coupon = new CouponDetail();
            coupon.parseCoupon(element);
            coupons.add(coupon);
        }
    }

    private void parseGift(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 22048, new java.lang.Class[]{JSONObject.class}, Void.TYPE).isSupported || JSONObject.NULL.equals(json)) {
            return;
        }
        // Overwrites any giftId and promoId passed to the constructor.
        giftId = json.optString("giftId");
        promoId = json.optString("promoId");
    }

    private String getSerialNum(JSONObject json) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 22049, new java.lang.Class[]{JSONObject.class}, java.lang.String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Returns activity_serial_num of the checkout coupon, or "" when that object is missing.
        return json == null || JSONObject.NULL.equals(json) ? "" : json.optString("activity_serial_num");
    }

    public final boolean hasCouponPrice() {
        PatchProxyResult result = PatchProxy.proxy(new java.lang.Object[0], this, changeQuickRedirect, false, 22043, new java.lang.Class[0], Boolean.TYPE);
        // True when the couponPrice read by parseProduct is not empty by StringUtils.isEmpty.
        return result.isSupported ? (Boolean) result.result : !StringUtils.isEmpty(couponPrice);
    }

    public final boolean isSpecialSale() {
        // True when either isPintuan or isPresale is set.
        return isPintuan || isPresale;
    }

    @Override
    public void parser(Object obj) {
        // The cast is unchecked: callers must pass a JSONObject.
        parseProduct((JSONObject) obj);
    }
}
