/*
 * Pages through a product list named by an action parameter and collects BaseProductInfo objects.
 * The constructor takes the key=action string and a page number; request extracts the action and
 * sends it with the page and a page size of ten, doing nothing at all when there is no '='. hanler
 * appends one product per list entry, and getTotal reads the total count from the reply's pageinfo
 * block through the base helper.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ProductListRequest extends ApiRequest {
    public static ChangeQuickRedirect quickRedirect;
    private String actionParam;
    private int page;
    /**
     * Created empty by the constructor and only appended to, so products from several replies
     * accumulate.
     */
    private List<BaseProductInfo> products;

    public final List<BaseProductInfo> getProducts() {
        return this.products;
    }

    public final int getTotal() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 32252, new Class[0], Integer.TYPE);
        if (patchResult.isSupported) {
            return ((Integer) patchResult.result).intValue();
        }
        // The total is looked up under the pageinfo object's total key by the base helper.
        return super.getTotalNum("pageinfo", "total");
    }

    @Override
    public final void request(Map<String, String> params) {
        if (!PatchProxy.proxy(new Object[]{params}, this, quickRedirect, false, 32253, new Class[]{Map.class}, Void.TYPE).isSupported) {
            // actionParam has the form "key=action"; the part after '=' is sent as the action
            String[] urlParams = this.actionParam.split("=");
            // Example: "a=b=c" sends action b and drops the rest, while "a" alone has no second
            // part, so no keys are added and the base request is not run.
            if (urlParams.length > 1) {
                params.put("action", urlParams[1]);
                // page is sent as decimal text; pagesize stays ten whatever page is asked for.
                params.put("page", "" + this.page);
                params.put("pagesize", "10");
                super.request(params);
            }
        }
    }

    @Override
    public final void hanler(JSONObject result) {
        if (!PatchProxy.proxy(new Object[]{result}, this, quickRedirect, false, 32254, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            super.hanler(result);
            JSONArray array = result.optJSONArray("list");
            // JSONObject.NULL.equals also matches a Java null, so a missing list is caught before
            // length() is called.
            if (!JSONObject.NULL.equals(array) && array.length() != 0) {
                for (int j = 0; j < array.length(); j++) {
                    JSONObject obj = array.optJSONObject(j);
                    BaseProductInfo product = new BaseProductInfo();
                    product.id = obj.optString("pid");
                    product.name = obj.optString("name");
                    product.score5 = obj.optString("score5");
                    product.image_url = obj.optString("img_url");
                    product.setPrice(obj.optString("ddprice"));
                    // score and totalreview are parsed only when their text is non-empty, so a
                    // missing value leaves the product's default instead of writing NaN or 0.
                    if (!TextUtils.isEmpty(obj.optString("score"))) {
                        product.score = obj.optDouble("score");
                    }
                    if (!TextUtils.isEmpty(obj.optString("totalreview"))) {
                        product.total_review_count = obj.optInt("totalreview");
                    }
                    this.products.add(product);
                }
            }
        }
    }

    public ProductListRequest(Context context, String actionParam, int page) {
        super(context);
        this.actionParam = actionParam;
        this.page = page;
        this.products = new ArrayList();
    }
}
