/*
 * Sends the same mix-page request as the other suspension loaders but picks out the
 * "guan_keyword_search" component, whose items are created from the component id through
 * IndexHelper. request sends the page id and the province. hanler visits every "ret" entry and
 * hands each match to parseConf, which builds a FloorModule only while none exists yet. parseItems
 * stamps each item's type with the section's extraUrl, so every item carries the floor and address
 * string.
 */
package com.dangdang.buy2.index.modules;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.index.main.IndexHelper;
import com.dangdang.buy2.index.model.FloorInfo;
import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.buy2.index.model.FloorModule;
import com.dangdang.helper.ProvinceStore;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class KeywordSearchRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both are fixed at construction; the address is the province read once from ProvinceStore.
     */
    private final String pageId, address;
    private FloorModule suspension;

    public KeywordSearchRequest(Context ctx, String pageId) {
        super(ctx);
        this.pageId = pageId;
        address = ProvinceStore.getProvinceOrDefault(ctx);
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[] { params }, this, changeQuickRedirect, false, 16598, new Class[] { Map.class }, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);
        params.put("action", "mix_data");
        params.put("sourcePage", "mixpage");
        params.put("page_id", pageId);
        if (!TextUtils.isEmpty(address))
            params.put("address", URLEncoder.encode(address));
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[] { json }, this, changeQuickRedirect, false, 16599, new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        JSONArray ret = json.optJSONArray("ret");
        if (isNullJson(ret))
            return;
        // The loop keeps going after a match; a match with no content leaves suspension null, so a
        // later match can still fill it.
        for (int i = 0, size = ret.length(); i < size; i++) {
            JSONObject conf = ret.optJSONObject(i);
            if (isNullJson(conf))
                continue;
            String id = conf.optString("component_identification");
            if ("guan_keyword_search".equals(id))
                parseConf(conf, id);
        }
    }

    private void parseConf(JSONObject conf, String componentId) {
        if (PatchProxy.proxy(new Object[] { conf, componentId }, this, changeQuickRedirect, false, 16600, new Class[] { JSONObject.class, String.class }, Void.TYPE).isSupported) {
            return;
        }
        JSONObject content = conf.optJSONObject("content");
        if (isNullJson(content))
            return;
        // only the first matching component is kept
        if(suspension == null) {
            // suspension is never cleared, so handling a second response on the same instance
            // keeps the first result.
            suspension = new FloorModule();
            suspension.section = parseFloorInfo(content.optJSONObject("conf"));
            // section must already be assigned because its extraUrl is passed in as the type for
            // every item.
            suspension.items = parseItems(content.optJSONArray("value"), componentId, suspension.section.extraUrl);
        }
    }

    private FloorInfo parseFloorInfo(JSONObject conf) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { conf }, this, changeQuickRedirect, false, 16601, new Class[] { JSONObject.class }, FloorInfo.class);
        if (result.isSupported) {
            return (FloorInfo) result.result;
        }
        FloorInfo info = FloorInfo.parse(conf);
        info.address = address;
        // For example, floorIdentification "k2" and address "x" give "floor=k2-0#address=x"; the
        // address is used unencoded here.
        info.extraUrl = "floor=" + info.floorIdentification + "-0#" + "address=" + address;
        return info;
    }

    /**
     * The third argument is the section's extraUrl, which is copied into the type of every item.
     */
    private List<FloorItem> parseItems(JSONArray array, String componentId, String type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { array, componentId, type }, this, changeQuickRedirect, false, 16602, new Class[] { JSONArray.class, String.class, String.class }, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }

        // A null array gives null, while an array holding only null entries gives an empty list.
        if (isNullJson(array)) {
            return null;
        }
        List<FloorItem> items = new ArrayList<FloorItem>();
        FloorItem bean = null;
        int i = 0;
        for (int size = array.length(); i < size; ++i) {
            JSONObject subitem = array.optJSONObject(i);
            if (!isNullJson(subitem)) {
                // createFloorItem may return null for this component id; such entries are dropped
                // rather than added as null.
                bean = IndexHelper.createFloorItem(componentId);
                if(bean == null)
                    continue;
                bean.parseJson(subitem);
                // Set after parsing, so each kept item ends with the section's extraUrl as its
                // type.
                bean.type = type;
                items.add(bean);
            }
        }
        return items;
    }

    public final FloorModule getSuspension() {
        return suspension;
    }

    @Override
    public final String getGatewayUrl(Map<String, String> map) {
        return "/mixservice/gateway/mix_data?";
    }
}
