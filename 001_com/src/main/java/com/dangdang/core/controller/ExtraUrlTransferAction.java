/*
 * Forwards every parameter of actionUrl into a Bundle and adds the call's own context: the raw
 * actionUrl, pageId as text, other, extra and subJectId. isHandledLocally always returns true. The
 * unpatched buildBundle returns a Bundle even when actionUrl has no parsable parameters.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.utils.SchemeUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

/**
 * 特殊构造:
 * 取出 action 的所有参数
 * action
 */

public final class ExtraUrlTransferAction extends BaseTransferAction {
    public static ChangeQuickRedirect patchRedirect;
    final PagerTransferAction action;

    /**
     * Separate from the url given to BaseTransferAction; this is the string whose parameters are
     * copied.
     */
    final String actionUrl;

    ExtraUrlTransferAction(PagerTransferAction pagerTransferAction, Context context, String url, String str) {
        super(context, url);
        this.action = pagerTransferAction;
        this.actionUrl = str;
    }

    @Override
    public final boolean isHandledLocally() {
        // Fixed at true, unlike DefaultTransferAction, where it depends on a constructor flag.
        return true;
    }

    @Override
    public final Bundle buildBundle(String other, String extra, int i, String subjectId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{other, extra, Integer.valueOf(i), subjectId}, this, patchRedirect, false, 28098, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        Bundle bundle = new Bundle();
        Map<String, String> parseParams = SchemeUrlUtils.parseParams(this.actionUrl);
        // A null parse result is tolerated: the loop is skipped and only the fixed keys below are
        // stored.
        if (parseParams != null) {
            for (String str : parseParams.keySet()) {
                bundle.putString(str, parseParams.get(str));
            }
        }
        // These puts run after the copy loop, so they overwrite any parsed parameter with the same
        // name. For example, a parameter pageId=abc is replaced by "12" when i is 12.
        bundle.putString("actionUrl", this.actionUrl);
        bundle.putString("pageId", String.valueOf(i));
        bundle.putString("other", other);
        bundle.putString("extra", extra);
        bundle.putString("subJectId", subjectId);
        return bundle;
    }
}
