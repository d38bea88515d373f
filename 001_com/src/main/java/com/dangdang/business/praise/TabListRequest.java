/*
 * Asks the "faxian" controller for the category tabs of one type, in a single page of up to 1000
 * entries, and parses the response's "data" object with Gson into TopSearchTabModel. The main tabs
 * and the sub-tab map built by the model's transform are stored in fields, and callers read them
 * through the getters once the request has completed.
 */
package com.dangdang.business.praise;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.dangdang.business.model.TopSearchTabInfo;
import com.dangdang.business.model.TopSearchTabModel;
import com.dangdang.request.ApiRequest2;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The hot-search screens' tab list (the request of discovery's TopSearchTabLoader, parsed into the
 * business models): the main tabs, and each main tab's sub-tabs keyed by its unique id.
 */
public final class TabListRequest extends ApiRequest2 {
    private final int type;
    /**
     * Starts empty rather than null, so a caller that reads before a response arrives gets an
     * empty map.
     */
    private ArrayMap<String, List<TopSearchTabInfo>> tabsByCid = new ArrayMap<String, List<TopSearchTabInfo>>();
    private List<TopSearchTabInfo> tabInfos = new ArrayList<TopSearchTabInfo>();

    public TabListRequest(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public final void request(Map<String, String> params) {
        params.put("c", "faxian");
        params.put("a", "user-common-category");
        params.put("type", type + "");
        params.put("page", "1");
        // Page 1 with a size of 1000 is meant to bring the whole list in one response; no later
        // page is ever requested.
        params.put("pageSize", "1000");
        params.put("tabPath", "01");
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject json) {
        super.hanler(json);
        JSONObject data = json.optJSONObject("data");
        // A response without a "data" object leaves both fields as they were, either the initial
        // empty collections or the tabs from an earlier response.
        if (data == null) {
            return;
        }
        TopSearchTabModel model = new Gson().fromJson(data.toString(), TopSearchTabModel.class);
        // Both fields are replaced from the same parsed model, so the sub-tab map and the main tab
        // list always come from one response.
        tabsByCid = model.transform();
        tabInfos = model.mMainTabs;
    }

    public final ArrayMap<String, List<TopSearchTabInfo>> getTabsByCid() {
        return tabsByCid;
    }

    public final List<TopSearchTabInfo> getTabInfos() {
        return tabInfos;
    }
}
