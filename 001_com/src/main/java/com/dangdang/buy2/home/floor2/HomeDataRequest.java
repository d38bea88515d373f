/*
 * Fetches the home page structure from the mixservice gateway. hanler reads the "ret" object and
 * fills a PitModuleData with entries from "value" and title and share details from "conf".
 * "top_btns" is parsed into a separate PitHomeModel. Each entry's components get their map_id as
 * title, which MixDataRequest later uses as the key for that floor's content. getHomeData and
 * getTopButtons return whatever the last successful parse produced.
 */
package com.dangdang.buy2.home.floor2;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.buy2.home.adapter2.HomeItemFactory;
import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.buy2.home.pit.HomeBannerInfo;
import com.dangdang.buy2.home.pit.HomeTitleInfo;
import com.dangdang.buy2.home.pit.PitHomeModel;
import com.dangdang.buy2.home.pit.PitModuleData;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HomeDataRequest extends ApiRequest2 {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Sent as "page_id" only when non-empty.
     */
    private String pageId;
    private Map<String, String> extraParams;
    private PitModuleData homeData;
    /**
     * Kept outside homeData. It stays null when "top_btns" is absent.
     */
    private PitHomeModel topButtons;

    public HomeDataRequest(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 14355, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);

        // Extras added later in this method can replace this "action" value.
        params.put("action", "home_data");

        if (!TextUtils.isEmpty(pageId)) {
            params.put("page_id", pageId);
        }

        if (extraParams != null && !extraParams.isEmpty()) {
            params.putAll(extraParams);
        }
    }

    /**
     * 解析数据
     * {
     * "ret":{
     * "conf":{"title":"","share_info":{}},
     * "value":[{"page_id":"","cold_version_id":""}],
     * "top_btns":{}
     * }
     * }
     */
    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 14356, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        // This gateway nests its payload under "ret", not "data".
        JSONObject ret = json.optJSONObject("ret");
        if (!isNullJson(ret)) {
            homeData = new PitModuleData();
            // Entries, detail and top buttons are parsed independently. A missing part leaves only
            // its own field null.
            homeData.entries = parseEntries(ret.optJSONArray("value"));
            homeData.detail = parseDetailInfo(ret.optJSONObject("conf"));
            parseTopButtons(ret.optJSONObject("top_btns"));
        }
    }

    /**
     * 解析entries
     */
    private List<HomeBannerInfo> parseEntries(JSONArray jsValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsValue}, this, patchRedirect, false, 14357, new Class[]{JSONArray.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        if (isNullJson(jsValue)) {
            // No "value" array gives null entries, not an empty list.
            return null;
        }
        List<HomeBannerInfo> homeBannerInfos = new ArrayList<>();
        int length = jsValue.length();
        for (int i = 0; i < length; i++) {
            JSONObject item = jsValue.optJSONObject(i);
            if (!isNullJson(item)) {
                HomeBannerInfo homeBannerInfo = new HomeBannerInfo();
                homeBannerInfo.oapi = item.optString("oapi");
                // "page_id" fills pageId, which MixDataRequest sends back as its own "page_id"
                // parameter.
                homeBannerInfo.pageId = item.optString("page_id");
                homeBannerInfo.coldVersionId = item.optString("cold_version_id");
                homeBannerInfo.custRelevent = item.optString("cust_relevent");//个性化参数

                //解析组件数据
                homeBannerInfo.components = parseComponents(item.optJSONArray("component_identification"));
                homeBannerInfos.add(homeBannerInfo);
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
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsValue}, this, patchRedirect, false, 14358, new Class[]{JSONArray.class}, List.class);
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
                String componentName = item.optString("component_name");//组件名称
                // Component names the factory does not map to a floor yield null and are left out.
                BaseFloor component = HomeItemFactory.createRow(componentName);
                if (component != null) {
                    component.setSubTitle(componentName);
                    // "map_id" becomes the title. MixDataRequest.parseFloor looks up each floor's
                    // content in "ret" by this title.
                    component.setTitle(item.optString("map_id"));
                    components.add(component);
                }
            }
        }
        return components;
    }

    /**
     * 解析标题信息
     */
    private HomeTitleInfo parseDetailInfo(JSONObject json) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 14359, new Class[]{JSONObject.class}, HomeTitleInfo.class);
        if (result.isSupported) {
            return (HomeTitleInfo) result.result;
        }
        if (isNullJson(json)) {
            return null;
        }
        HomeTitleInfo info = new HomeTitleInfo();
        // A missing "title" gives optString's empty string.
        info.title = json.optString("title");
        //分享信息
        info.shareInfo = parseShareInfo(json.optJSONObject("share_info"));
        return info;
    }

    /**
     * 解析分享信息
     */
    private ShareInfo parseShareInfo(JSONObject json) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 14360, new Class[]{JSONObject.class}, ShareInfo.class);
        if (result.isSupported) {
            return (ShareInfo) result.result;
        }
        if (isNullJson(json)) {
            return null;
        }
        // Each missing share field becomes an empty string through optString.
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.shareUrl = json.optString("share_url");
        shareInfo.shareIcon = json.optString("share_icon");
        shareInfo.shareTitle = json.optString("share_title");
        shareInfo.shareDescription = json.optString("share_description");
        return shareInfo;
    }

    /**
     * 解析顶部按钮
     */
    private void parseTopButtons(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 14361, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isNullJson(json)) {
            return;
        }
        // Only replaced when "top_btns" exists, so an earlier value survives a response without
        // it.
        topButtons = new PitHomeModel();
        topButtons.handleJson(json);
    }

    public final void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public final void setExtraParams(Map<String, String> extraParams) {
        this.extraParams = extraParams;
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        // The path is fixed; params are not consulted.
        return "/mixservice/gate/home_data?";
    }

    public final PitModuleData getHomeData() {
        return homeData;
    }

    public final PitHomeModel getTopButtons() {
        return topButtons;
    }
}
