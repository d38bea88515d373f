/*
 * Builds and parses the pintuan index-floor-data call for one floor. Callers set the floor id,
 * floor type, product ids and isreco, and request writes them with fixed c and a values into the
 * parameter map before ApiRequest2 sends it. hanler parses a successful response into a
 * BannerResponse kept in the public floorData field. floorId and floorType are annotated NonNull,
 * but request still turns a null into an empty string.
 */
package com.dangdang.buy2.pintuan.request;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dangdang.buy2.pintuan.model.DataWrapper;
import com.dangdang.buy2.pintuan.model.BannerResponse;
import com.dangdang.request.ApiRequest2;
import com.dangdang.utils.StringUtils;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.lang.reflect.Type;
import java.util.Map;

import org.json.JSONObject;

/**
 * 楼层数据请求.
 *
 */
@NBSInstrumented
public final class FloorDataRequest extends ApiRequest2 {
    /**
     * 数据
     */
    public BannerResponse floorData = null;
    /**
     * 楼层是否为推荐楼层
     */
    private String isreco;
    /**
     * 楼层id
     */
    private String floorId;
    /**
     * 楼层类型
     */
    private String floorType;
    /**
     * 楼层产品id
     */
    private String pids;

    /**
     * 构造器.
     *
     * @param context 环境
     */
    public FloorDataRequest(Context context) {
        super(context);
    }

    /**
     * 设置楼层产品id.
     *
     * @param pids 楼层产品id
     */
    public final void setPids(String pids) {
        this.pids = pids;
    }

    /**
     * 设置楼层id.
     *
     * @param floorId 楼层id
     */
    public final void setFloorId(@NonNull String floorId) {
        this.floorId = floorId;
    }

    /**
     * 设置楼层类型.
     *
     * @param floorType 楼层类型
     */
    public final void setFloorType(@NonNull String floorType) {
        this.floorType = floorType;
    }

    /**
     * 设置是否为推荐楼层.
     *
     * @param isreco 是否为推荐楼层
     */
    public final void setIsreco(String isreco) {
        this.isreco = isreco;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 21001, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("c", "pintuan");
        params.put("a", "index-floor-data");
        // isreco is added only when it is non-empty, while the three keys below are always sent.
        if (!com.dangdang.utils.StringUtils.isEmpty(isreco)) {
            params.put("isreco", isreco);
        }
        params.put("pids", StringUtils.nullToEmpty(pids));
        params.put("floorId", StringUtils.nullToEmpty(floorId));
        params.put("floorType", StringUtils.nullToEmpty(floorType));
        // The base request receives the map only after every key has been added.
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 21002, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // Base handling comes first; if checkResponse fails, parsing is skipped and floorData
        // keeps its previous value, which is null on a new request.
        super.hanler(result);
        if (!checkResponse()) {
            return;
        }
        Gson gson = new Gson();
        String json = result instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(result) : result.toString();
        // The token subclass carries DataWrapper<BannerResponse>, so Gson keeps the generic argument.
        Type type = new FloorDataTypeToken(this).getType();
        // Only the inner data of the wrapper is kept.
        floorData = ((DataWrapper<BannerResponse>) NBSGsonInstrumentation.fromJson(gson, json, type)).getData();
    }

    @Override
    public final String getTag() {
        // With no replacement registered, the tag from ApiRequest2 is returned unchanged.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21003, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return super.getTag();
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
