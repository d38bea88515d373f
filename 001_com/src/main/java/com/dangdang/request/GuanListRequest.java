/*
 * Fetches one page of products for a given guan and category and collects them as GuanInfo
 * objects. The constructor fixes guan id, category and page index, and request sends them with a
 * fixed page size and image size. hanler derives hasMore from the reply's total and pagesize
 * fields and appends each product to items, which getItems returns.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.buy2.model.GuanInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class GuanListRequest extends ApiRequest {
    public static ChangeQuickRedirect quickRedirect;
    private String categoryId;
    private String guanId;
    /**
     * False until a reply is handled; after that, true only when total is positive and at least
     * pagesize.
     */
    private boolean hasMore = false;
    /**
     * Products from every handled reply are appended, so one instance can hold several pages.
     */
    private List<GuanInfo> items = new ArrayList();
    private int pageIndex;

    @Override
    public final void request(Map<String, String> params) {
        if (!PatchProxy.proxy(new Object[]{params}, this, quickRedirect, false, 32246, new Class[]{Map.class}, Void.TYPE).isSupported) {
            super.request(params);
            params.put("action", "ad_guan");
            params.put("guan_id", this.guanId);
            params.put("cid", this.categoryId);
            params.put("page", String.valueOf(this.pageIndex));
            // The page size is fixed at ten whatever the reply later reports as pagesize.
            params.put("pagesize", "10");
            params.put("img_size", "h");
        }
    }

    @Override
    public final void hanler(JSONObject result) {
        if (!PatchProxy.proxy(new Object[]{result}, this, quickRedirect, false, 32247, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            super.hanler(result);
            if (result != null) {
                int total = result.optInt("total");
                int pagesize = result.optInt("pagesize");
                // Example: total 25 with pagesize 10 gives true, total 0 gives false, and a
                // missing pagesize reads as 0, so total 5 alone still gives true.
                boolean z = total > 0 && total >= pagesize;
                this.hasMore = z;
                JSONArray array = result.optJSONArray("guan_data");
                if (array != null && array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.optJSONObject(i);
                        // Entries that are not JSON objects are skipped without stopping the loop.
                        if (obj != null && !JSONObject.NULL.equals(obj)) {
                            GuanInfo info = new GuanInfo();
                            info.productId = obj.optString("product_id");
                            info.productName = obj.optString("product_name");
                            info.imgUrl = obj.optString("image_url");
                            info.productPrice = obj.optString("price");
                            info.originalPrice = obj.optString("original_price");
                            info.showPriceName = obj.optString("show_price_name");
                            info.adId = obj.optString("ad_id");
                            info.adUrl = obj.optString("callback_url");
                            info.productType = obj.optString("type");
                            info.eBookPrice = obj.optString("ebook_price");
                            this.items.add(info);
                        }
                    }
                }
            }
        }
    }

    public final List<GuanInfo> getItems() {
        return this.items;
    }

    public final boolean isHasMore() {
        return this.hasMore;
    }

    public GuanListRequest(Context context, String guanId, String categoryId, int pageIndex) {
        super(context);
        this.guanId = guanId;
        this.categoryId = categoryId;
        this.pageIndex = pageIndex;
    }
}
