/*
 * Imports books picked from search results into the bookshelf by posting a caller-built string as
 * the "data" parameter to the import endpoint. No response fields are parsed here.
 */
package com.dangdang.buy2.bookshelf.request;

import android.content.Context;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public final class ImportBookBySearchRequest extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;
    private String bookData;

    @Override
    public final void request(Map<String, String> paramsMap) {
        if (PatchProxy.proxy(new Object[]{paramsMap}, this, patchRedirect, false, 7090, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(paramsMap);
        // Runs after super.request, so this "data" value wins over any same key from the base.
        paramsMap.put("data", this.bookData);
    }

    public ImportBookBySearchRequest(Context context, String bookData) {
        super(context);
        setRequestPost(true);
        this.bookData = bookData;
    }

    @Override
    public final String getGatewayUrl(Map<String, String> map) {
        return "/jmapi/bookshelf/importBookBySearch?";
    }
}
