/*
 * Builds and parses the paged floors call of the faxian action. request adds fixed paging and
 * image parameters, the current key, an optional category path, and a size code based on screen
 * width. A static set shared by all instances records which keys were already requested.
 * requestAsync skips any key found there, setCategoriesPath removes the current key so it can be
 * fetched again, and setting the CONFIG key clears the whole set. parseResponse reads the reply
 * with Gson and trims a RECOMMEND list to ten entries.
 */
package com.dangdang.discovery.biz.home.a;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.biz.home.model2.DiscoveryFloorEntity;
import com.dangdang.model.BaseResponse;
import com.dangdang.request.BasicOperate;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Floor request
 */
@NBSInstrumented
public final class FloorRequest extends BasicOperate<DiscoveryFloorEntity> {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * Sorted set of keys already sent. Because it is static, every FloorRequest instance sees the
     * same entries.
     */
    private static Set<String> requestedKeys = new TreeSet<>();

    //接口参数
    private String key = DiscoveryFloorEntity.CONFIG;

    private String categoriesPath = "";

    public FloorRequest(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 31175, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base parameters go in first, so the values put below replace any the base sets under
        // the same names.
        super.request(params);
        params.put("a", "floors");
        //key不能为空
        params.put("key", key);
        params.put("page", "1");
        params.put("pageSize", "10");
        params.put("imageSize", "h");
        params.put("comment_type", "1");
        if (!TextUtils.isEmpty(categoriesPath)) {
            params.put("categoriesPath", categoriesPath);
        }
        // A screen width strictly above 1200 selects the b size code; exactly 1200 gets s.
        if (StringUtils.getScreenWidth(mContext) > 1200) {
            params.put("custSize", "b");
        } else {
            params.put("custSize", "s");
        }
    }

    public final void setCategoriesPath(String categoriesPath) {
        if (PatchProxy.proxy(new Object[]{categoriesPath}, this, patchRedirect, false, 31176, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.categoriesPath = categoriesPath;
        // Forgetting the current key lets the next requestAsync for it go out again, now with the
        // new path.
        if (!TextUtils.isEmpty(key)) {
            requestedKeys.remove(key);
        }
    }

    public final void setKey(String key) {
        if (PatchProxy.proxy(new Object[]{key}, this, patchRedirect, false, 31177, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.key = key;
        // A null or empty key is stored as is, and requestAsync then sends nothing.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // CONFIG starts over: every key becomes requestable again and the category path is
        // dropped. Other keys leave the set and the path unchanged.
        if (key.equals(DiscoveryFloorEntity.CONFIG)) {
            requestedKeys.clear();
            categoriesPath = "";
        }
    }

    @Override
    public final void requestAsync(Callback2<DiscoveryFloorEntity> dataCallback) {
        if (PatchProxy.proxy(new Object[]{dataCallback}, this, patchRedirect, false, 31178, new Class[]{Callback2.class}, Void.TYPE).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (requestedKeys.contains(key)) {
            return;
        }
        super.requestAsync(dataCallback);
        // The key is marked as soon as the call is handed to the base, not when a reply arrives.
        // Repeat calls for it return without sending until setCategoriesPath or a CONFIG setKey
        // clears it.
        requestedKeys.add(key);
    }

    @Override
    public final BaseResponse<DiscoveryFloorEntity> parseResponse(String s) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{s}, this, patchRedirect, false, 31179, new Class[]{String.class}, BaseResponse.class);
        if (result.isSupported) {
            return (BaseResponse) result.result;
        }
        Gson gson = new Gson();
        Type type = new FloorTypeToken(this).getType();
        BaseResponse<DiscoveryFloorEntity> data = (BaseResponse<DiscoveryFloorEntity>) NBSGsonInstrumentation.fromJson(gson, s, type);
        if (TextUtils.equals(data.getData().key, DiscoveryFloorEntity.RECOMMEND)) {
            // Walking down from the last index removes the tail without shifting entries still to
            // be visited: a 13-item list loses indices 12, 11 and 10 and keeps 10 items.
            for (int i = data.getData().list.size() - 1; i >= 10; i--) {
                data.getData().list.remove(i);
            }
        }
        return data;
    }

    @Override
    public final String getAction() {
        return "faxian";
    }
}
