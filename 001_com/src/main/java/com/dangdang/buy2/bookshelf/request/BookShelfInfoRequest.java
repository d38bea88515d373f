/*
 * Fetches bookshelf share details from the bookshelf-info endpoint and turns the response's "data"
 * object into a share payload plus a separate bitmap URL. Callers run the request, then read
 * getShareInfo() and shareBitmapUrl; both stay null until a successful response carrying "data"
 * has been handled.
 */
package com.dangdang.buy2.bookshelf.request;

import android.content.Context;

import com.dangdang.buy2.share.ShareContent;
import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class BookShelfInfoRequest extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Read from "wxBitmapUrl"; it is kept apart from the share payload and set only in the same
     * step that builds it.
     */
    public String shareBitmapUrl;
    private ShareContent shareInfo;

    public final ShareContent getShareInfo() {
        return this.shareInfo;
    }

    @Override
    public final void hanler(JSONObject data) {
        // When a registered patch handles this call, parsing is skipped entirely.
        if (PatchProxy.proxy(new Object[]{data}, this, patchRedirect, false, 7101, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(data);
        if (checkResponse()) {
            JSONObject shareData = data.optJSONObject("data");
            // Each optString falls back to an empty string for a missing key, so these fields are
            // never null once this block runs.
            if (shareData != null) {
                this.shareInfo = new ShareInfo();
                this.shareInfo.title = shareData.optString("title");
                this.shareInfo.imageUrl = shareData.optString("icon");
                this.shareInfo.text = shareData.optString("content");
                this.shareInfo.shareUrl = shareData.optString("web_url");
                this.shareInfo.wxMiniPath = shareData.optString("wxMiniPath");
                this.shareInfo.wxMiniUserName = shareData.optString("wxMiniUserName");
                this.shareBitmapUrl = shareData.optString("wxBitmapUrl");
            }
        }
    }

    public BookShelfInfoRequest(Context context) {
        super(context);
    }

    @Override
    public final String getGatewayUrl(Map<String, String> map) {
        return "/jmapi/bookshelf/getBookShelfInfo?";
    }
}
