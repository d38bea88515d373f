/*
 * Requests one page of daily flash-sale products, ten per page, and appends them to products. The
 * constructor sets the page to ask for. hanler then overwrites pageNum and pageMax with what the
 * reply's page_info reports. products is one FlashPriceList created in the constructor, so replies
 * handled by the same instance accumulate in it.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.buy2.model.SplashProduct;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 秒杀返回结果封装类
 *
 */
public final class DailyFlashPriceRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Before a reply, this is the page to request; after hanler reads page_info, it is the page
     * number the server reports.
     */
    public int pageNum = 0; // 当前页码
    public int pageMax = 0; // 总页数
    private ArrayList<SplashProduct> products = null;

    public DailyFlashPriceRequest(Context context, int pageNum) {
        super(context);
        this.pageNum = pageNum;
        products = new FlashPriceList(this);
    }

    public final ArrayList<SplashProduct> getProducts() {
        return products;
    }

    @Override
    public final void request(Map<String, String> param) {
        if (PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, 32212, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        param.put("action", "get_daily_flash_price");
        param.put("pn", String.valueOf(pageNum));
        // The page size is fixed at 10.
        param.put("ps", "10");
        super.request(param);
    }

    @Override
    public final void hanler(JSONObject content) {
        if (PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 32213, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(content);
        JSONObject page_info = content.optJSONObject("page_info"); // 页数
        // NULL.equals returns true for null too, so a missing page_info leaves both page fields
        // unchanged.
        if (!JSONObject.NULL.equals(page_info)) {
            // page_num is read as a string and parsed, with "0" when absent; page_max is read as
            // an int and defaults to 0.
            pageNum = Integer.valueOf(page_info.optString("page_num", "0"));
            pageMax = page_info.optInt("page_max", 0);
        }
        JSONArray array = content.optJSONArray("product_list"); // 秒杀列表
        if (!JSONObject.NULL.equals(array)) {
            int size = array.length();
            for (int i = 0; i < size; i++) {
                // A product object is created for every entry, but only entries that are JSON
                // objects are added to the list.
                SplashProduct splashProduct = new SplashProduct();
                JSONObject jsonObject = array.optJSONObject(i);
                if (!JSONObject.NULL.equals(jsonObject)) {
                    // Each missing field becomes "" because of the explicit default.
                    splashProduct.original_price = jsonObject.optString("original_price", "");
                    splashProduct.sale_price = jsonObject.optString("promo_price", "");
                    splashProduct.p_img = jsonObject.optString("product_show_img", "");
                    splashProduct.p_name = jsonObject.optString("product_show_title", "");
                    splashProduct.p_link = jsonObject.optString("link_url", "");
                    products.add(splashProduct);
                }
            }
        }
    }

}
