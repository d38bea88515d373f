package com.dangdang.core.controller;

import android.content.Context;

import com.dangdang.core.util.KvStore;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class MasterSearchUrlRewriter implements UrlResolver
{
    @Override
    public final String resolveUrl(Context context, String url)
    {
        // When a patch in patchRedirect reports isSupported, its result replaces the rest of the
        // method.
        PatchProxyResult result = PatchProxy.proxy(new Object[] { context, url }, this, patchRedirect, false, 27546, new Class[] { Context.class, String.class }, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        boolean searchFlag = KvStore.getInstance().getBoolean("search_page_ver");
        if (searchFlag){
            // The emptiness test and the prefix test are combined, so a null link with the flag on
            // comes back as null.
            if (!StringUtils.isEmpty(url) && url.startsWith("index_search://"))
            {
                url = url.replace("index_search://", "mastersearch://");
            }
        }

        return url;
    }

    public MasterSearchUrlRewriter()
    {
    }

    public static ChangeQuickRedirect patchRedirect;
}
