/*
 * Fetches the home page layout: which floors exist and which component each floor uses, plus the
 * top area and the floating icon. hanler builds a PitModuleData, fills its entries from data.value
 * through parseEntries, and fills homeInfo and subInfo from data.jointData through parseHomeInfo.
 * Each component's componentId is stored as its title. CmsIndexDataRequest later uses that title
 * as the key to find the floor's content, so this request's result feeds that one.
 */
package com.dangdang.buy2.home.floor2;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.home.adapter2.HomeItemFactory;
import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.buy2.home.pit.HomeBannerInfo;
import com.dangdang.buy2.home.pit.PitFloor;
import com.dangdang.buy2.home.pit.PitHomeModel;
import com.dangdang.buy2.home.pit.PitModuleData;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CmsHomeDataRequest extends ApiRequest2 {
    public static ChangeQuickRedirect patchRedirect;
    private Map<String, String> extraParams;
    /**
     * Optional; sent as "page_id" only when non-empty.
     */
    private String pageId;
    /**
     * Null until a response with a "data" object arrives; getHomeData returns it as built here.
     */
    private PitModuleData homeData;

    public CmsHomeDataRequest(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 14370, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);

        params.put("action", "homeData");

        // An empty or null pageId leaves "page_id" out of the request.
        if (!TextUtils.isEmpty(pageId)) {
            params.put("page_id", pageId);
        }

        // Merged after "action" and "page_id", so an extra with either key overrides them.
        if (extraParams != null && !extraParams.isEmpty()) {
            params.putAll(extraParams);
        }
    }

    /**
     * 解析数据
     * {
     * "data":{
     * "jointData":{
     * "home-suspension-icon":{},
     * "home-top-area":{}
     * },
     * "value":[
     * {"oapi":"","pageFloorid":"","custRelevent":"","componentInfo":[]}
     * ]
     * }
     * }
     */
    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 14371, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        JSONObject ret = json.optJSONObject("data");
        if (!isNullJson(ret)) {
            // homeData must exist before parseHomeInfo runs, because that method only attaches the
            // top area and icon to a non-null homeData.
            homeData = new PitModuleData();
            // When data.value is missing, entries is set to null rather than an empty list.
            homeData.entries = parseEntries(ret.optJSONArray("value"));
            parseHomeInfo(ret.optJSONObject("jointData"));
        }
    }

    /**
     * 解析entries
     */
    private List<HomeBannerInfo> parseEntries(JSONArray jsValue) {
        // A PatchProxy result, when supported, is returned in place of this parsing.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsValue}, this, patchRedirect, false, 14372, new Class[]{JSONArray.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        if (isNullJson(jsValue)) {
            return null;
        }
        List<HomeBannerInfo> homeBannerInfos = new ArrayList<>();
        int length = jsValue.length();
        for (int i = 0; i < length; i++) {
            JSONObject item = jsValue.optJSONObject(i);
            if (!isNullJson(item)) {
                HomeBannerInfo homeBannerInfo = new HomeBannerInfo();
                homeBannerInfo.oapi = item.optString("oapi");
                homeBannerInfo.pageId = item.optString("pageFloorid");
                homeBannerInfo.custRelevent = item.optString("custRelevent");//个性化参数
                //解析组件数据
                homeBannerInfo.components = parseComponents(item.optJSONArray("componentInfo"));
                // Entries whose component list ListUtils.isEmpty reports (no array, or no
                // recognised component) are dropped. For example, three value objects where one
                // has only unknown component names yield two entries.
                if (!ListUtils.isEmpty(homeBannerInfo.components)) {
                    homeBannerInfos.add(homeBannerInfo);
                }
            }
        }
        return homeBannerInfos;
    }

    /**
     * 解析组件
     *
     * @param jsValue 组件集合
     */
    private List<BaseFloor> parseComponents(JSONArray jsValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsValue}, this, patchRedirect, false, 14373, new Class[]{JSONArray.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        if (isNullJson(jsValue)) {
            return null;
        }

        List<BaseFloor> components = new ArrayList<>();
        int length = jsValue.length();
        for (int i = 0; i < length; i++) {
            JSONObject item = jsValue.optJSONObject(i);
            if (!isNullJson(item)) {
                String componentName = item.optString("componentName");//组件名称
                // HomeItemFactory.createRow picks the floor type from the component name. Names it
                // returns null for are skipped.
                BaseFloor component = HomeItemFactory.createRow(componentName);
                if (component != null) {
                    // The name goes into the subtitle and the componentId into the title.
                    // CmsIndexDataRequest.parseFloor reads the title as the JSON key for this
                    // floor's content.
                    component.setSubTitle(componentName);
                    component.setTitle(item.optString("componentId"));
                    components.add(component);
                }
            }
        }
        return components;
    }

    /**
     * 解析信息
     *
     * @param jointData 顶部区域及悬浮图标数据
     */
    private void parseHomeInfo(JSONObject jointData) {
        if (PatchProxy.proxy(new Object[]{jointData}, this, patchRedirect, false, 14374, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isNullJson(jointData)) {
            return;
        }
        //顶部
        JSONObject jsTop = jointData.optJSONObject("home-top-area");
        // The top area is parsed by PitHomeModel and stored as homeInfo. If it is absent, homeInfo
        // is left untouched.
        if (!isNullJson(jsTop)) {
            PitHomeModel topInfo = new PitHomeModel();
            topInfo.handleJson(jsTop);
            if (homeData != null) {
                homeData.homeInfo = topInfo;
            }
        }

        //悬浮图标
        JSONObject jsBuyCart = jointData.optJSONObject("home-suspension-icon");
        // The floating icon is parsed by PitFloor into subInfo. Either block can be absent without
        // affecting the other.
        if (!isNullJson(jsBuyCart)) {
            PitFloor buyCartHomeModel = new PitFloor();
            buyCartHomeModel.handleJson(jsBuyCart);
            if (homeData != null) {
                homeData.subInfo = buyCartHomeModel;
            }
        }


    }

    public final void setExtraParams(Map<String, String> extraParams) {
        this.extraParams = extraParams;
    }

    public final void setPageId(String pageId) {
        this.pageId = pageId;
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        // The path is fixed; params are not consulted.
        return "/jmapi/cms/homeData?";
    }

    public final PitModuleData getHomeData() {
        return homeData;
    }
}
