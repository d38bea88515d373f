/*
 * Requests the rank entry for one product from the ranking gateway. setProductId stores the id
 * that request adds to the parameters. hanler then builds rankFloor from the logo, title and link
 * under "data".
 */
package com.dangdang.buy2.magicproduct.request;

import android.content.Context;

import com.dangdang.buy2.magicproduct.model.ProductBookBangFLoor;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class ProductRankRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * 商品id
     */
    private String productId;
    /**
     * 商品榜
     */
    public ProductBookBangFLoor rankFloor;

    /**
     * 初始化ProductRankRequest
     */
    public ProductRankRequest(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeRedirect, false, 19132, new Class[]{Map.class}, Void.TYPE).isSupported)
            return;
        super.request(params);
        // productId is null if setProductId was not called first.
        params.put("productId", productId);
    }


    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        return "/jcomment/ranking/productRank?";
    }

    /**
     * @param id 商品id
     */
    public final void setProductId(String id) {
        productId = id;
    }

    @Override
    public final void hanler(JSONObject dataJson) {
        if (PatchProxy.proxy(new Object[]{dataJson}, this, changeRedirect, false, 19133, new Class[]{JSONObject.class}, Void.TYPE).isSupported)
            return;
        super.hanler(dataJson);
        if (dataJson != null) {
            JSONObject data = dataJson.optJSONObject("data");
            if (data != null) {
                // A new ProductBookBangFLoor is built only when data is present; otherwise
                // rankFloor keeps its previous value, which is null on a fresh request. Missing
                // keys become empty strings through optString.
                rankFloor = new ProductBookBangFLoor();
                rankFloor.rankLogo = data.optString("rankLogo");
                rankFloor.rankTitle = data.optString("rankTitle");
                rankFloor.linkUrl = data.optString("linkUrl");
            }
        }
    }
}
