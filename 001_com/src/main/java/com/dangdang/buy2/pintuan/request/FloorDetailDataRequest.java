/*
 * Sends the index-floor-data query for one floor, with the floor id, floor type and a pids value
 * set beforehand through the setters, and parses the reply into a GroupSaleResponse in the public
 * floorDetailData field. FloorDetailRequest sends the same three keys to the same action but
 * parses into an IconListResponse instead. Parsing is done in hanler only after the base handling
 * and a passing checkResponse, using FloorDetailDataTypeToken to give Gson the wrapped generic
 * type.
 */
package com.dangdang.buy2.pintuan.request;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dangdang.buy2.pintuan.model.DataWrapper;
import com.dangdang.buy2.pintuan.model.GroupSaleResponse;
import com.dangdang.request.ApiRequest;
import com.dangdang.utils.StringUtils;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.lang.reflect.Type;
import java.util.Map;

import org.json.JSONObject;

@NBSInstrumented
public final class FloorDetailDataRequest extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;
    private String floorId;
    private String floorType;
    private String pids;
    public GroupSaleResponse floorDetailData = null;

    public FloorDetailDataRequest(Context context) {
        super(context);
        new Gson();
    }

    public final void setFloorId(@NonNull String floorId) {
        this.floorId = floorId;
    }

    public final void setFloorType(@NonNull String floorType) {
        this.floorType = floorType;
    }

    public final void setPids(String pids) {
        this.pids = pids;
    }

    @Override
    public final void request(Map<String, String> param) {
        if (PatchProxy.proxy(new Object[]{param}, this, patchRedirect, false, 17677, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        param.put("c", "pintuan");
        param.put("a", "index-floor-data");
        // Each value goes through StringUtils.nullToEmpty and is put unconditionally, so all three
        // keys are sent even when a setter was never called.
        param.put("pids", StringUtils.nullToEmpty(this.pids));
        param.put("floorId", StringUtils.nullToEmpty(this.floorId));
        param.put("floorType", StringUtils.nullToEmpty(this.floorType));
        super.request(param);
    }

    @Override
    public final void hanler(JSONObject response) {
        if (PatchProxy.proxy(new Object[]{response}, this, patchRedirect, false, 17678, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(response);
        if (this.checkResponse()) {
            Gson gson = new Gson();
            String json;
            if (response instanceof JSONObject) {
                json = NBSJSONObjectInstrumentation.toString(response);
            } else {
                json = response.toString();
            }

            Type type = (new FloorDetailDataTypeToken(this)).getType();
            DataWrapper wrapper = (DataWrapper) NBSGsonInstrumentation.fromJson(gson, json, type);
            // floorDetailData is replaced only when checkResponse passes; a failed response leaves
            // the previous data in place.
            this.floorDetailData = (GroupSaleResponse) wrapper.getData();
        }
    }
}
