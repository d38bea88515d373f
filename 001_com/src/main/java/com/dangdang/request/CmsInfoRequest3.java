/*
 * Requests CMS info for one page id and pulls two strings out of the reply: a page name and an H5
 * URL. request adds the "list_cms_info" action and the page id. hanler lets the base class handle
 * the reply first, then reads only the first entry of "ret" and, inside it, the first entry of
 * content.value. getH5Url and getPageName return the results, which stay "" when those parts are
 * missing.
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Desc: CMS协议
 * <p>
 */
public final class CmsInfoRequest3 extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String h5Url = "";
    private String pageName = "";

    private String pageId = "";

    public CmsInfoRequest3(Context context, String pageid) {
        super(context);
        pageId = pageid;
    }

    public String getH5Url() {
        return h5Url;
    }

    public String getPageName() {
        return pageName;
    }

    @Override
    public void request(Map<String, String> params) {
        // If the patch proxy handles the call, the action and page id are not added here.
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 32303, new Class[]{Map.class}, void.class).isSupported) {
            return;
        }
        params.put("action", "list_cms_info");
        params.put("pageid", pageId);
        super.request(params);
    }

    @Override
    public void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 32304, new Class[]{JSONObject.class}, void.class).isSupported) {
            return;
        }
        super.hanler(json);

        // JSONObject.NULL.equals is true for both a Java null and JSONObject.NULL, so this check
        // also guards a null argument.
        if (JSONObject.NULL.equals(json)) {
            return;
        }
        JSONArray ret = json.optJSONArray("ret");

        // The same equals check makes a missing or non-array "ret" end the handling with both
        // fields unchanged.
        if (JSONObject.NULL.equals(ret)) {
            return;
        }

        // Only index 0 is read. For
        // {"ret":[{"page_name":"A","content":{"value":[{"h5_url":"B"}]}}]}, pageName becomes "A"
        // and h5Url becomes "B".
        if (ret.optJSONObject(0) != null) {
            JSONObject JsonObject0 = ret.optJSONObject(0);
            pageName = JsonObject0.optString("page_name", "");
            JSONObject contentObject = JsonObject0.optJSONObject("content");
            JSONArray content = contentObject == null ? null : contentObject.optJSONArray("value");
            if (content != null && content.optJSONObject(0) != null) {
                JSONObject JsonObject1 = content.optJSONObject(0);
                // optString without a fallback gives "" when h5_url is absent. If content or value
                // is missing, h5Url keeps its earlier value, while pageName is still overwritten.
                h5Url = JsonObject1.optString("h5_url");
            }

        }
    }
}
