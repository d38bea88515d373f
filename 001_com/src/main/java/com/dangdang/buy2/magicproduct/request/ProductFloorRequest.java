/*
 * Fetches floor data for one product and fills a caller-supplied ProductDangduFloor from the
 * reply's data.floorInfo object. The product id must be set through setProductId before request
 * sends it.
 */
package com.dangdang.buy2.magicproduct.request;

import android.content.Context;

import com.dangdang.buy2.magicproduct.model.ProductDangduFloor;
import com.dangdang.utils.StringUtils;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * 楼层请求
 */
public final class ProductFloorRequest extends ApiRequest2 {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String productId;
    /**
     * This class never creates it. The caller must assign it before the reply arrives; otherwise
     * parsing is skipped and the floor data is not kept.
     */
    public ProductDangduFloor floor;

    public ProductFloorRequest(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> reqParams) {
        if(PatchProxy.proxy(new Object[]{reqParams}, this, changeQuickRedirect, false, 19160, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }

        reqParams.put("a","active-list-ai");
        reqParams.put("c","faxian");
        reqParams.put("imageSize","m");
        reqParams.put("productId", productId);
        super.request(reqParams);
    }

    @Override
    public final void hanler(JSONObject json) {
        if(PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 19161, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        // Each level is checked with StringUtils.isJsonEmpty before going deeper. A missing or
        // empty json, data or floorInfo leaves floor unchanged.
        if(!StringUtils.isJsonEmpty(json)){
            JSONObject data = json.optJSONObject("data");
            if(!StringUtils.isJsonEmpty(data)){
                JSONObject floorData = data.optJSONObject("floorInfo");
                if(!StringUtils.isJsonEmpty(floorData) && floor != null){
                    floor.parser(floorData);
                }
            }
        }
    }

    public final void setProductId(String productId) {
        this.productId = productId;
    }
}
