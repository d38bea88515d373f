/*
 * Loads the mix-page configuration for a page id and pulls out the "guan_live_suspension"
 * component as a FloorModule whose items are IdTitle entries. request adds the page id and the
 * province. hanler stops at the first matching "ret" entry and passes it to parseConf, which fills
 * the section from "conf" and the items from "value". getSuspension returns null until a matching
 * entry with content has been handled.
 */
package com.dangdang.buy2.index.modules;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.index.model.FloorInfo;
import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.buy2.index.model.FloorModule;
import com.dangdang.buy2.index.component.IdTitle;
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

public final class LiveSuspensionRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String pageId;
    private FloorModule suspension;
    private String address;

    public LiveSuspensionRequest(Context ctx, String pageId) {
        super(ctx);
        this.pageId = pageId;
        // Read once at construction, so every request from this instance sends the same province.
        address = ProvinceStore.getProvinceOrDefault(ctx);
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[] { params }, this, changeQuickRedirect, false, 16591, new Class[] { Map.class }, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);
        params.put("action", "mix_data");
        params.put("sourcePage", "mixpage");
        params.put("page_id", pageId);
        // A null or empty address is omitted; otherwise it is encoded with the platform default
        // charset.
        if (!TextUtils.isEmpty(address))
            params.put("address", URLEncoder.encode(address));
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[] { json }, this, changeQuickRedirect, false, 16592, new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        JSONArray ret = json.optJSONArray("ret");
        if (isNullJson(ret))
            return;
        int i = 0;
        // The first matching entry ends the scan, even when its content turns out to be missing.
        for (int size = ret.length(); i < size; i++) {
            JSONObject conf = ret.optJSONObject(i);
            if (isNullJson(conf))
                continue;
            String id = conf.optString("component_identification");
            if (!"guan_live_suspension".equals(id))
                continue;
            parseConf(conf);
            return;
        }
    }

    private void parseConf(JSONObject conf) {
        if (PatchProxy.proxy(new Object[] { conf }, this, changeQuickRedirect, false, 16593, new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
            return;
        }
        JSONObject content = conf.optJSONObject("content");
        if (isNullJson(content))
            return;
        // Replaced whenever a matching entry with content is parsed, so a later response on the
        // same instance overwrites the earlier module.
        suspension = new FloorModule();
        suspension.section = parseFloorInfo(content.optJSONObject("conf"));
        suspension.items = parseItems(content.optJSONArray("value"));
    }

    private FloorInfo parseFloorInfo(JSONObject conf) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { conf }, this, changeQuickRedirect, false, 16594, new Class[] { JSONObject.class }, FloorInfo.class);
        if (result.isSupported) {
            return (FloorInfo) result.result;
        }
        FloorInfo info = FloorInfo.parse(conf);
        info.address = address;
        // For example, floorIdentification "L" and address "x" give "floor=L-0#address=x".
        info.extraUrl = "floor=" + info.floorIdentification + "-0#" + "address=" + address;
        return info;
    }

    private List<FloorItem> parseItems(JSONArray array) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { array }, this, changeQuickRedirect, false, 16595, new Class[] { JSONArray.class }, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }

        // A null array yields null items, while an array of only null entries yields an empty
        // list.
        if (isNullJson(array)) {
            return null;
        }
        List<FloorItem> items = new ArrayList<FloorItem>();
        FloorItem bean = null;
        int i = 0;
        for (int size = array.length(); i < size; ++i) {
            JSONObject subitem = array.optJSONObject(i);
            if (!isNullJson(subitem)) {
                // Each non-null entry becomes an IdTitle that parses itself from that entry.
                bean = new IdTitle();
                bean.parseJson(subitem);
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
