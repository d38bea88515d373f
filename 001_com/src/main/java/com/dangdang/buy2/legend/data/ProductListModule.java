/*
 * Parses a product-list JSON object, with its type, title, link and a productList array, into
 * ProductListItem entries holding id, image, price, link, name and trace id. The entries are
 * appended to the public products list.
 */
package com.dangdang.buy2.legend.data;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductListModule extends BaseInfo implements ResultParser {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String type; // 1左大图右小图，2 3格小图
    public String title; // 清单标题
    public String linkUrl; // 清单点击链接

    /**
     * parser only appends to this list, so each parse call adds more items.
     */
    public List<ProductListItem> products = new ArrayList<ProductListItem>();

    public class ProductListItem {
        // 商品id
        public String pid;
        // 商品小图
        public String imgUrl;
        // 商品价格
        public String price;
        // 商品跳转
        public String linkUrl;
        public String name;
        // 商品埋点
        public String traceId;
    }


    @Override
    public void parser(Object jsonObject) {
        JSONObject json = (JSONObject)jsonObject;
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 14133, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            // Robust hot-patch hook: when a patch handles this call, nothing is parsed.
            return;
        }
        // A flagged object leaves every field as it was.
        if (CommonUtils.isNullJson(json)) return;

        type = json.optString("type");
        title = json.optString("title");
        linkUrl = json.optString("linkUrl");

        JSONArray productList = json.optJSONArray("productList");

        // The header fields are already set by the time an empty or missing productList stops
        // parsing here.
        if (CommonUtils.isEmptyJsonArray(productList)) return;

        for (int i = 0; i < productList.length(); i++) {
            JSONObject product = productList.optJSONObject(i);
            // Skipped elements mean products can hold fewer items than the array.
            if (CommonUtils.isNullJson(product)) continue;

            ProductListItem item = new ProductListItem();
            item.imgUrl = product.optString("imgUrl");
            item.linkUrl = product.optString("linkUrl");
            item.pid = product.optString("pid");
            item.price = product.optString("price");
            item.name = product.optString("name");
            // Read from the snake_case key "trace_id", unlike the camelCase keys above it.
            item.traceId = product.optString("trace_id");

            products.add(item);
        }
    }
}
