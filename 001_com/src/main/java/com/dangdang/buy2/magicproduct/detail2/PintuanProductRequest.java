/*
 * Asks for group-buy products related to one product id and turns the groupProList array into
 * BaseProductInfo beans with link URLs and tags. setProductId must be called before request so the
 * id reaches the query; after hanler, getProducts returns the list, or null on a fresh instance
 * when any level of the response was missing or the list was empty.
 */
package com.dangdang.buy2.magicproduct.detail2;

import android.content.Context;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.helper.ProductTagParser;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 拼团商品请求
 */
public final class PintuanProductRequest extends ApiRequest {
    public static ChangeQuickRedirect quickRedirect;
    private List<BaseProductInfo> products; // 拼团商品列表
    private String productId; // 当前商品的id

    public final void setProductId(String productId) { // 外部设置当前商品的id
        this.productId = productId;
    }

    public final List<BaseProductInfo> getProducts() { // 获取拼团商品列表
        return products;
    }

    public PintuanProductRequest(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, quickRedirect, false, 16198, new Class[]{Map.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        params.put("a", "product-activity-hot");
        params.put("c", "pintuan");
        // This is the id set through setProductId.
        params.put("productId", this.productId);
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject object) {
        if (PatchProxy.proxy(new Object[]{object}, this, quickRedirect, false, 16199, new Class[]{JSONObject.class},
                Void.TYPE).isSupported) {
            return;
        }
        super.hanler(object);
        if (!CommonUtils.isNullJson(object)) { // 响应不为空
            JSONObject data = object.optJSONObject("data");
            if (!CommonUtils.isNullJson(data)) { // data不为空
                JSONArray groupProList = data.optJSONArray("groupProList"); // 获取拼团商品列表
                // products is only replaced when the array has entries, so an empty result keeps
                // whatever list was there before.
                if (!CommonUtils.isEmptyJsonArray(groupProList)) { // 列表不为空
                    this.products = new ArrayList();
                    for (int i = 0; i < groupProList.length(); i++) { // 遍历所有商品
                        JSONObject groupPro = groupProList.optJSONObject(i);
                        // Null or non-object entries are skipped, so the list can hold fewer items
                        // than the array.
                        if (!CommonUtils.isNullJson(groupPro)) { // 当前商品不为空
                            BaseProductInfo info = new BaseProductInfo(); // 保存此商品的信息的bean
                            info.id = groupPro.optString("productId");
                            info.name = groupPro.optString("productName");
                            info.image_url = groupPro.optString("productImg");
                            // showPrice is kept as a string without parsing.
                            info.price = groupPro.optString("showPrice");
                            info.linkUrl = groupPro.optString("linkUrl");
                            // Tags come from the proTags key through ProductTagParser.parseTags,
                            // while the ranking request parses the whole item with
                            // parseProductTags.
                            info.productTags = ProductTagParser.parseTags(groupPro, "proTags");
                            this.products.add(info); // 添加到list里
                        }
                    }
                }
            }
        }
    }
}
