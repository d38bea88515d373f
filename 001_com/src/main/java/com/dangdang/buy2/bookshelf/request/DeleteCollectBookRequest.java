/*
 * Removes collected books by sending the given ID string as the "bookIds" parameter in a POST to
 * the delete endpoint. The string is passed through exactly as the caller gives it.
 */
package com.dangdang.buy2.bookshelf.request;

import android.content.Context;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public final class DeleteCollectBookRequest extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;
    private String bookIds;

    public DeleteCollectBookRequest(Context context, String bookIds) {
        super(context);
        // Set in the constructor, so every instance posts instead of issuing a GET.
        setRequestPost(true);
        this.bookIds = bookIds;
    }

    @Override
    public final void request(Map<String, String> paramsMap) {
        if (PatchProxy.proxy(new Object[]{paramsMap}, this, patchRedirect, false, 7094, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(paramsMap);
        // Added after the base parameters, so it replaces any "bookIds" value the base might set.
        paramsMap.put("bookIds", this.bookIds);
    }

    @Override
    public final String getGatewayUrl(Map<String, String> map) {
        return "/jmapi/bookshelf/deleteCollectBook?";
    }
}
