/*
 * Builds the index-floor-data query for one floor and parses the reply into an IconListResponse
 * kept in the public floorDetail field. The query keys match FloorDetailDataRequest's; the two
 * differ only in the type read from the response's data. setPids, setFloorId and setFloorType must
 * be called before the request is issued, since request reads the fields at that moment, and
 * hanler parses only after the base handling and a passing checkResponse.
 */
package com.dangdang.buy2.pintuan.request;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dangdang.buy2.pintuan.model.DataWrapper;
import com.dangdang.buy2.pintuan.model.IconListResponse;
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
public final class FloorDetailRequest extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;
    private String pids;
    private String floorId;
    /**
     * Null until a response passes checkResponse; a later failing response does not clear it.
     */
    public IconListResponse floorDetail = null;
    private String floorType;

    public FloorDetailRequest(Context context) {
        super(context);
    }

    public final void setPids(String pids) {
        this.pids = pids;
    }

    public final void setFloorId(@NonNull String floorId) {
        this.floorId = floorId;
    }

    public final void setFloorType(@NonNull String floorType) {
        this.floorType = floorType;
    }

    @Override
    public final void request(Map<String, String> param) {
        if (PatchProxy.proxy(new Object[]{param}, this, patchRedirect, false, 17675, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        param.put("c", "pintuan");
        param.put("a", "index-floor-data");
        // Unlike the optional keys of ActivityListRequest, every key here is put unconditionally,
        // each value through StringUtils.nullToEmpty.
        param.put("pids", StringUtils.nullToEmpty(this.pids));
        param.put("floorId", StringUtils.nullToEmpty(this.floorId));
        param.put("floorType", StringUtils.nullToEmpty(this.floorType));
        super.request(param);
    }

    @Override
    public final void hanler(JSONObject response) {
        if (PatchProxy.proxy(new Object[]{response}, this, patchRedirect, false, 17676, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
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

            // The token's type is DataWrapper<IconListResponse>, so getData can be cast to
            // IconListResponse below.
            Type type = (new FloorDetailTypeToken(this)).getType();
            DataWrapper wrapper = (DataWrapper) NBSGsonInstrumentation.fromJson(gson, json, type);
            this.floorDetail = (IconListResponse) wrapper.getData();
        }
    }
}
