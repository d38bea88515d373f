/*
 * Builds a paged product-list request for either a coupon's products or a category's products, and
 * parses the reply into a WelfareCategInfo. A caller sets the action, target id and page through
 * setRequestParams before request fills the parameter map. hanler then replaces welfareInfo with a
 * fresh model holding the page count and the product list, which getWelfareInfo hands back.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.WelfareCategInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CategoryProductsRequest extends ApiRequest {
    /**
     * Static redirect passed to every PatchProxy.proxy call below; when a call reports
     * isSupported, the method returns without running its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /** 请求的action */
    private String actionName = "";
    /** 优惠券id 或 品类id ...，与actionName的具体取值意义一致 */
    private String targetId = "";
    /** 页数 */
    private String pageNumber = "";
    /** 返回数据模型 */
    private WelfareCategInfo welfareInfo = new WelfareCategInfo();

    public CategoryProductsRequest(final Context context) {
        super(context);

    }

    /**
     * Must run before request: otherwise action and page go out as empty strings and no id key is
     * added, because neither action branch matches "".
     */
    public final void setRequestParams(final String action, final String targeId, final String page) {
        this.actionName = action;
        this.targetId = targeId;
        this.pageNumber = page;

    }

    public final WelfareCategInfo getWelfareInfo() {
        return welfareInfo;
    }

    @Override
    public final void request(final Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 33053, new Class[]{Map.class}, Void.TYPE).isSupported) return;
        params.put("action", actionName);
        // The same targetId is sent as apply_id for coupon products or cat_id for category
        // products; any other action sends no id at all, while page and the fixed page_size of 10
        // are always added.
        if (actionName.equals("get_coupon_products")) {
            params.put("apply_id", targetId);// 优惠券兑换申请id
            params.put("img_size", "m");// 图片尺寸
        } else if (actionName.equals("get_products_by_category")) {
            params.put("cat_id", targetId);// 品类id
        }
        params.put("page", pageNumber);// 页数
        params.put("page_size", "10");// 每页数量
        // Every key is put into the map before it is handed to the base request.
        super.request(params);
    }

    @Override
    public final void hanler(final JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, patchRedirect, false, 33054, new Class[]{JSONObject.class}, Void.TYPE).isSupported) return;
        super.hanler(jsonObject);
        // A new model is created before the null check, so an empty reply leaves an empty model
        // rather than the previous page's data; JSONObject.NULL.equals is true for both Java null
        // and JSON null.
        welfareInfo = new WelfareCategInfo();
        JSONObject temp;
        if (JSONObject.NULL.equals(jsonObject)) return;
        // 页面信息
        temp = jsonObject.optJSONObject("pagedata");
        // page_count is kept as the raw string, empty if the key is missing.
        if (!JSONObject.NULL.equals(temp)) welfareInfo.page_count = temp.optString("page_count");
        // 商品列表
        JSONArray dataArray = jsonObject.optJSONArray("product_list");// 商品数组
        if (!JSONObject.NULL.equals(dataArray)) {
            int compNum = dataArray.length();
            BaseProductInfo tmpInfo = null;
            List<BaseProductInfo> tmpList = new ArrayList<BaseProductInfo>();
            JSONObject tmpObject = null;
            for (int i = 0; i < compNum; i++) {
                tmpObject = dataArray.optJSONObject(i);
                if (!JSONObject.NULL.equals(tmpObject)) {
                    tmpInfo = new BaseProductInfo();
                    tmpInfo.id = tmpObject.optString("product_id");
                    tmpInfo.is_yb_product = false;
                    tmpInfo.name = tmpObject.optString("product_name");
                    tmpInfo.setPrice(tmpObject.optString("sale_price"));
                    tmpInfo.image_url = tmpObject.optString("img_path");
                    String commNumStr = tmpObject.optString("total_review_count");
                    // optString returns "" for a missing key and the literal text "null" for a
                    // JSON null, so both become 0; any other text goes through Integer.valueOf,
                    // which throws NumberFormatException if it is not an integer.
                    if (!TextUtils.isEmpty(commNumStr) && !commNumStr.equals("null")) {
                        tmpInfo.total_review_count = Integer.valueOf(commNumStr);
                    } else {
                        tmpInfo.total_review_count = 0;
                    }
                    // Stars become a number: full_star "4" with a non-empty has_half_star gives
                    // 4.5, an empty full_star with a half star gives 0.5, and a missing score
                    // object gives 0.0. Any non-empty has_half_star text adds 0.5.
                    JSONObject scoreJson = tmpObject.optJSONObject("score");
                    if (JSONObject.NULL.equals(scoreJson)) {
                        tmpInfo.score = 0.0;
                    } else {
                        String full_star = scoreJson.optString("full_star");
                        String has_half_star = scoreJson.optString("has_half_star");
                        if (TextUtils.isEmpty(full_star)) {
                            if (TextUtils.isEmpty(has_half_star)) {
                                tmpInfo.score = 0.0;
                            } else {
                                tmpInfo.score = 0.5;
                            }
                        } else {
                            if (TextUtils.isEmpty(has_half_star)) {
                                tmpInfo.score = Double.valueOf(full_star);
                            } else {
                                tmpInfo.score = Double.valueOf(full_star) + 0.5;
                            }
                        }
                    }
                    // Only array entries that are JSON objects are kept. list is assigned only
                    // when product_list is present, so otherwise it keeps WelfareCategInfo's
                    // default.
                    tmpList.add(tmpInfo);
                }
            }
            welfareInfo.list = tmpList;
        }
    }
}
