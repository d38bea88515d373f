/*
 * Fetches CMS page info for one page id and pulls out the page name and the H5 URL of the first
 * content value. request adds the action and the page id. hanler reads the first "ret" entry and
 * its page_name, then content.value[0].h5_url. Both fields start as empty strings, so the getters
 * return "" until a response supplies them.
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CmsInfoRequest extends ApiRequest2 {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String pageId = "";

    private String h5Url = "";
    private String pageName = "";

    public CmsInfoRequest(Context context, String pageId) {
        super(context);
        this.pageId = pageId;
    }

    public final String getH5Url() {
        return h5Url;
    }
    public final String getPageName() {
        return pageName;
    }

    @Override
    public final void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 37144, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        map.put("action", "list_cms_info");
        map.put("pageid", pageId);
        super.request(map);
    }

    @Override
    public final void hanler(JSONObject response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 37145, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(response);
        // JSONObject.NULL.equals also returns true for a Java null, so this test and the one on
        // jsonArray act as null checks.
        if(JSONObject.NULL.equals(response)) {
            return;
        }
        JSONArray jsonArray = response.optJSONArray("ret");
        JSONObject jsonObject;
        if (!JSONObject.NULL.equals(jsonArray) && jsonArray.optJSONObject(0) != null) {
            jsonObject = jsonArray.optJSONObject(0);
            pageName = jsonObject.optString("page_name", "");
            JSONObject content = jsonObject.optJSONObject("content");
            JSONArray value = content == null ? null : content.optJSONArray("value");
            // A missing content object or an empty value array leaves h5Url unchanged, while
            // pageName is still updated.
            if(value != null && value.optJSONObject(0) != null) {
                h5Url = value.optJSONObject(0).optString("h5_url");
            }
        }
    }

}
