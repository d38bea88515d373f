/*
 * Route that requires login and forwards its params string as flat extras. createExtras copies
 * each parsed key and value into the Bundle, then adds the raw string and the click context: page
 * id as text, other, pos and subject.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class ParamsBundleAction extends Route {
    public static ChangeQuickRedirect changeRedirect;
    final PagerTransferAction action;
    final String params;

    ParamsBundleAction(PagerTransferAction action, Context context, String url, String params) {
        super(context, url);
        this.action = action;
        this.params = params;
    }

    @Override
    public final Bundle createExtras(String other, String pos, int pageID, String subjectId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{other, pos, pageID, subjectId}, this, changeRedirect, false, 23911, new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        Bundle bundle = new Bundle();
        // Parses params, not this.url. A null map skips the copy, but the fixed keys below are
        // still written.
        Map<String, String> paramsMap = UrlUtils.parseParams(this.params);
        if (paramsMap != null) {
            for (String key : paramsMap.keySet()) {
                bundle.putString(key, paramsMap.get(key));
            }
        }
        // These keys are written after the parsed ones, so a parameter named actionUrl, pageId,
        // other, extra or subJectId is overwritten.
        bundle.putString("actionUrl", this.params);
        // pageID is stored as a String, so 1034 becomes "1034".
        bundle.putString("pageId", String.valueOf(pageID));
        bundle.putString("other", other);
        bundle.putString("extra", pos);
        bundle.putString("subJectId", subjectId);
        return bundle;
    }

    @Override
    public final boolean requiresLogin() {
        return true;
    }
}
