/*
 * Fetches a ranking list of products for one category and turns the response into BaseProductInfo
 * beans. Callers configure the instance with setCatPath, setChildren, resetPageSize and optionally
 * setBangName before request runs, because request reads those fields to fill the query map before
 * handing it to ApiRequest.request. hanler then parses the products array, and getProducts returns
 * the result, which stays null on a fresh instance when the response carried no array.
 */
package com.dangdang.buy2.magicproduct.detail2;

import android.content.Context;
import android.text.TextUtils;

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
 * 榜单商品请求
 */
public final class BangListRequest extends ApiRequest {
    public static ChangeQuickRedirect quickRedirect;
    private List<BaseProductInfo> products;
    /**
     * Stays 0 until resetPageSize is called, and that 0 is then sent as pagesize.
     */
    private int pageSize; // 每页条数
    private String catPath; // 类别路径
    private String bangName; // 榜单名称
    private boolean isChildren; // 对应ischildren参数

    // 设置ischildren参数
    public final void setChildren(boolean children) {
        this.isChildren = children;
    }

    // 设置类别
    public final void setCatPath(String catPath) {
        this.catPath = catPath;
    }

    // 设置每页6条
    public final void resetPageSize() {
        this.pageSize = 6;
    }

    // 记录榜单的名称
    public final void setBangName(String bangName) {
        this.bangName = bangName;
    }

    // 获取请求到的商品列表
    public final List<BaseProductInfo> getProducts() {
        return products;
    }

    public BangListRequest(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> params) {
        // A patch that handles this call takes over completely, so none of the parameters below
        // are added.
        if (PatchProxy.proxy(new Object[]{params}, this, quickRedirect, false, 16205, new Class[]{Map.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        // isChildren picks both the action name and the ischildren flag: true sends bang_tongshu
        // with 1, false sends bang_tushu with 0.
        params.put("action", this.isChildren ? "bang_tongshu" : "bang_tushu");
        params.put("cat_path", this.catPath);
        params.put("img_size", "b"); // 图片大小
        params.put("pagesize", String.valueOf(this.pageSize));
        // Only the first page is requested.
        params.put("page", "1");
        params.put("ischildren", this.isChildren ? "1" : "0");
        // bang_name is optional; an empty or null name leaves the key out of the map.
        if (!TextUtils.isEmpty(this.bangName)) {
            params.put("bang_name", this.bangName);
        }
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject object) {
        if (PatchProxy.proxy(new Object[]{object}, this, quickRedirect, false, 16206, new Class[]{JSONObject.class},
                Void.TYPE).isSupported) {
            return;
        }
        super.hanler(object);
        JSONArray productArray = object.optJSONArray("products"); // 商品列表
        // optJSONArray returns null for a missing or non-array value, so products is only replaced
        // when a real array arrived.
        if (productArray != null && !JSONObject.NULL.equals(productArray)) { // 商品列表不为空
            this.products = new ArrayList();
            for (int i = 0; i < productArray.length(); i++) {
                JSONObject productItem = productArray.optJSONObject(i); // 当前的商品
                // optJSONObject yields null for non-object entries and
                // JSONObject.NULL.equals(null) is true, so such entries are dropped and the list
                // can be shorter than the array.
                if (!JSONObject.NULL.equals(productItem)) { // 商品为非空
                    BaseProductInfo info = new BaseProductInfo(); // 记录该商品的信息bean
                    info.name = productItem.optString("product_name");
                    info.id = productItem.optString("product_id");
                    info.image_url = productItem.optString("img_url");
                    JSONObject price = productItem.optJSONObject("price");
                    // Without a price object both price fields keep the bean's defaults.
                    if (!JSONObject.NULL.equals(price)) { // 价格不为空
                        info.price = price.optString("dangdang_price");
                        info.ebookPrice = price.optString("ebook_price");
                    }
                    info.productTags = ProductTagParser.parseProductTags(productItem);
                    // Every item built here is flagged as coming from a ranking list.
                    info.isBang = true;
                    this.products.add(info);
                }
            }
        }
    }
}
