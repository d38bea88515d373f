/*
 * Loads a mix-page configuration for a page id and pulls out the icon suspension component as a
 * FloorModule. request sends the page id and the province read at construction. hanler scans the
 * "ret" array for the first entry identified as "guan_icon_suspension", and parseConf builds the
 * module's section from "conf" and its image items from "value". getSuspension returns the result,
 * which stays null until a matching entry with content is found.
 */
package com.dangdang.buy2.index.modules;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.index.model.FloorInfo;
import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.buy2.index.model.FloorModule;
import com.dangdang.buy2.index.model.ImageItem2;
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

public class IconSuspensionRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String pageId;
    private FloorModule suspension;
    private String address;

    public IconSuspensionRequest(Context ctx, String pageId) {
        super(ctx);
        this.pageId = pageId;
        // The province is read once here, so a later change does not affect requests made by this
        // instance.
        address = ProvinceStore.getProvinceOrDefault(ctx);
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 16586, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);
        params.put("action", "mix_data");
        params.put("sourcePage", "mixpage");
        params.put("page_id", pageId);
        // A null or empty address sends no address parameter; the single-argument
        // URLEncoder.encode uses the platform default charset.
        if (!TextUtils.isEmpty(address))
            params.put("address", URLEncoder.encode(address));
    }

    @Override
    public void hanler(JSONObject json) {
        if(PatchProxy.proxy(new Object[]{json},this,changeQuickRedirect,false,16587,new Class[]{JSONObject.class},Void.TYPE).isSupported){
            return;
        }
        super.hanler(json);
        JSONArray ret = json.optJSONArray("ret");
        if (isNullJson(ret))
            return;
        // Stops at the first matching entry and returns even when that entry has no content, so
        // later matches are never examined.
        for (int i = 0, size = ret.length(); i < size;i++) {
            JSONObject conf = ret.optJSONObject(i);
            if(isNullJson(conf))
                continue;
            String id = conf.optString("component_identification");
            if (!"guan_icon_suspension".equals(id))
                continue;
            parseConf(conf);
            return;
        }
    }
    private void parseConf(JSONObject conf){
        if(PatchProxy.proxy(new Object[]{conf},this,changeQuickRedirect,false,16588,new Class[]{JSONObject.class},Void.TYPE).isSupported){
            return;
        }
        JSONObject content = conf.optJSONObject("content");
        if (isNullJson(content))
            return;
        // Created only once content is an object; otherwise suspension keeps its previous value.
        suspension = new FloorModule();
        suspension.section = parseFloorInfo(content.optJSONObject("conf"));
        suspension.items = parseItems(content.optJSONArray("value"));
    }

    private FloorInfo parseFloorInfo(JSONObject conf) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{conf}, this, changeQuickRedirect, false, 16589, new Class[]{JSONObject.class}, FloorInfo.class);
        if (result.isSupported) {
            return (FloorInfo) result.result;
        }
        FloorInfo info = FloorInfo.parse(conf);
        info.address = address;
        // Joins the floor id with the unencoded address, for example floorIdentification "a1" and
        // address "x" give "floor=a1-0#address=x".
        info.extraUrl = "floor=" + info.floorIdentification + "-0#" + "address=" + address;
        return info;
    }

    private List<FloorItem> parseItems(JSONArray array){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{array}, this, changeQuickRedirect, false, 16590, new Class[]{JSONArray.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        } else if (isNullJson(array)) {
            return null;
        } else {
            List<FloorItem> items = new ArrayList();
            if (isNullJson(array)) {
                return items;
            } else {
                int i = 0;

                for(int size = array.length(); i < size; ++i) {
                    JSONObject subitem = array.optJSONObject(i);
                    if(!isNullJson(subitem)) {
                        // Each non-null entry becomes an ImageItem2 that fills itself from that
                        // entry.
                        FloorItem bean = new ImageItem2();
                        bean.parseJson(subitem);
                        items.add(bean);
                    }
                }
                return items;
            }
        }
    }

    public final FloorModule getSuspension() {
        return this.suspension;
    }

    @Override
    public String getGatewayUrl(Map<String, String> map) {
        return "/mixservice/gateway/mix_data?";
    }

}
