/*
 * Requests the editable floor info for the my-dang-dang area and turns the response's
 * expand_modules and collect_modules arrays into two lists of AgileBaseInfo. The caller runs the
 * request and, after hanler has parsed the JSON, reads the lists through the getters. Each list is
 * null until a non-empty array for it arrives.
 */
package com.dangdang.buy2.agilemydang.floor;

import android.content.Context;

import com.dangdang.buy2.agilemydang.model.AgileBaseInfo;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EditableFloorRequest extends ApiRequest {

    public static ChangeQuickRedirect patchRedirect;

    public EditableFloorRequest(Context context) {
        super(context);
    }

    private List<AgileBaseInfo> expandModules;
    private List<AgileBaseInfo> collectModules;

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 6479, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);
        // The controller and action keys are added after the base request has filled the map, so
        // they overwrite any c or a it put there.
        params.put("c", "my-dang-dang");
        params.put("a", "editable-floor-info");
    }

    @Override
    public final void hanler(JSONObject jsonObj) {
        if (PatchProxy.proxy(new Object[]{jsonObj}, this, patchRedirect, false, 6480, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jsonObj);
        JSONArray expandItems = jsonObj.optJSONArray("expand_modules");
        // An empty or missing array leaves the field unchanged, so the getter keeps returning null
        // or the list from an earlier response.
        if (!isNullJSONArray(expandItems)) {
            // 1 marks expand modules
            expandModules = parseModules(expandItems, 1);
        }

        JSONArray collectItems = jsonObj.optJSONArray("collect_modules");
        if (!isNullJSONArray(collectItems)) {
            // 2 marks collect modules
            collectModules = parseModules(collectItems, 2);
        }
    }

    /**
     * Builds one entry per non-null object and tags each with pos in index; missing strings become
     * empty. Example: an array of three objects with the middle one null yields a list of two,
     * both with index set to pos.
     */
    private List<AgileBaseInfo> parseModules(JSONArray items, int pos) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{items, pos}, this, patchRedirect, false, 6481, new Class[]{JSONArray.class, Integer.TYPE}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        List<AgileBaseInfo> infos = new ArrayList<>();
        int count = items.length();
        for (int i = 0; i < count; i++) {
            JSONObject item = items.optJSONObject(i);
            if (isNullJSONObject(item)) {
                continue;
            }
            AgileBaseInfo info = new AgileBaseInfo();
            info.index = pos;
            info.link = item.optString("icon", "");
            info.desc = item.optString("enname", "");
            info.subtitle = item.optString("title", "");
            infos.add(info);
        }
        return infos;
    }

    public final List<AgileBaseInfo> getCollectModules() {
        return collectModules;
    }

    public final List<AgileBaseInfo> getExpandModules() {
        return expandModules;
    }
}
