/*
 * Loads the collected-books list, reusing the paging, row layout and select-mode parsing of the
 * shared page request and changing only the endpoint path.
 */
package com.dangdang.buy2.bookshelf.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class CollectBookRequest extends BookShelfPageRequest {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void hanler(JSONObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, patchRedirect, false, 7095, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // All parsing is left to the parent; this override only adds its own patch hook.
        super.hanler(data);
    }

    public CollectBookRequest(Context context) {
        super(context);
    }

    @Override
    public final String getGatewayUrl(Map<String, String> map) {
        return "/jmapi/bookshelf/getCollectBook?";
    }
}
