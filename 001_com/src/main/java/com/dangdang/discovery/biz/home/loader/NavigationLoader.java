/*
 * Requests the discovery page's navigation header and turns each entry of the reply's "data" array
 * into a NavigationInfo with a name, a link URL and a word colour. request adds the fixed
 * controller and action names after the base parameters. hanler fills the list, which
 * getNavigations returns.
 */
package com.dangdang.discovery.biz.home.loader;

import android.content.Context;

import com.dangdang.discovery.biz.home.model2.NavigationInfo;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NavigationLoader extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until a reply holds a non-empty "data" array; a later empty reply leaves the previous
     * list as it was.
     */
    private List<NavigationInfo> navigations;

    public NavigationLoader(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> vals) {
        if (PatchProxy.proxy(new Object[]{vals}, this, changeQuickRedirect, false, 26814, new Class[]{Map.class}, void.class).isSupported) {
            return;
        }
        // The base parameters are written first, so "c" and "a" here take precedence over any of
        // the same names.
        super.request(vals);
        vals.put("c", "faxian");
        vals.put("a", "navigation-head");
    }

    @Override
    public final void hanler(final JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 26815, new Class[]{JSONObject.class}, void.class).isSupported) {
            return;
        }
        super.hanler(json);
        JSONArray versions = json.optJSONArray("data");
        if (versions == null || versions.length() == 0) {
            return;
        }
        navigations = new ArrayList<NavigationInfo>();
        NavigationInfo navigationInfo;
        int len = versions.length();
        JSONObject obj;
        for (int i = 0; i < len; i++) {
            obj = versions.optJSONObject(i);
            // Null and JSON-null entries are dropped, so the list can be shorter than the array.
            if (obj == null || JSONObject.NULL.equals(obj)) {
                continue;
            }
            navigationInfo = new NavigationInfo();
            navigationInfo.name = obj.optString("name");
            navigationInfo.linUrl = obj.optString("link_url");
            navigationInfo.wordColor = obj.optString("word_color");
            navigations.add(navigationInfo);
        }
    }

    public final List<NavigationInfo> getNavigations() {
        return navigations;
    }
}
