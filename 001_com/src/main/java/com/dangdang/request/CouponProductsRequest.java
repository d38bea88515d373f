/*
 * Fetches one page of the products a coupon can be used on, ten per page, optionally narrowed by
 * keyword and category and widened with caller-supplied extra parameters. Callers set the filter
 * with setFilter or the single setters before request(). hanler() then builds a fresh
 * CouponProductInfo from the page counts, banner, share info, the activity's first coupon and the
 * product list. It also stores the page count that hasMorePages() reads.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.model.EntryView;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.CouponProductInfo;
import com.dangdang.model.MyCoupon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 优惠券可用商品列表接口
 */
public final class CouponProductsRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CouponProductInfo productInfo;
    private String applyId;
    private String activityId;
    private String sortType;
    private String categoryId;
    private String keywords;
    /**
     * Sent as "page" and also copied onto every parsed product as itemPosition. It should
     * therefore stay unchanged between request() and the handling of that response.
     */
    private int page;
    /**
     * Copied from page.pagecount in the most recent response that carried a page object. It is 0
     * until then.
     */
    private int pageCount;
    /**
     * Grows with each addExtraParams call and is never cleared. A later value for the same key
     * replaces the earlier one.
     */
    private Map<String, String> extraParams = new HashMap<String, String>();

    public CouponProductsRequest(Context mContext) {
        super(mContext);
    }

    @Override
    public final void request(Map<String, String> paramMap) {
        if (PatchProxy.proxy(new Object[]{paramMap}, this, changeQuickRedirect, false, 32178, new Class[]{Map.class}, Void.TYPE).isSupported) {
            // A supported patch builds the parameters instead of the body below.
            return;
        }
        // These keys are put after super.request returns, so they replace any same-named keys the
        // base class had put.
        super.request(paramMap);
        paramMap.put("action", "get_coupon_products");
        paramMap.put("pagesize", "10");
        paramMap.put("img_size", "h");
        paramMap.put("apply_id", applyId);
        paramMap.put("activity_id", activityId);
        paramMap.put("sort_type", sortType);
        paramMap.put("page", String.valueOf(page));
        paramMap.put("isSupportDiscountCoupon", "1");

        if (!TextUtils.isEmpty(keywords))
            paramMap.put("keywords", URLEncoder.encode(keywords));
        if (!TextUtils.isEmpty(categoryId)) {
            paramMap.put("cid", categoryId);
        }
        // 加入额外的动态参数
        if (extraParams != null && extraParams.isEmpty() == false) {
            paramMap.putAll(extraParams);
        }
    }

    @Override
    public final void hanler(JSONObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 32179, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(data);
        if (data == null)
            return;

        // Each handled response replaces productInfo entirely. A null data returns before this
        // line and leaves the previous object in place.
        productInfo = new CouponProductInfo();

        // optString turns a numeric 1 into "1", so both the string and the number count as true.
        // Anything else counts as false.
        productInfo.showCartBar = "1".equals(data.optString("coupon_product_cart"));

        JSONObject page = data.optJSONObject("page");
        if (page != null && !JSONObject.NULL.equals(page)) {
            // Without a page object, pageCount keeps the value from the previous response.
            pageCount = page.optInt("pagecount");
            productInfo.pageTotal = pageCount;
            productInfo.productTotal = page.optInt("total");
        }

        JSONObject banner = data.optJSONObject("banner");
        if (banner != null && !JSONObject.NULL.equals(banner)) {
            productInfo.bannerImgUrl = banner.optString("img_url");
            productInfo.bannerLinkUrl = banner.optString("app_url");
        }

        JSONObject share_info = data.optJSONObject("share_info");
        if (share_info != null && !JSONObject.NULL.equals(share_info)) {
            EntryView.ShareEntryView shareEntryView = new EntryView.ShareEntryView();
            shareEntryView.share_title = share_info.optString("title");
            shareEntryView.share_desciption = share_info.optString("content");
            shareEntryView.share_url = share_info.optString("url");
            shareEntryView.share_icon = share_info.optString("logo");
            productInfo.shareInfo = shareEntryView;
        }

        JSONObject activity_info = data.optJSONObject("activity_info");
        if (activity_info != null && !JSONObject.NULL.equals(activity_info)) {
            MyCoupon myCoupon = new MyCoupon();
            myCoupon.source = activity_info.optString("activityDescription");
            myCoupon.activityUserRecNum = activity_info.optInt("activityEveryoneRecNum");

            // Only the first element of "coupons" is read. couponInfo is set only when the array
            // is non-empty. The per-coupon "num" then overwrites the activityEveryoneRecNum stored
            // just above.
            JSONArray couponArray = activity_info.optJSONArray("coupons");
            if (couponArray != null && couponArray.length() > 0) {
                JSONObject item = couponArray.optJSONObject(0);
                myCoupon.couponMinUseValue = item.optString("couponMinUseValue");
                myCoupon.face_value = item.optString("couponValue");
                myCoupon.type = item.optString("couponApplyMoneyType");
                myCoupon.activityStartDate = item.optString("couponStartDate");
                myCoupon.activityEndDate = item.optString("couponEndDate");
                myCoupon.activityUserRecNum = item.optInt("num");
                productInfo.couponInfo = myCoupon;
            }
            // 是否已领取
            productInfo.hasGetCoupon = "1".equals(activity_info.optString("has_taken_coupon"));
        }

        JSONArray products = data.optJSONArray("products");
        if (products != null && products.length() > 0) {
            List<BaseProductInfo> productlist = new ArrayList<BaseProductInfo>();
            int len = products.length();
            for (int i = 0; i < len; i++) {
                JSONObject item = products.optJSONObject(i);
                if (item == null || JSONObject.NULL.equals(item)) {
                    continue;
                }
                BaseProductInfo product = new BaseProductInfo();
                product.id = item.optString("id");
                product.name = item.optString("name");
                product.price = item.optString("price");
                product.exclusive_price = item.optString("exclusive_price");
                product.label_promotion = item.optString("label_promotion");
                product.image_url = item.optString("image_url");
                product.show_dangdangsale = "1".equals(item.optString("show_dangdangsale"));
                product.add_cart_btn_show = "1".equals(item.optString("add_cart_button_enabled"));
                product.is_catalog_product = item.optString("is_catalog_product");
                // A missing stock value defaults to 0.
                product.product_count = item.optInt("stock", 0);
                product.original_price = item.optString("original_price");
                product.atmosphere_image_big = item.optString("atmosphere_image_180x180");
                product.atmosphere_image_small = item.optString("atmosphere_image_56x56");
                // 记录商品所在的页码
                product.itemPosition = this.page;
                // parseJson runs after the explicit assignments, so any field it also sets ends up
                // holding its value.
                product.parseJson(item);

                productlist.add(product);
            }
            // When "products" is missing or empty, productList is never assigned on the new
            // productInfo.
            productInfo.productList = productlist;
        }
    }

    /**
     * Replaces all six filter values at once and leaves extraParams as they are.
     */
    public final void setFilter(String applyId, String activityId, String sortType, String keywords, String categoryId,
                          int page) {
        this.applyId = applyId;
        this.activityId = activityId;
        this.sortType = sortType;
        this.keywords = keywords;
        this.categoryId = categoryId;
        this.page = page;
    }

    public final void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public final void setPage(int page) {
        this.page = page;
    }

    public final void addExtraParams(Map<String, String> extraParams) {
        // A supported patch merges the map instead of the body below.
        if (PatchProxy.proxy(new Object[]{extraParams}, this, changeQuickRedirect, false, 32180, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        if (extraParams != null && extraParams.isEmpty() == false) {
            this.extraParams.putAll(extraParams);
        }
    }

    public final CouponProductInfo getProductInfo() {
        return productInfo;
    }

    public final boolean hasMorePages() {
        return page >= pageCount;
    }
}
