/*
 * Loads the data for every floor of one channel page from the mix_data gateway, filling in place
 * the Floor objects held by the given FloorInfo. request sends the page's identifying values from
 * that FloorInfo, the stored province, a not-logged-in marker and any extras. hanler reads conf
 * for a cold version id, then for each floor looks up its name in ret, attaches a header and a
 * list of components built by HomeComponentFactory, and finally lets the floor parse its raw
 * object. The caller reads the filled floors back through getPageConfig.
 */
package com.dangdang.buy2.home.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.home.component.Floor;
import com.dangdang.buy2.home.component.FloorHeader;
import com.dangdang.buy2.home.component.FloorInfo;
import com.dangdang.buy2.home.component2.HomeComponent;
import com.dangdang.buy2.home.factory.HomeComponentFactory;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.helper.LocationPrefs;
import com.dangdang.helper.LoginHelper;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 频道首页其他楼层数据的请求
 */
public final class MixDataRequest extends ApiRequest {

    public static ChangeQuickRedirect changeQuickRedirect;
    private FloorInfo pageConfig;
    private String address;
    /**
     * Set from conf whenever a reply has one, even if ret is missing; otherwise it keeps its
     * previous value.
     */
    private String coldVersionId;
    private Map<String, String> extraParams;

    public MixDataRequest(Context context, FloorInfo pageConfig) {
        super(context);
        this.pageConfig = pageConfig;
        // The province is read once here, so a location change after construction reaches neither
        // request nor the floor headers.
        address = LocationPrefs.getProvinceOrDefault(context);
    }

    @Override
    public String getGatewayUrl(Map<String, String> params) {
        return "/mixservice/gate/mix_data?";
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 11890, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);
        // 如果没有登录态，要传此字段。
        if (!LoginHelper.isLoggedIn(mContext)) {
            params.put("person_on", "0");
        }
        params.put("action", "mix_data");
        if (!TextUtils.isEmpty(address)) {
            params.put("address", URLEncoder.encode(address));
        }
        // 频道的信息
        if (pageConfig != null) {
            // page_id is sent whenever pageConfig exists, even if title is empty; oapi and
            // cust_relevent are sent only when non-empty.
            params.put("page_id", pageConfig.title);
            if (!TextUtils.isEmpty(pageConfig.moreLink)) {
                params.put("oapi", pageConfig.moreLink);
            }
            if (!TextUtils.isEmpty(pageConfig.moreText)) {
                params.put("cust_relevent", pageConfig.moreText);
            }
        }
        // 其他的非公用的参数
        if (extraParams != null && !extraParams.isEmpty()) {
            // Added last, so an extra with the same key replaces action, address, page_id or any
            // other value set above.
            params.putAll(extraParams);
        }
    }

    @Override
    public void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 11891, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        // 解析conf中的cold_version_id
        JSONObject confObj = json.optJSONObject("conf");
        if (!isNullJson(confObj)) {
            coldVersionId = confObj.optString("cold_version_id");
        }
        JSONObject retObj = json.optJSONObject("ret");
        if (PatchProxy.proxy(new Object[]{retObj}, this, changeQuickRedirect, false, 11892, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            // A supported proxy call here stops handling before any floor is filled.
            return;
        }
        if (isNullJson(retObj)) {
            return;
        }
        // Without a page config or floors there is nothing to fill; coldVersionId from above is
        // still kept.
        if (pageConfig == null) {
            return;
        }
        if (ListUtils.isEmpty(pageConfig.floors)) {
            return;
        }
        // 这里要给楼层对象根据地址信息和服务器返回数据，对相关对象做出赋值操作。
        for (Floor floor : pageConfig.floors) {
            // Each floor's name is the key of its own object inside ret; a floor with no entry
            // keeps its earlier header and items.
            JSONObject value = retObj.optJSONObject(floor.getName());
            if (isNullJson(value)) {// json没值
                continue;
            }
            JSONObject floorConf = value.optJSONObject("conf");
            FloorHeader header = parseHeader(floorConf);
            floor.setFloorHeader(header);
            // The floor index decides which data model the factory creates for every item, and the
            // floor address becomes each item's module name.
            int index = floor.getIndex();
            String address = floor.getAddress();
            JSONArray jarray = value.optJSONArray("value");
            List<HomeComponent> components = parseComponents(index, address, jarray);
            floor.setItems(components);
            // The floor parses its raw object last, after its header and items have been set.
            floor.parse(value);
        }
    }

    private FloorHeader parseHeader(JSONObject json) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 11894, new Class[]{JSONObject.class}, FloorHeader.class);
        if (proxyResult.isSupported) {
            return (FloorHeader) proxyResult.result;
        }
        FloorHeader header = null;
        if (!isNullJson(json)) {
            header = new FloorHeader();
            // Uses the province field, not the floor's own address, and sets it before parse runs.
            header.setAddress(address);
            header.parse(json);
        }
        return header;
    }

    /**
     * 创建组件并且调用组件的解析实现
     */
    private List<HomeComponent> parseComponents(int index, String address, JSONArray jsonArray) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{index, address, jsonArray}, this, changeQuickRedirect, false, 11893, new Class[]{Integer.TYPE, String.class, JSONArray.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        // Null for a null-like array. Items keep their 1-based position in the raw array: if entry
        // 0 is not an object, entry 1 gets index 2, and entries the factory rejects still use up a
        // position.
        List<HomeComponent> components = null;
        if (!isNullJson(jsonArray)) {
            components = new ArrayList<>();
            int len = jsonArray.length();
            for (int j = 0; j < len; j++) {
                JSONObject item = jsonArray.optJSONObject(j);
                if (isNullJson(item)) {
                    continue;
                }
                HomeComponent component = HomeComponentFactory.createDataModel(index);
                if (component != null) {
                    component.setModuleName(address);
                    component.setIndex(j + 1);// 当前的项数
                    component.parseJson(item);
                    components.add(component);
                }
            }
        }
        return components;
    }

    public void setExtraParams(Map<String, String> extraParams) {
        this.extraParams = extraParams;
    }

    public String getColdVersionId() {
        return coldVersionId;
    }

    public FloorInfo getPageConfig() {
        return pageConfig;
    }

}
