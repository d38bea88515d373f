/*
 * Loads one page of a promotion's products along with the promotion's name, title and total count.
 * request sends the promotion id, the page number and a fixed page size of 10. hanler reads detail
 * and page_info independently, then hands a non-empty products array to parserProductsData, which
 * appends to the list from getProducts.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 功能描述: 活动商品信息列表接口
 *
 */
public final class PromoProductRequest extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Sent as a decimal string, so page 3 becomes "3"; the code places no bound on it.
     */
    private int page;// 页
    private String pmId = "";// 活动id
    private List<BaseProductInfo> products;
    /**
     * Stays 0 until a reply carries page_info, and a missing total_num also reads as 0.
     */
    private int total;// 总数
    private String promotionName = "";
    private String promotionTitle;

    public PromoProductRequest(Context context, String pmId, int page) {
        super(context);
        this.pmId = pmId;
        this.page = page;
        // One list per request object; each handled reply appends to it rather than replacing it.
        products = new ArrayList<BaseProductInfo>();
    }

    public List<BaseProductInfo> getProducts() {
        return products;
    }

    public String getPromotionName() {
        return promotionName;
    }


    public int getTotalNum() {
        return total;
    }

    @Override
    public void request(Map<String, String> paramsMap) {
        if (PatchProxy.proxy(new Object[]{paramsMap}, this, patchRedirect, false, 32424, new Class[]{Map.class}, Void.TYPE).isSupported)
            return;
        paramsMap.put("action", "get_promo_by_id");
        paramsMap.put("pm_id", pmId);
        paramsMap.put("pagesize", "10");
        paramsMap.put("page", page + "");
        paramsMap.put("img_size", "b");
        super.request(paramsMap);
    }

    @Override
    public void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, patchRedirect, false, 32425, new Class[]{JSONObject.class}, Void.TYPE).isSupported)
            return;
        super.hanler(jsonObject);
        // 活动信息
        JSONObject jo = jsonObject.optJSONObject("detail");
        // A missing detail object keeps the promotion name at its empty default and the title at
        // null.
        if (null != jo && !JSONObject.NULL.equals(jo)) {
            promotionName = jo.optString("promotion_name");
            promotionTitle = jo.optString("promotion_title");
        }
        // 总数
        jo = jsonObject.optJSONObject("page_info");
        if (null != jo &&

                !JSONObject.NULL.equals(jo)) {
            total = jo.optInt("total_num", 0);
        }
        // 产品列表
        JSONArray productlist = jsonObject.optJSONArray("products");
        // An absent or empty products array returns after the name and total are set, so those
        // fields can be filled while the list stays empty.
        if (null == productlist || JSONObject.NULL.equals(productlist) || productlist.length() <= 0)
            return;
        parserProductsData(productlist);
    }

    private void parserProductsData(JSONArray productlist) {
        if (PatchProxy.proxy(new Object[]{productlist}, this, patchRedirect, false, 32426, new Class[]{JSONArray.class}, Void.TYPE).isSupported)
            return;
        int size = productlist.length();
        JSONObject item = null;
        for (int i = 0; i < size; i++) {
            item = productlist.optJSONObject(i);
            // optJSONObject returns null for a non-object element, which is skipped without
            // stopping the loop.
            if (item == null)
                continue;
            BaseProductInfo product = new BaseProductInfo();
            product.id = item.optString("product_id");
            // The keys here differ from the other product requests: the name comes from
            // product_name and the price from sale_price, and original_price is kept as a string.
            product.name = item.optString("product_name");
            product.setPrice(item.optString("sale_price"));
            product.image_url = item.optString("image_url");
            product.original_price = item.optString("original_price");
            products.add(product);
        }
    }
}
