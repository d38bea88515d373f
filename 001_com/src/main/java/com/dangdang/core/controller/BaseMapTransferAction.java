/*
 * Subclass base whose bundle comes from the query of its own url: buildBundle parses url into a
 * key/value map and hands it to the subclass through buildBundleFromMap. buildIntent calls
 * buildBundle before routeIntent cuts url down to its scheme name, so the map still sees the full
 * query.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.dangdang.utils.SchemeUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

/**
 * 构建基于Map的参数Bundle
 *
 */

public abstract class BaseMapTransferAction extends DefaultTransferAction {
    public static ChangeQuickRedirect mapQuickRedirect;

    /**
     * Each constructor only forwards its arguments to DefaultTransferAction.
     */
    BaseMapTransferAction(Context context, String url) {
        super(context, url);
    }

    BaseMapTransferAction(Context context, String url, int requestCode) {
        super(context, url, requestCode);
    }

    // 该重载固定传入true，byte参数仅用于区分重载
    BaseMapTransferAction(Context context, String url, byte flag) {
        super(context, url, true);
    }

    BaseMapTransferAction(Context context, String url, int requestCode, boolean fromIntent) {
        super(context, url, requestCode, fromIntent);
    }

    /**
     * Final, so subclasses supply only buildBundleFromMap. A null map gives a null bundle, and
     * buildIntent then keeps the caller's extras as they are. A non-null result is merged with
     * putAll, so its keys overwrite caller extras that have the same name.
     */
    @Override
    public final Bundle buildBundle(String params, String extra, int pageId, String subjectId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params, extra, pageId, subjectId}, this, mapQuickRedirect, false, 28220, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        Bundle extras = super.buildBundle(params, extra, pageId, subjectId);
        Map<String, String> map = SchemeUrlUtils.parseParams(url);
        if (map != null) {
            return buildBundleFromMap(map);
        }
        return null;
    }

    /**
     * 构建基于Map的参数Bundle
     *
     * @param map 相关参数列表
     * @return 参数Bundle
     */
    public abstract Bundle buildBundleFromMap(@NonNull Map<String, String> map);
}
