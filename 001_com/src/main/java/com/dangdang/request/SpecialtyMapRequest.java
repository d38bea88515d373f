/*
 * Loads a CMS page by id with the list_cms_info action and flattens its entries. hanler reads the
 * page name, then walks content.value and collects every item of each contents array into
 * SpecialtyMapInfo records. getMapInfos returns those records, and getPageName returns the name.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.SpecialtyMapInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SpecialtyMapRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String pageId;
    /**
     * Empty until a reply is handled; optString also sets it to empty when page_name is missing.
     */
    private String pageName = "";
    /**
     * Null until a non-empty value array is found, so callers of getMapInfos must allow for null.
     * Each such reply replaces it with a new list.
     */
    private List<SpecialtyMapInfo> specialtyMapInfos;

    public SpecialtyMapRequest(Context context, String pageId) {
        super(context);
        this.pageId = pageId;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (!PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 32955, new Class[]{Map.class}, Void.TYPE).isSupported) {
            super.request(params);
            params.put("action", "list_cms_info");
            params.put("pageid", this.pageId);
            params.put("img_size", "h");
        }
    }

    @Override
    public final void hanler(JSONObject jsonObject) {
        if (!PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 32956, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            JSONObject contentJsonObject;
            super.hanler(jsonObject);
            // Only the first element of ret is read; any further elements are ignored.
            JSONArray retJsonArray = jsonObject.optJSONArray("ret");
            if (retJsonArray != null && retJsonArray.length() != 0) {
                JSONObject retJsonObj = retJsonArray.optJSONObject(0);
                if (retJsonObj != null && !JSONObject.NULL.equals(retJsonObj)) {
                    this.pageName = retJsonObj.optString("page_name");
                    // The same variable first holds the content object and is then reused below
                    // for each item of contents.
                    contentJsonObject = retJsonObj.optJSONObject("content");
                    if (contentJsonObject != null && !JSONObject.NULL.equals(contentJsonObject)) {
                        JSONArray valueJsonArray = contentJsonObject.optJSONArray("value");
                        if (valueJsonArray != null && valueJsonArray.length() > 0) {
                            this.specialtyMapInfos = new ArrayList();
                            int n = valueJsonArray.length();
                            // Walks the entries in order, so value
                            // [{contents:[a,b]},{contents:[c]}] yields records a, b, c. Value
                            // entries that are not objects or that lack contents add nothing.
                            for (int i = 0; i < n; i++) {
                                JSONObject keyJSONObject = valueJsonArray.optJSONObject(i);
                                if (!(keyJSONObject == null || JSONObject.NULL.equals(keyJSONObject))) {
                                    JSONArray keyJsonArray = keyJSONObject.optJSONArray("contents");
                                    if (keyJsonArray != null && keyJsonArray.length() > 0) {
                                        int n2 = keyJsonArray.length();
                                        for (int j = 0; j < n2; j++) {
                                            contentJsonObject = keyJsonArray.optJSONObject(j);
                                            // Items that are null or not objects are skipped. Each
                                            // kept item copies image, name, link and coordinates
                                            // as text, with empty strings for missing keys.
                                            if (contentJsonObject != null && !JSONObject.NULL.equals(contentJsonObject)) {
                                                SpecialtyMapInfo specialtyMapInfo = new SpecialtyMapInfo();
                                                specialtyMapInfo.imgUrl = contentJsonObject.optString("img_url");
                                                specialtyMapInfo.showName = contentJsonObject.optString("show_name");
                                                specialtyMapInfo.linkUrl = contentJsonObject.optString("link_url");
                                                specialtyMapInfo.coordinates = contentJsonObject.optString("coordinates");
                                                this.specialtyMapInfos.add(specialtyMapInfo);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public final List<SpecialtyMapInfo> getMapInfos() {
        // Returns the list itself, which is null when no handled reply had a non-empty value
        // array.
        return this.specialtyMapInfos;
    }

    public final String getPageName() {
        return this.pageName;
    }
}
