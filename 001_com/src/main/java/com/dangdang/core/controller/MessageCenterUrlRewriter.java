package com.dangdang.core.controller;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.core.util.KvStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class MessageCenterUrlRewriter implements UrlResolver
{
    @Override
    public final String resolveUrl(Context context, String url)
    {
        // When a patch in patchRedirect reports isSupported, its result is returned and nothing
        // below runs.
        PatchProxyResult result = PatchProxy.proxy(new Object[] { context, url }, this, patchRedirect, false, 27547, new Class[] { Context.class, String.class }, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (KvStore.getInstance().getBoolean("msg_center")){
            // The flag is read first, so the store is consulted even for an empty link.
            if (TextUtils.isEmpty(url)) {
                return url;
            }
            if (url.startsWith("msgcenter://")) {
                url = url.replace("msgcenter://", "messagecenter://");
            }
        }

        return url;
    }

    public MessageCenterUrlRewriter()
    {
    }

    public static ChangeQuickRedirect patchRedirect;
}
