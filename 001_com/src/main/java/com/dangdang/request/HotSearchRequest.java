/*
 * Requests products for a hot-search-and-comment module and turns them into GuanInfo items with
 * optional tags. The constructor fixes module type and category path. The optional setters for
 * line count, type, time type and page size must run before request, which sends each only when
 * non-empty. setFloorIdentification must run before hanler, which stamps it on every item,
 * replaces items with a fresh list, and numbers entries by their place among the valid ones.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.model.ProductTag;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HotSearchRequest extends ApiRequest {
    public static ChangeQuickRedirect quickRedirect;
    private String categoryPath;
    private String floorIdentification;
    /**
     * Null until a reply with a non-empty data array is handled; then a new list replaces the old
     * one.
     */
    private List<GuanInfo> items;
    private String lineNum;
    private String moduleType;
    /**
     * No setter here changes this, so request always sends page 1.
     */
    private int pageIndex = 1;
    private String pageSize;
    private String timeType;
    private String type;

    @Override
    public final void request(Map<String, String> params) {
        if (!PatchProxy.proxy(new Object[]{params}, this, quickRedirect, false, 32250, new Class[]{Map.class}, Void.TYPE).isSupported) {
            super.request(params);
            params.put("c", "guan");
            params.put("a", "hot-search-and-comment");
            params.put("imageSize", "h");
            params.put("moduleType", this.moduleType);
            params.put("categoryPath", this.categoryPath);
            params.put("pageIndex", String.valueOf(this.pageIndex));
            // Each optional value is sent only when non-empty, so an unset or "" value leaves its
            // key out instead of sending an empty string.
            if (!TextUtils.isEmpty(this.lineNum)) {
                params.put("lineNum", this.lineNum);
            }
            if (!TextUtils.isEmpty(this.type)) {
                params.put("type", this.type);
            }
            if (!TextUtils.isEmpty(this.timeType)) {
                params.put("timeType", this.timeType);
            }
            if (!TextUtils.isEmpty(this.pageSize)) {
                params.put("pageSize", this.pageSize);
            }
        }
    }

    @Override
    public final void hanler(JSONObject resultData) {
        if (!PatchProxy.proxy(new Object[]{resultData}, this, quickRedirect, false, 32251, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            super.hanler(resultData);
            JSONArray array = resultData.optJSONArray("data");
            // A missing or empty data array leaves items as it was, null on the first reply.
            if (array != null && array.length() != 0) {
                this.items = new ArrayList();
                // j counts only the entries kept, so positions stay consecutive: for [object,
                // null, object] the two items get positions 0 and 1.
                int j = 0;
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.optJSONObject(i);
                    if (obj != null && !JSONObject.NULL.equals(obj)) {
                        GuanInfo info = new GuanInfo();
                        info.productId = obj.optString("product_id");
                        info.productName = obj.optString("name");
                        info.imgUrl = obj.optString("image_url");
                        info.productPrice = obj.optString("price");
                        info.eBookPrice = obj.optString("ebook_price");
                        info.position = j;
                        info.floorIdentification = this.floorIdentification;
                        JSONArray tagsArray = obj.optJSONArray("productTags");
                        // Tags are attached only when productTags has entries; otherwise info.tags
                        // is not assigned here.
                        if (tagsArray != null && tagsArray.length() > 0) {
                            List<ProductTag> tags = new ArrayList<>();
                            for (int k = 0; k < tagsArray.length(); k++) {
                                JSONObject tagsObject = tagsArray.optJSONObject(k);
                                // Non-object tag entries are dropped, and a missing type reads as
                                // 0.
                                if (tagsObject != null && !JSONObject.NULL.equals(tagsObject)) {
                                    ProductTag productTag = new ProductTag();
                                    productTag.name = tagsObject.optString("name");
                                    productTag.type = tagsObject.optInt("type");
                                    tags.add(productTag);
                                }
                            }
                            info.tags = tags;
                        }
                        this.items.add(info);
                        j++;
                    }
                }
            }
        }
    }

    public final void setFloorIdentification(String floorIdentification) {
        this.floorIdentification = floorIdentification;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final void setTimeType(String timeType) {
        this.timeType = timeType;
    }

    public final void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public final void setLineNum(String lineNum) {
        this.lineNum = lineNum;
    }

    public final List<GuanInfo> getItems() {
        return this.items;
    }

    public HotSearchRequest(Context context, String moduleType, String categoryPath) {
        super(context);
        this.moduleType = moduleType;
        this.categoryPath = categoryPath;
    }
}
