/*
 * Requests one floor's detail through the "floor-detail" action and lets the BaseModel set through
 * setFloorDetail parse the reply. The model also supplies the request's parameters, so it has to
 * be set before request is called.
 */
package com.dangdang.buy2.silver.mypoint;

import android.content.Context;

import com.dangdang.buy2.silver.model.BaseModel;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public class FloorDetailRequest extends ApiRequest {
    private BaseModel floorDetail;

    public FloorDetailRequest(Context context) {
        super(context);
    }

    public final void setFloorDetail(BaseModel baseModel) {
        this.floorDetail = baseModel;
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 20155, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("a", "floor-detail");
        params.put("c", "my-point");
        // The model's layoutKey is sent as "enName" and its useLink as "page_id". request reads
        // both without checking the model for null.
        params.put("enName", this.floorDetail.layoutKey);
        params.put("page_id", this.floorDetail.useLink);
        super.request(params);
    }

    @Override
    public void hanler(JSONObject json) {
        // A null or empty reply returns here, so neither the model's parser nor the base handler
        // sees it.
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 20156, new Class[]{JSONObject.class}, Void.TYPE).isSupported || CommonUtils.isNullJson(json)) {
            return;
        }
        // A missing model skips parsing, but a non-empty reply still reaches the base handler.
        if (this.floorDetail != null) {
            this.floorDetail.parser(json);
        }
        super.hanler(json);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
