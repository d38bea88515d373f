/*
 * Requests the guess-you-like products of one category and turns the answer's data array into
 * GuanInfo items. The caller sets the floor fields through the setters, calls buildParams to copy
 * productNums, modelName and categoryType into builtParams, and then sends; request merges
 * builtParams over its fixed keys. hanler copies the floor fields (category, component, model
 * name, floor identification, parent) into every parsed item, reading them at parse time, so a
 * setter called before the answer arrives changes what the items carry.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.model.GuanInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 逛：分类下的猜你喜欢商品
 */
public class GuanGuessResponse extends ApiRequest {
    private final String categoryId;
    private String pageSize;
    private String productNums;
    private String componentId;
    private String modelName;
    private String categoryType;
    private String floorIdentification;
    private GuanInfo parentInfo;
    /**
     * Filled only by buildParams; request merges it in last, so values here override fixed keys of
     * the same name.
     */
    private final Map<String, String> builtParams = new HashMap<>();
    private List<GuanInfo> items = new ArrayList<>();

    public GuanGuessResponse(Context context, String categoryId) {
        super(context);
        this.categoryId = categoryId;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setProductNums(String productNums) {
        this.productNums = productNums;
    }

    public void setParentInfo(GuanInfo parentInfo) {
        this.parentInfo = parentInfo;
    }

    public void setComponentId(String componentId) {
        this.componentId = componentId;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public void setFloorIdentification(String floorIdentification) {
        this.floorIdentification = floorIdentification;
    }

    /**
     * 按楼层信息（商品数、模块名、分类类型）生成额外参数，在请求前调用
     */
    public void buildParams() {
        // Cleared first, so a key whose value has become empty since the last build is not sent
        // again.
        builtParams.clear();
        if (!TextUtils.isEmpty(productNums)) {
            // productNums is sent under the pageSize key, so when both are set it replaces the
            // value from setPageSize: pageSize "10" with productNums "6" sends pageSize=6.
            builtParams.put("pageSize", productNums);
        }
        if (!TextUtils.isEmpty(modelName)) {
            builtParams.put("modelName", modelName);
        }
        if (!TextUtils.isEmpty(categoryType)) {
            builtParams.put("categoryType", categoryType);
        }
    }

    @Override
    public void request(Map<String, String> params) {
        params.put("c", "guan");
        params.put("a", "guess-like");
        // A null category is sent as an empty string rather than left out.
        params.put("categoryId", categoryId == null ? "" : categoryId);
        params.put("imageSize", "h");
        if (!TextUtils.isEmpty(pageSize)) {
            params.put("pageSize", pageSize);
        }
        // Runs after the fixed keys, so built entries win on a clash.
        params.putAll(builtParams);
        super.request(params);
    }

    @Override
    public void hanler(JSONObject result) {
        super.hanler(result);
        // A fresh list for each answer drops earlier items, and a null result or one without data
        // leaves it empty.
        items = new ArrayList<>();
        JSONArray array = result == null ? null : result.optJSONArray("data");
        // A missing data array ends the loop at once; entries that are not objects are skipped.
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject obj = array.optJSONObject(i);
            if (obj == null) {
                continue;
            }
            GuanInfo info = new GuanInfo();
            info.productId = obj.optString("product_id");
            info.productName = obj.optString("product_name");
            info.imgUrl = obj.optString("image_url");
            info.productPrice = obj.optString("price");
            info.originalPrice = obj.optString("original_price");
            info.eBookPrice = obj.optString("ebook_price");
            info.linkUrl = obj.optString("link_url");
            info.categoryId = categoryId;
            info.componentId = componentId;
            info.modelName = modelName;
            info.floorIdentification = floorIdentification;
            info.parentInfo = parentInfo;
            items.add(info);
        }
    }

    public List<GuanInfo> getItems() {
        return items;
    }

    /**
     * Returns the same list as getItems.
     */
    public List<GuanInfo> getGuanInfos() {
        return items;
    }
}
