/*
 * Loads the coupon center list, either for one category or in choice mode, and turns the JSON
 * reply into CouponCategoryInfo objects, each holding its MyCoupon items. request fills the
 * action, page and category params. hanler stores share_url, walks data[] and then each entry's
 * data.content[], and appends the results to categories. Callers read them through getCategories
 * and getShareUrl after a response has been handled.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.CouponCategoryInfo;
import com.dangdang.model.MyCoupon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CouponCenterListRequest extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Only hanler adds to this list and nothing clears it, so handling two responses with one
     * instance appends both.
     */
    private List<CouponCategoryInfo> categories = new ArrayList();
    private String categoryId;
    /**
     * When true, request sends is_choice=1 and an empty category_id instead of categoryId.
     */
    private boolean choiceMode = false;
    private int page = 1;
    private String shareUrl = "";

    public CouponCenterListRequest(Context context) {
        super(context);
    }

    /**
     * The short constructor leaves page at 1, choice mode off and categoryId null.
     */
    public CouponCenterListRequest(Context context, String categoryId, int page, boolean choiceMode) {
        super(context);
        this.categoryId = categoryId;
        this.page = page;
        this.choiceMode = choiceMode;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (!PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 32167, new Class[]{Map.class}, Void.TYPE).isSupported) {
            super.request(params);
            params.put("action", "coupon_center_list");
            params.put("page", String.valueOf(this.page));
            params.put("isSupportDiscountCoupon", "1");
            // In choice mode the method returns right after, so categoryId is never sent.
            if (this.choiceMode) {
                params.put("is_choice", "1");
                params.put("category_id", "");
                return;
            }
            params.put("category_id", this.categoryId);
        }
    }

    @Override
    public final void hanler(JSONObject object) {
        if (!PatchProxy.proxy(new Object[]{object}, this, patchRedirect, false, 32168, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            super.hanler(object);
            if (object != null) {
                // Defaults to "" when share_url is missing.
                this.shareUrl = object.optString("share_url", "");
                JSONArray dataArray = object.optJSONArray("data");
                // A missing or empty data array leaves categories unchanged.
                if (dataArray != null && dataArray.length() > 0) {
                    int size = dataArray.length();
                    for (int i = 0; i < size; i++) {
                        JSONObject jsonObject = dataArray.optJSONObject(i);
                        // Entries that are not JSON objects, including JSON null, are skipped.
                        if (jsonObject != null && !JSONObject.NULL.equals(jsonObject)) {
                            CouponCategoryInfo categoryInfo = new CouponCategoryInfo();
                            categoryInfo.categoryId = jsonObject.optString("catId");
                            String catName = jsonObject.optString("catName");
                            // Category names longer than 4 characters are cut to their first 4; a
                            // 6-character name keeps characters 0 to 3.
                            if (!TextUtils.isEmpty(catName) && catName.length() > 4) {
                                catName = catName.substring(0, 4);
                            }
                            categoryInfo.categoryName = catName;
                            JSONObject contentJsonObject = jsonObject.optJSONObject("data");
                            // Without a nested data object the category is still added, but its
                            // page, pageSize and items are not set here.
                            if (contentJsonObject != null && !JSONObject.NULL.equals(contentJsonObject)) {
                                categoryInfo.page = contentJsonObject.optInt("page");
                                categoryInfo.pageSize = contentJsonObject.optInt("all_page");
                                List<MyCoupon> coupons = new ArrayList<>();
                                JSONArray couponDataArray = contentJsonObject.optJSONArray("content");
                                if (couponDataArray != null && couponDataArray.length() > 0) {
                                    int dataSize = couponDataArray.length();
                                    for (int j = 0; j < dataSize; j++) {
                                        JSONObject couponJsonObject = couponDataArray.optJSONObject(j);
                                        if (couponJsonObject != null && !JSONObject.NULL.equals(couponJsonObject)) {
                                            MyCoupon myCoupon = new MyCoupon();
                                            // Each coupon copies its category's shortened name and
                                            // id.
                                            myCoupon.mLog = categoryInfo.categoryName;
                                            myCoupon.categoryId = categoryInfo.categoryId;
                                            myCoupon.apply_id = couponJsonObject.optString("couponApplyId");
                                            myCoupon.face_value = couponJsonObject.optString("couponValue");
                                            myCoupon.remark = couponJsonObject.optString("couponDescription");
                                            myCoupon.source = couponJsonObject.optString("activityDescription");
                                            myCoupon.linkUrl = couponJsonObject.optString("defineAppUrl");
                                            myCoupon.use_channel = couponJsonObject.optString("couponUseScopeDesc");
                                            myCoupon.medium_scope_id = couponJsonObject.optString("couponUseScope");
                                            // couponUseScope fills both medium_scope_id and type.
                                            myCoupon.type = couponJsonObject.optString("couponUseScope");
                                            myCoupon.start_date = couponJsonObject.optString("couponStartDate");
                                            myCoupon.end_date = couponJsonObject.optString("couponEndDate");
                                            // Joins the start and end dates with the 至 separator,
                                            // so "A" and "B" give "A至B". A missing date becomes an
                                            // empty string on its side.
                                            myCoupon.valid_date = myCoupon.start_date + "至" + myCoupon.end_date;
                                            myCoupon.imgUrl = couponJsonObject.optString("activityPictureUrl");
                                            myCoupon.couponAppUrl = couponJsonObject.optString("couponAppUrl", "");
                                            myCoupon.percent = couponJsonObject.optString("percent");
                                            // percent is kept both as the raw string and as a
                                            // float parsed by CommonUtils.parseFloatPercent.
                                            myCoupon.f_percent = CommonUtils.parseFloatPercent(couponJsonObject.optString("percent"));
                                            // Defaults to 0 when timeDiff is absent.
                                            myCoupon.diffTime = couponJsonObject.optLong("timeDiff", 0);
                                            myCoupon.choiceDescribe = couponJsonObject.optString("choiceDescribe");
                                            myCoupon.couponNum = couponJsonObject.optString("couponNums");
                                            myCoupon.couponMinUseValue = couponJsonObject.optString("couponMinUseValue");
                                            myCoupon.activityStartDate = couponJsonObject.optString("activityStartDate");
                                            myCoupon.activityEndDate = couponJsonObject.optString("activityEndDate");
                                            myCoupon.activityAllocatedNum = couponJsonObject.optString("activityAllocatedNum");
                                            myCoupon.activitySerialNum = couponJsonObject.optString("activitySerialNum");
                                            myCoupon.activityReceivedCrowd = couponJsonObject.optString("activityReceivedCrowd");
                                            myCoupon.activityUserRecNum = couponJsonObject.optInt("activityEveryoneRecNum");
                                            myCoupon.combinationType = couponJsonObject.optString("combinationType");
                                            myCoupon.couponApplyMoneyType = couponJsonObject.optString("couponApplyMoneyType");
                                            myCoupon.discountLimit = couponJsonObject.optString("discountLimit");
                                            coupons.add(myCoupon);
                                        }
                                    }
                                }
                                // items is set whenever the nested data object exists, so an empty
                                // or missing content array gives an empty list.
                                categoryInfo.items = coupons;
                            }
                            this.categories.add(categoryInfo);
                        }
                    }
                }
            }
        }
    }

    public final List<CouponCategoryInfo> getCategories() {
        return this.categories;
    }

    public final String getShareUrl() {
        return this.shareUrl;
    }
}
