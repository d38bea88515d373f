/*
 * Turns a link's query parameters into the Bundle for its target page. page_id and recopid go in
 * as named strings, a fixed set of routing keys is dropped, and whatever remains is passed as two
 * index-aligned string arrays. The event is logged before any parsing happens.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.SchemeUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;
import java.util.Set;

/**
 * 解析链接参数，以 keys/values 数组透传给目标页
 */
public final class ExtraParamsAction extends BaseTransferAction {

    /**
     * Instantiates a new extra params action.
     *
     * @param context the context
     * @param url     the url
     */
    ExtraParamsAction(Context context, String url) {
        super(context, url);
        this.context = context;
    }

    @Override
    public final Bundle buildBundle(String referrerPage, String referrer,
                          int referrerAreaId, String referrerKey) {
        // When a patch in patchRedirect reports isSupported, it supplies the Bundle and nothing
        // below runs.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{referrerPage, referrer,referrerAreaId,referrerKey}, this, patchRedirect, false, 27548, new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        // This runs before parsing, so the event is recorded even when the method goes on to
        // return null.
        AppLogger.logEvent(context, referrerAreaId, 4707, url, referrerKey, 0, referrerPage,referrer);
        Map<String, String> argMap = SchemeUrlUtils.parseParams(url);
        // A null parameter map gives a null result rather than an empty Bundle.
        if (argMap!=null){
            Bundle extras=new Bundle();
            String modelName = argMap.get("page_id");
            // A missing key is stored as a null value under its name.
            extras.putString("page_id",  modelName);
            String pageId = argMap.get("recopid");
            extras.putString("recopid", pageId);
            // These removals come after page_id and recopid are read, so neither of them, nor any
            // routing key listed here, ends up in the arrays.
            argMap.remove("tab");
            argMap.remove("v");
            argMap.remove("page_id");
            argMap.remove("recopid");
            argMap.remove("action");
            argMap.remove("fr");
            argMap.remove("activity_id");
            argMap.remove("task_id");
            Set<String> keys = argMap.keySet();
            // ks[i] and vs[i] always describe the same parameter, in the key set's iteration
            // order. For example, {page_id=7, a=1, v=2} gives page_id "7", recopid null, keys
            // ["a"] and values ["1"]. When only removed keys were present, neither array is added.
            if (keys.size() > 0){
                String[] ks = new String[keys.size()];
                String[] vs = new String[keys.size()];
                int index = 0;
                for (String string : keys) {
                    ks[index] = string;
                    vs[index] = argMap.get(ks[index]);
                    index++;
                }
                extras.putStringArray("keys", ks);
                extras.putStringArray("values", vs);
            }
            return extras;
        }
        return null;

    }

    /** The context. */
    private final Context context;
    public static ChangeQuickRedirect patchRedirect;

}
