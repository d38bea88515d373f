/*
 * Builds and parses the add-to-cart API call. request fills the parameter map with the product
 * ids, the promotion, the page ids, the optional same-ebook count and add-promotion value, and
 * location parameters, then hands the map to the base class. reHandleCommonParameter adds a union
 * id to the common parameters. hanler reads the cart total, whether a recommendation block came
 * back, and the product-check result; callers read these through the public fields, isExist and
 * hasRecommend. setPromotionId and setAddPromotion only take effect if they are called before
 * request, because request reads those fields.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.helper.LocationPrefs;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * Add a commodity to shopping cart
 */
public final class AddCartRequest extends ApiRequest {
    /**
     * Both default to empty strings, so a request that is built without them still sends the keys.
     */
    private String productIds = "";
    private String promotion = "";

    public int productTotal = 0;// 购物车商品总数
    public int sameEbookCount = 0;
    /**
     * Incremented once for each key of prodCheckResultMap in hanler, starting from zero.
     */
    public int prodCheckCount = 0;
    private String pageId;
    private String sourcePageId;
    private String addPromotion;
    /**
     * Stays true when the response has no check result or no ifExist key.
     */
    private boolean ifExist = true;
    private boolean hasRecommend;
    /**
     * When a patch is registered here and reports isSupported, the method bodies below are skipped
     * and the patch handles the call.
     */
    public static ChangeQuickRedirect patchRedirect;

    public AddCartRequest(Context context, String productIds, String promotion) {
        super(context);
        // pageId and sourcePageId stay null unless the context is a NormalActivity, so url and
        // refer are put as null otherwise.
        if (context instanceof NormalActivity) {
            final NormalActivity activity = (NormalActivity) context;
            pageId = String.valueOf(activity.getPageID());
            sourcePageId = String.valueOf(activity.getSourcePageID());
        }

        this.productIds = productIds;
        this.promotion = promotion;
    }

    public AddCartRequest(Context context, String productIds) {
        this(context, productIds, "");
    }

    public AddCartRequest(Context context, String productIds, int sameEbookCount) {
        this(context, productIds, "");
        // Runs after the delegated constructor, so it overrides the default of zero.
        this.sameEbookCount = sameEbookCount;
    }

    @Override
    public final void request(Map<String, String> commonParam) {
        if (PatchProxy.proxy(new Object[]{commonParam}, this, patchRedirect, false, 32792, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        commonParam.put("action", "cart_append_products_v3");
        commonParam.put("product_ids", productIds);
        commonParam.put("promotion", promotion);
        // 将页面id，和来源页面id传给服务器
        commonParam.put("url", pageId);
        commonParam.put("refer", sourcePageId);
        // The tip is sent only for a positive count; zero or a negative count omits the key.
        if (sameEbookCount > 0) {
            commonParam.put("same_ebook_tip", String.valueOf(sameEbookCount));
        }
        if (!TextUtils.isEmpty(addPromotion)) {
            commonParam.put("add_promotion", addPromotion);
        }

        // Location keys are added after the cart fields and before the base class sends the map.
        LocationPrefs.addLocationParams(mContext, commonParam);

        super.request(commonParam);
    }

    @Override
    public final void reHandleCommonParameter(Map<String, String> commonParam) {
        if (PatchProxy.proxy(new Object[]{commonParam}, this, patchRedirect, false, 32793, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.reHandleCommonParameter(commonParam);
        try {
            // nullToEmpty makes union_id an empty string rather than null; if getAllianceId
            // throws, union_id is left unset and the base parameters stay as they are.
            String secondDevice = StringUtils.nullToEmpty(CommonUtils.getAllianceId(mContext));
            commonParam.put("union_id", secondDevice);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 32794, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        // A missing product_total gives 0.
        productTotal = json.optInt("product_total", 0);
        // The answer may carry its own recommendation block; callers then skip loading one.
        hasRecommend = json.opt("recommend") != null;

        // 统计商品校验结果的条目数
        JSONObject price = json.optJSONObject("prod_check_result_map");
        if (!isNullJson(price)) {
            ifExist = price.optBoolean("ifExist", true);
            JSONObject map = price.optJSONObject("prodCheckResultMap");
            if (!isNullJson(map)) {
                // Only the keys are counted and the values are ignored, so a map with three
                // product keys adds 3.
                Iterator<String> iterator = map.keys();
                while (iterator.hasNext()) {
                    iterator.next();
                    prodCheckCount++;
                }

            }

        }

    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        // Fixed path that ignores params.
        return "/shoppingcart/mobile/cart_append_products?";
    }

    public final void setPromotionId(String promotionId) {
        this.promotion = promotionId;
    }

    public final boolean hasRecommend() {
        return hasRecommend;
    }

    public final void setAddPromotion(String addPromotion) {
        this.addPromotion = addPromotion;
    }

    @Override
    public final void reportError() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 32795, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.reportError();
        // Error code 100 skips the debug report, but the base reportError has already run.
        if (getErrorCode() == 100) {
            return;
        }

        DebugLog.reportError(mContext, "AddCartFailed", "errorCode:" + getErrorCode() + ",errorMsg:" + getErrorMsg());
    }

    public final boolean isExist() {
        return ifExist;
    }
}
