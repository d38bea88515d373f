package com.dangdang.core.controller;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.core.util.KvStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class CommentVideoUrlRewriter implements UrlResolver
{
    @Override
    public final String resolveUrl(Context context, String url)
    {
        // When a patch in patchRedirect reports isSupported, its result replaces the rest of the
        // method.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, url}, this, patchRedirect, false, 28229, new Class[]{Context.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // This check runs before the flag is read, so null or empty links return without touching
        // the store.
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        if (KvStore.getInstance().getBoolean("write_evaluate_video_ab"))
        {
            if (url.startsWith("commitcomment://")) {
                url = url.replace("commitcomment://", "newcommitcomment://");
            }
            return url;
        }
        return url;
    }

    public static ChangeQuickRedirect patchRedirect;
}
