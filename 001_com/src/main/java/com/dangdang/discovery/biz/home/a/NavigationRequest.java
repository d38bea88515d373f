/*
 * Requests the navigation-head entries of the faxian controller and turns the reply's data array
 * into NavigationInfo objects, each holding a name, a link and a word colour. hanler builds a new
 * list only when the array exists and has entries. Otherwise getNavigations returns whatever an
 * earlier reply left, which is null before any non-empty reply.
 */
package com.dangdang.discovery.biz.home.a;

import android.content.Context;

import com.dangdang.discovery.biz.home.model.NavigationInfo;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Navigation request
 */
public final class NavigationRequest extends ApiRequest2 {

    public static ChangeQuickRedirect patchRedirect;

    private List<NavigationInfo> navigations;

    public NavigationRequest(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 31180, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);
        params.put("c", "faxian");
        params.put("a", "navigation-head");
    }

    @Override
    public final void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, patchRedirect, false, 31181, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jsonObject);

        JSONArray list = jsonObject.optJSONArray("data");
        if (list == null) {
            return;
        }
        if (list.length() == 0) {
            return;
        }
        // A fresh list for each non-empty reply, so entries from an earlier reply are not mixed
        // in.
        navigations = new ArrayList<>();
        for (int i = 0, size = list.length(); i < size; i++) {
            JSONObject item = list.optJSONObject(i);
            // Entries that are not JSON objects come back null from optJSONObject and are skipped,
            // so the list can be shorter than the array.
            if (item == null) {
                continue;
            }
            if (JSONObject.NULL.equals(item)) {
                continue;
            }

            NavigationInfo navigation = new NavigationInfo();
            // optString gives an empty string rather than null when a field is missing.
            navigation.name = item.optString("name");
            navigation.linUrl = item.optString("link_url");
            navigation.wordColor = item.optString("word_color");
            navigations.add(navigation);
        }

    }

    public final List<NavigationInfo> getNavigations() {
        return navigations;
    }
}
