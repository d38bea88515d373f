/*
 * Builds the query for one discovery-page floor and decodes the JSON reply into a BaseResponse of
 * DiscoveryFloorEntity. A static set of floor keys is shared by every instance. requestAsync sends
 * only when configKey is non-empty and not yet in that set, then records it, so each key loads
 * once. setCategoriesPath re-enables the current key, and setConfigKey with
 * DiscoveryFloorEntity.CONFIG clears the whole set. request fills the parameter map, and
 * parseResponse decodes through DiscoveryFloorTypeToken.
 */
package com.dangdang.discovery.biz.home.loader;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.core.utils.CommonUtils;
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

@NBSInstrumented
public final class DiscoveryFloorLoader extends BasicOperate<DiscoveryFloorEntity> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static, so a key loaded by one loader also blocks the same key in every other loader; the
     * TreeSet holds each key once.
     */
    private static Set<String> loadedFloorKeys = new TreeSet<>();
    /**
     * Starts at the top-floor key, so a fresh loader asks for the top floor unless setConfigKey
     * changes it.
     */
    private String configKey = DiscoveryFloorEntity.CONFIG;
    private String categoriesPath = "";

    public DiscoveryFloorLoader(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> vals) {
        // When the patch framework reports the call as handled, the body below is skipped.
        if (PatchProxy.proxy(new Object[]{vals}, this, changeQuickRedirect, false, 26803, new Class[]{Map.class}, void.class).isSupported) {
            return;
        }
        // The base call runs first, so any parameter it writes under one of the names below is
        // overwritten here.
        super.request(vals);
        vals.put("a", "floors");
        vals.put("key", configKey);
        vals.put("page", "1");
        vals.put("pageSize", "10");
        vals.put("imageSize", "h");
        vals.put("comment_type", "1");

        if (!TextUtils.isEmpty(categoriesPath)) {
            vals.put("categoriesPath", categoriesPath);
        }
        // Screen heights above 1200 send size "b"; a height of 1200 or less sends "s".
        if (CommonUtils.getScreenHeight(mContext) > 1200) {
            vals.put("custSize", "b");
        } else {
            vals.put("custSize", "s");
        }
    }

    public final void setCategoriesPath(String categoriesPath) {
        if (PatchProxy.proxy(new Object[]{categoriesPath}, this, changeQuickRedirect, false, 26804, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        this.categoriesPath = categoriesPath;
        // Removing the current key from the shared set lets the next requestAsync fetch this floor
        // again with the new path.
        if (!TextUtils.isEmpty(configKey)) {
            loadedFloorKeys.remove(configKey);
        }
    }

    public final void setConfigKey(String key) {
        if (PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 26805, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        configKey = key;
        // An empty or null key stops here; requestAsync then sends nothing until a real key is
        // set.
        if (TextUtils.isEmpty(configKey)) {
            return;
        }
        if (key.equals(DiscoveryFloorEntity.CONFIG)) { //顶楼ID重新会话，需要重新加载楼层
            loadedFloorKeys.clear();
            categoriesPath = "";
        }
    }

    @Override
    public final void requestAsync(Callback2<DiscoveryFloorEntity> callback2) {
        if (PatchProxy.proxy(new Object[]{callback2}, this, changeQuickRedirect, false, 26806, new Class[]{BasicOperate.Callback2.class}, void.class).isSupported) {
            return;
        }
        // Empty keys are never sent, which also keeps null out of the TreeSet.
        if (TextUtils.isEmpty(configKey)) {
            return;
        }
        if (loadedFloorKeys.contains(configKey)) {
            return;
        }
        // The key is recorded right after the request is handed to the base class, so later calls
        // with the same key return early.
        super.requestAsync(callback2);
        loadedFloorKeys.add(configKey);
    }

    @Override
    public final String getAction() {
        return "faxian";
    }

    @Override
    public final BaseResponse<DiscoveryFloorEntity> parseResponse(String response) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 26807, new Class[]{String.class},
                BaseResponse.class);
        if (result.isSupported) {
            return (BaseResponse<DiscoveryFloorEntity>) result.result;
        }
        Gson gson = new Gson();
        // The token subclass carries the full generic type BaseResponse<DiscoveryFloorEntity> for
        // Gson to build.
        Type type = new DiscoveryFloorTypeToken(this).getType();
        BaseResponse<DiscoveryFloorEntity> res = (BaseResponse<DiscoveryFloorEntity>) NBSGsonInstrumentation.fromJson(gson, response, type);
        // 限制推荐商品的数量
        if (TextUtils.equals(res.getData().key, DiscoveryFloorEntity.RECOMMEND)) {
            // Removes from the end down to index 10 so the earlier indices stay valid. A list of
            // 14 loses indices 13 to 10 and keeps 10 items; a list of 10 or fewer is left alone.
            for (int i = res.getData().list.size() - 1; i >= 10; i--) {
                res.getData().list.remove(i);
            }
        }
        return res;
    }


}
