/*
 * Loads the filter tabs for a coupon's product page from an applyId and an optional selected
 * categoryId and brandId. hanler() first finds the display name of the selected category in
 * category_path and of the selected brand in brands, matching on "ID". It then turns each
 * sub_button into a CategoryInfo, and for the "categories" and "brands" tabs it swaps the generic
 * title for the found name. setBrandId has to be called before the response is handled, because
 * request() never sends it and hanler() reads it.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.model.CategoryInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 优惠券可用商品页面分类筛选弹窗列表
 */
public final class CouponProductFilterRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String brandId;
    /**
     * Created once in the constructor and appended to by each handled response, never cleared.
     * Handling a second response adds its tabs after the first set.
     */
    private List<CategoryInfo> categoryInfos;
    private String applyId;
    private String categoryId;

    public CouponProductFilterRequest(Context mContext, String applyId, String categoryId) {
        super(mContext);
        categoryInfos = new ArrayList<CategoryInfo>();
        this.applyId = applyId;
        this.categoryId = categoryId;
    }

    @Override
    public final void request(Map<String, String> paramMap) {
        // A supported patch builds the parameters instead of the body below.
        if (PatchProxy.proxy(new Object[]{paramMap}, this, changeQuickRedirect, false, 32176, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(paramMap);
        paramMap.put("action", "get_coupon_products_filter");
        paramMap.put("apply_id", applyId);
        paramMap.put("cid", categoryId);
    }

    @Override
    public final void hanler(JSONObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 32177, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(data);
        if (data == null)
            return;

        // cname stays "" unless categoryId is non-empty and some category_path entry has the same
        // "ID". The first match wins. For example, categoryId "12" against
        // [{ID:"5",Name:"A"},{ID:"12",Name:"B"}] gives "B".
        String cname = "";
        JSONArray catog = data.optJSONArray("category_path");
        if (!TextUtils.isEmpty(categoryId) && catog != null && catog.length() > 0) {
            int length = catog.length();
            for (int i = 0; i < length; i++) {
                JSONObject item = catog.optJSONObject(i);
                // optJSONObject returns null for elements that are not objects, so JSON nulls and
                // plain strings in the array are skipped.
                if (item == null || JSONObject.NULL.equals(item)) {
                    continue;
                }
                if (categoryId.equals(item.optString("ID"))) {
                    cname = item.optString("Name");
                    break;
                }
            }
        }

        // Same lookup as for the category, run against the brandId from setBrandId. With no
        // brandId set, bname stays "".
        String bname = "";
        JSONArray brands = data.optJSONArray("brands");
        if (!TextUtils.isEmpty(brandId) && brands != null && brands.length() > 0) {
            int length = brands.length();
            for (int i = 0; i < length; i++) {
                JSONObject item = brands.optJSONObject(i);
                if (item == null || JSONObject.NULL.equals(item)) {
                    continue;
                }
                if (brandId.equals(item.optString("ID"))) {
                    bname = item.optString("Name");
                    break;
                }
            }
        }

        JSONArray subButton = data.optJSONArray("sub_button");
        if (subButton != null && subButton.length() > 0) {
            int length = subButton.length();
            for (int i = 0; i < length; i++) {
                JSONObject item = subButton.optJSONObject(i);
                if (item == null || JSONObject.NULL.equals(item)) {
                    continue;
                }
                CategoryInfo categoryInfo = new CategoryInfo();
                categoryInfo.key = item.optString("key");
                categoryInfo.name = item.optString("title");
                // The server's title is replaced only when a matching name was found, so the tab
                // shows the selected category or brand. Otherwise the "title" value stays.
                if ("categories".equals(categoryInfo.key)) {
                    if (!TextUtils.isEmpty(cname)) {
                        categoryInfo.name = cname;
                    }
                }
                if ("brands".equals(categoryInfo.key)) {
                    if (!TextUtils.isEmpty(bname)) {
                        categoryInfo.name = bname;
                    }
                }

                categoryInfos.add(categoryInfo);
            }
        }
    }

    public final List<CategoryInfo> getCategoryInfos() {
        return categoryInfos;
    }

    /**
     * Used only when hanler() resolves the brand's display name, so it must be set before the
     * response arrives.
     */
    public final void setBrandId(String brandId) {
        this.brandId = brandId;
    }
}
