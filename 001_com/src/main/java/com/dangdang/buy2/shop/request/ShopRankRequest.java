/*
 * Loads one page of a shop's ranking list. The caller sets shop id, rank type and page index
 * through the setters before the request runs, since request reads them when building the
 * parameters; the page size is fixed at 10. hanler parses the data object into the product list,
 * the page model and the rank name, which the getters expose.
 */
package com.dangdang.buy2.shop.request;

import android.content.Context;

import com.dangdang.buy2.shop.model.product.PageModel;
import com.dangdang.buy2.shop.model.product.RankProductData;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ShopRankRequest extends ApiRequest2 {
    private String shopId;
    /**
     * Defaults to 0 when setPageIndex is never called, and is sent as a decimal string.
     */
    private int pageIndex;
    private String rankType;
    private List rankProducts;// 榜单产品
    private String rankName;// 榜单名称
    private PageModel pageModel;// 分页
    public static ChangeQuickRedirect patchRedirect;

    public ShopRankRequest(Context context) {
        super(context);
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setRankType(String rankType) {
        this.rankType = rankType;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 23453, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);
        params.put("dd_shop_id", this.shopId);
        params.put("rank_type", this.rankType);
        params.put("pageindex", this.pageIndex + "");
        params.put("pagesize", "10");
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 23454, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if (json != null) {
            JSONObject dataObject = json.optJSONObject("data");
            if (dataObject != null) {
                // 榜单产品
                JSONArray jsonArray = dataObject.optJSONArray("products");
                // rankProducts is built only for a non-empty products array; with none it keeps
                // its earlier value, null on a fresh request, so callers of getRankProducts must
                // handle null.
                if (jsonArray != null && jsonArray.length() > 0) {
                    rankProducts = new ArrayList();
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject objProduct = jsonArray.optJSONObject(j);
                        RankProductData productData = new RankProductData();
                        // Each entry fills itself through RankProductData.parse, and the list
                        // keeps array order.
                        productData.parse(objProduct);
                        rankProducts.add(productData);
                    }
                }
                //分页
                JSONObject objPage = dataObject.optJSONObject("page");
                // pageModel is likewise created only when a page object is present.
                if (objPage != null) {
                    pageModel = new PageModel();
                    pageModel.parse(objPage);
                }
                // optString gives an empty string when rank_name is missing, so once a data object
                // exists the name is never null.
                this.rankName = dataObject.optString("rank_name");
            }
        }
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        return "/jmapi/shopTop/top?";
    }

    public List getRankProducts() {
        return rankProducts;
    }

    public String getRankName() {
        return rankName;
    }

    public PageModel getPageModel() {
        return pageModel;
    }

}
