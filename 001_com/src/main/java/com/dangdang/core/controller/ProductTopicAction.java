/*
 * Requires both productid and topicid in the parameter map and returns them under pid and
 * topic_id. The constructor passes the context, the weight and 7112 to BaseMapTransferAction. A
 * Robust patch for method 28031 can take over the call.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class ProductTopicAction extends BaseMapTransferAction {
    public static ChangeQuickRedirect patchRedirect102;
    final PagerTransferAction action;

    ProductTopicAction(PagerTransferAction action, Context mContext, String weight) {
        super(mContext, weight, 7112);
        this.action = action;
    }

    @Override
    public final Bundle buildBundleFromMap(@NonNull Map<String, String> paramss) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{paramss}, this, patchRedirect102, false, 28031,
                new Class[]{Map.class}, Bundle.class);
        if (localPatchProxyResult.isSupported)
            return (Bundle) localPatchProxyResult.result;

        String pid = paramss.get("productid");
        String topicId = paramss.get("topicid");
        // Both values must be non-empty. For example, productid=1 with no topicid returns null,
        // not a partial Bundle.
        if (StringUtils.isEmpty(pid) || StringUtils.isEmpty(topicId)) return null;

        Bundle bundle = new Bundle();
        bundle.putString("pid", pid);
        bundle.putString("topic_id", topicId);
        return bundle;
    }
}
