/*
 * Requests the ranking list through the shared API request flow. request adds the list action and
 * a density-based image size letter to the caller's parameters, and hanler turns the JSON reply
 * into a BangEntity that getBangEntity then exposes. The constructor sets up density figures from
 * the application context, so the size letter is ready by the time request runs.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.core.log.DebugLog;
import com.dangdang.model.BangEntity;
import com.dangdang.utils.DensityUtils;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.Map;

import org.json.JSONObject;

/**
 * 榜单列表接口
 */
@NBSInstrumented
public final class BangListRequest2 extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private BangEntity bangEntity;
    private Gson gson = new Gson();

    public BangListRequest2(Context context) {
        super(context);
        DensityUtils.initDensity(context.getApplicationContext());
    }


    @Override
    public void request(Map<String, String> map) {
        // When the hot-patch proxy reports the call as handled, the patched code has done the work
        // and this method returns early.
        if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 31938, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        map.put("action", "list_bang_new_1st");
        map.put("img_size", DensityUtils.getDensityLetter());
        super.request(map);
    }


    @Override
    public void hanler(JSONObject object) {
        if (PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 31939, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(object);
        // A JSON null reply or an empty object leaves bangEntity untouched, so it keeps the value
        // from an earlier reply or stays null.
        if (!JSONObject.NULL.equals(object)) {
            if (object.length() == 0) {
                return;
            }
            try {
                bangEntity = gson.fromJson(object.toString(), BangEntity.class);
            } catch (Exception e) {
                // A parse failure is reported with the request URL and the raw reply, and
                // bangEntity is cleared so callers see null rather than an older result.
                DebugLog.reportError(mContext, "JsonParseException", "json解析异常，url=" + reqUrl + "\r\n result:" + object.toString());
                bangEntity = null;
            }
        }
    }

    public BangEntity getBangEntity() {
        return bangEntity;
    }

}
