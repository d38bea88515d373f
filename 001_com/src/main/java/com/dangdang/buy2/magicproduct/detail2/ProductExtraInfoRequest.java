/*
 * Loads extra detail data for a product already on screen and writes it back into the caller's
 * MagicProduct. setMagicProduct must run before request, because request reads every id and flag
 * from the product taken from it, and hanler writes into that same MagicProduct. The handler fills
 * four independent sections from the result object: service bubbles, e-book download permission,
 * shop details and scores on priceInfo, and service tags. Each section is skipped when its key is
 * absent, leaving the earlier values in place.
 */
package com.dangdang.buy2.magicproduct.detail2;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.magicproduct.model.ActionButtonModel.ActionItem;
import com.dangdang.buy2.magicproduct.model.MagicProduct;
import com.dangdang.buy2.magicproduct.model.ServiceListModel.ServiceItem;
import com.dangdang.buy2.magicproduct.model.ServiceInfo;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.Product;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ProductExtraInfoRequest extends ApiRequest {
    /**
     * full path of this class: com.dangdang.buy2.magicproduct.detail2.ProductExtraInfoRequest
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Shared with the caller; hanler mutates it in place rather than building a new model.
     */
    private MagicProduct magicProduct;
    /**
     * Cached from magicProduct.product; keeps its old value when setMagicProduct gets null.
     */
    private Product product;
    /**
     * Optional; sent as page_action only when not empty.
     */
    private String pageAction;

    public final void setMagicProduct(MagicProduct magicProduct) {
        this.magicProduct = magicProduct;
        if (magicProduct != null) {
            product = magicProduct.product;
        }
    }

    public final void setPageAction(String pageAction) {
        this.pageAction = pageAction;
    }

    public ProductExtraInfoRequest(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, quickRedirect, false, 16238, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("product_id", product.id);
        params.put("main_product_id", product.main_product_id);
        params.put("shop_id", product.shop_id);
        params.put("cate_path", product.category_path);
        // Booleans travel as the strings 1 and 0; for example, pod_type true gives is_pod=1.
        params.put("is_pod", (product.pod_type) ? "1" : "0");
        params.put("is_gift_packing", (product.is_gift_packaging) ? "1" : "0");
        params.put("is_overseas", (product.is_overseas) ? "1" : "0");
        params.put("support_seven_days", product.seven_day);
        params.put("dd_shop_id", product.dd_shop_id);
        params.put("shop_type", product.shop_type);
        params.put("ebook_product_id", product.ebook_pid);
        params.put("a", "extra-info");
        params.put("c", "product");
        // Skipped when pageAction counts as empty, so no blank page_action key is sent.
        if (!CommonUtils.isEmptyString(pageAction)) {
            params.put("page_action", pageAction);
        }
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, quickRedirect, false, 16239, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        final JSONObject result = json.optJSONObject("result");
        // JSONObject.NULL.equals is also true for a Java null, so a missing or non-object result
        // ends handling with the model unchanged.
        if (JSONObject.NULL.equals(result)) {
            return;
        }

        final JSONArray array = result.optJSONArray("bubble");
        // The list is replaced only when the bubble array has entries, so an empty or absent array
        // keeps any earlier serviceInfos. Null entries are skipped, which means the list can be
        // shorter than the array.
        if (!JSONObject.NULL.equals(array) && array.length() > 0) {
            magicProduct.serviceInfos = new ArrayList<ServiceInfo>();
            for (int i = 0; i < array.length(); i++) {
                final JSONObject data = array.optJSONObject(i);
                if (!JSONObject.NULL.equals(data)) {
                    ServiceInfo serviceInfo = new ServiceInfo();
                    // Fields are filled by position from type, name and tip, not by matching
                    // names.
                    serviceInfo.name = data.optString("type");
                    serviceInfo.phone = data.optString("name");
                    serviceInfo.location = data.optString("tip");
                    magicProduct.serviceInfos.add(serviceInfo);
                }
            }
        }

        final JSONObject permission = result.optJSONObject("permissionDownBook");
        if (!JSONObject.NULL.equals(permission)) {
            final String hasPermission = permission.optString("hasPermission");
            // Integer.valueOf throws on an empty or non-numeric string, and the catch then sets
            // hasauth to 0; for example, "1" gives 1 and "" gives 0.
            try {
                magicProduct.product.hasauth = Integer.valueOf(hasPermission);
            } catch (Exception e) {
                magicProduct.product.hasauth = 0;
            }
        }

        // shopInfo
        final JSONObject shopInfo = result.optJSONObject("shopInfo");
        // Shop data goes into priceInfo, so the whole block is skipped when priceInfo is null,
        // even if shopInfo is present.
        if (!JSONObject.NULL.equals(shopInfo) && magicProduct.priceInfo != null) {
            magicProduct.priceInfo.type = shopInfo.optString("type");
            magicProduct.priceInfo.shopLogo = shopInfo.optString("shopLogo");
            magicProduct.priceInfo.shopName = shopInfo.optString("shopName");
            magicProduct.priceInfo.shopUrl = shopInfo.optString("shopUrl");
            magicProduct.priceInfo.productCount = shopInfo.optString("productCount");
            magicProduct.priceInfo.fansCount = shopInfo.optString("fansCount");

            final JSONArray shopBanner = shopInfo.optJSONArray("shopBanner");
            if (shopBanner != null && shopBanner.length() > 0) {
                // Only the first banner entry is used; later entries are ignored.
                JSONObject shopBannerItem = shopBanner.optJSONObject(0);
                if (shopBannerItem != null) {
                    magicProduct.priceInfo.imgUrl = shopBannerItem.optString("imgUrl");
                    magicProduct.priceInfo.linkUrl = shopBannerItem.optString("linkUrl");
                }
            }

            final JSONArray scores = shopInfo.optJSONArray("shopScore");
            if (!JSONObject.NULL.equals(scores) && scores.length() > 0) {
                magicProduct.priceInfo.shopScore = new ArrayList<ActionItem>();
                for (int i = 0; i < scores.length(); i++) {
                    final JSONObject score = scores.optJSONObject(i);
                    if (!JSONObject.NULL.equals(score)) {
                        ActionItem scoreItem = new ActionItem();
                        // The default covers a missing key, and the empty check below covers a
                        // score that is present but empty; for example, a score of "" ends up as
                        // "0".
                        scoreItem.name = score.optString("score", "0");
                        if (CommonUtils.isEmptyString(scoreItem.name)) {
                            scoreItem.name = "0";
                        }
                        scoreItem.value = score.optString("rank");
                        scoreItem.actionUrl = score.optString("scoreDesc");
                        magicProduct.priceInfo.shopScore.add(scoreItem);
                    }
                }
            }
        }

        // serviceTag
        final JSONArray tagList = result.optJSONArray("serviceTag");
        // As with the bubbles, recommendItems is replaced only for a non-empty array.
        if (!JSONObject.NULL.equals(tagList) && tagList.length() > 0) {
            magicProduct.recommendItems = new ArrayList<ServiceItem>();
            for (int i = 0; i < tagList.length(); i++) {
                final JSONObject tag = tagList.optJSONObject(i);
                if (!JSONObject.NULL.equals(tag)) {
                    ServiceItem serviceItem = new ServiceItem();
                    serviceItem.title = tag.optString("tag");
                    // Only the exact string 1 enables the tag; 0, a missing key or any other value
                    // leaves it disabled.
                    serviceItem.enabled = TextUtils.equals(tag.optString("isSupport"), "1");
                    serviceItem.desc = tag.optString("tagId");
                    magicProduct.recommendItems.add(serviceItem);
                }
            }
        }
    }
}
