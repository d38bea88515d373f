/*
 * Requests floor data for one product under the faxian/active-list-ai action and fills a
 * caller-supplied EbookItem from the floorInfo object of the response. setProductId must be called
 * before request, and floor must be assigned before the response is handled, because hanler only
 * writes into an existing object.
 */
package com.dangdang.buy2.magicproduct.detail2;

import android.content.Context;

import com.dangdang.buy2.magicproduct.model.EbookItem;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class DangDuFloorRequest extends ApiRequest {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Public and never created here; the caller assigns it and reads it back after the response.
     */
    public EbookItem floor; // 楼层数据
    private String productId;

    public DangDuFloorRequest(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, quickRedirect, false, 16211, new Class[]{Map.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        map.put("a", "active-list-ai");
        map.put("c", "faxian");
        map.put("imageSize", "m");
        map.put("productId", this.productId);
        super.request(map);
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, quickRedirect, false, 16212, new Class[]{JSONObject.class},
                Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        // Each level is checked with CommonUtils.isNullJson before going deeper, so a missing data
        // or floorInfo leaves floor unchanged.
        if (!CommonUtils.isNullJson(json)) {
            JSONObject dataJson = json.optJSONObject("data");
            if (!CommonUtils.isNullJson(dataJson)) {
                JSONObject floorInfo = dataJson.optJSONObject("floorInfo");
                if (!CommonUtils.isNullJson(floorInfo) && this.floor != null) {
                    this.floor.initData(floorInfo);
                }
            }
        }
    }

    public final void setProductId(String productId) {
        this.productId = productId;
    }
}
