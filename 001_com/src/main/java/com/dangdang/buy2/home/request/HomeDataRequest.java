/*
 * Requests the home page layout from the home_data gateway and turns the reply into a FloorContent
 * plus an optional PromoGroup of top buttons. request adds the action, the page id and
 * caller-supplied extras to the shared parameter map. hanler reads the ret object, builds one
 * FloorInfo per page entry, each holding Floor objects made by HomeComponentFactory, and parses
 * conf into a label and share content. Callers read the results through getHomeData and
 * getTopButtons once a response has been handled.
 */
package com.dangdang.buy2.home.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.home.component.Floor;
import com.dangdang.buy2.home.component.FloorContent;
import com.dangdang.buy2.home.component.FloorExtra;
import com.dangdang.buy2.home.component.FloorInfo;
import com.dangdang.buy2.home.component.PromoGroup;
import com.dangdang.buy2.home.factory.HomeComponentFactory;
import com.dangdang.buy2.share.ShareContent;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 首页数据请求
 */
public final class HomeDataRequest extends ApiRequest {

    /**
     * Checked at the start of each method; when PatchProxy reports a call as supported, the method
     * returns early, or returns the proxy's result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String pageId;
    /**
     * Stays null until a response with a usable ret object is handled, and is replaced on each
     * such response.
     */
    private FloorContent homeData;
    private PromoGroup topButtons;
    private HomeComponentFactory componentFactory;
    /**
     * Set through setExtraParams; when it is null or empty, nothing extra is sent.
     */
    private Map<String, String> extraParams;

    public HomeDataRequest(Context context) {
        super(context);
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    @Override
    public String getGatewayUrl(Map<String, String> params) {
        // Fixed path ending in a question mark, independent of params; the query comes from the
        // map filled in request.
        return "/mixservice/gate/home_data?";
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 11895, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base parameters go in first, so the keys written below replace any base entry with
        // the same name.
        super.request(params);
        params.put("action", "home_data");
        // page_id is sent only when setPageId was given a non-empty value.
        if (!TextUtils.isEmpty(pageId)) {
            params.put("page_id", pageId);
        }
        if (extraParams != null && !extraParams.isEmpty()) {
            // putAll runs last, so an extra entry named action or page_id replaces the value set
            // above.
            params.putAll(extraParams);
        }
    }

    @Override
    public void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 11896, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        // Everything this request keeps lives under ret; if it is missing, homeData and topButtons
        // keep their earlier values, which are null on first use.
        JSONObject retObj = json.optJSONObject("ret");
        if (isNullJson(retObj)) {
            return;
        }
        // The factory must exist before parseFloorInfo runs, because parseComponents uses it for
        // every component entry.
        componentFactory = new HomeComponentFactory();
        homeData = new FloorContent();
        homeData.infos = parseFloorInfo(retObj.optJSONArray("value"));
        homeData.extra = parseFloorExtra(retObj.optJSONObject("conf"));
        JSONObject topBtnsObj = retObj.optJSONObject("top_btns");
        // A supported proxy call here ends handling before topButtons is set, so it keeps its
        // previous value.
        if (PatchProxy.proxy(new Object[]{topBtnsObj}, this, changeQuickRedirect, false, 11901, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // Top buttons are optional; without top_btns, the home data parsed above is still kept.
        if (isNullJson(topBtnsObj)) {
            return;
        }
        topButtons = new PromoGroup();
        topButtons.parseJson(topBtnsObj);
    }

    /**
     * 从服务器返回数据中解析出频道信息
     */
    private List<FloorInfo> parseFloorInfo(JSONArray jsonArray) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{jsonArray}, this, changeQuickRedirect, false, 11897, new Class[]{JSONArray.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        // Returns null, not an empty list, when the array is null-like; entries that are not
        // objects are skipped, so the list can be shorter than the array.
        List<FloorInfo> infoList = null;
        if (!isNullJson(jsonArray)) {
            infoList = new ArrayList<>();
            int len = jsonArray.length();
            for (int i = 0; i < len; i++) {
                JSONObject pageObj = jsonArray.optJSONObject(i);
                if (isNullJson(pageObj)) {
                    continue;
                }
                FloorInfo info = new FloorInfo();
                // These fields keep the raw oapi, page_id, cold_version_id and cust_relevent
                // values; MixDataRequest sends title, moreLink and moreText back as page_id, oapi
                // and cust_relevent when it loads this page's floors.
                info.moreLink = pageObj.optString("oapi");
                info.title = pageObj.optString("page_id");
                info.subtitle = pageObj.optString("cold_version_id");
                info.moreText = pageObj.optString("cust_relevent");
                JSONArray metaArray = pageObj.optJSONArray("component_identification");
                info.floors = parseComponents(metaArray);
                infoList.add(info);
            }
        }
        return infoList;
    }

    private List<Floor> parseComponents(JSONArray array) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{array}, this, changeQuickRedirect, false, 11898, new Class[]{JSONArray.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        // Null for a null-like array. Entries whose component_name the factory does not map to a
        // Floor are dropped, so three entries with one unknown name give a list of two.
        List<Floor> components = null;
        if (!isNullJson(array)) {
            components = new ArrayList<>();
            int len = array.length();
            for (int j = 0; j < len; j++) {
                JSONObject obj = array.optJSONObject(j);
                if (isNullJson(obj)) {
                    continue;
                }
                String compCode = obj.optString("component_name");
                Floor floor = componentFactory.createComponent(compCode);
                if (floor != null) {
                    floor.setTitle(compCode);
                    // map_id becomes the floor name, which MixDataRequest uses as the key into its
                    // ret object to find this floor's data.
                    floor.setName(obj.optString("map_id"));
                    components.add(floor);
                }
            }
        }
        return components;
    }

    private FloorExtra parseFloorExtra(JSONObject extraObj) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{extraObj}, this, changeQuickRedirect, false, 11899, new Class[]{JSONObject.class}, FloorExtra.class);
        if (proxyResult.isSupported) {
            return (FloorExtra) proxyResult.result;
        }
        // Null when conf is absent; the share config inside is itself null when share_info is
        // absent.
        FloorExtra extra = null;
        if (!isNullJson(extraObj)) {
            extra = new FloorExtra();
            extra.label = extraObj.optString("title");
            JSONObject shareObj = extraObj.optJSONObject("share_info");
            extra.config = parseShareInfo(shareObj);
        }
        return extra;
    }

    private ShareContent parseShareInfo(JSONObject wxObj) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{wxObj}, this, changeQuickRedirect, false, 11900, new Class[]{JSONObject.class}, ShareContent.class);
        if (proxyResult.isSupported) {
            return (ShareContent) proxyResult.result;
        }
        ShareContent content = null;
        if (!isNullJson(wxObj)) {
            content = new ShareContent();
            // The share link is stored in sourceName, and the icon, title and description go to
            // the other three fields.
            content.sourceName = wxObj.optString("share_url");
            content.imageUrl = wxObj.optString("share_icon");
            content.title = wxObj.optString("share_title");
            content.text = wxObj.optString("share_description");
        }
        return content;
    }

    public void setExtraParams(Map<String, String> extraParams) {
        this.extraParams = extraParams;
    }


    public FloorContent getHomeData() {
        return homeData;
    }

    public PromoGroup getTopButtons() {
        return topButtons;
    }

}
