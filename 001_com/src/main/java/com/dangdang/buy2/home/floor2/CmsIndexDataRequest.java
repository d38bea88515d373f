/*
 * Fetches the content of the floors that a HomeBannerInfo describes and writes it back into that
 * object's BaseFloor components. request sends the page's floor id, its optional oApi and
 * custRelevent values, the login flag and the encoded province. hanler hands the "data" object to
 * parseFloor, which uses each floor's title as the key to its content. For each floor found,
 * parseFloor sets a PitConfig header and builds items through HomeItemFactory. Errors are logged
 * afterwards. Results are read through getPageInfo, which returns the same object the constructor
 * received, now filled in.
 */
package com.dangdang.buy2.home.floor2;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.home.adapter2.HomeItemFactory;
import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.buy2.home.pit.HomeBannerInfo;
import com.dangdang.buy2.home.pit.PitConfig;
import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.helper.LoginHelper;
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

/**
 * 楼层数据请求
 */
public final class CmsIndexDataRequest extends ApiRequest2 {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The province from ProvinceStore, read once at construction. It is sent with the request and
     * copied into every floor header.
     */
    private final String address;
    /**
     * Supplies the request parameters and also receives the parsed floors. A null pageInfo sends
     * no page keys and parses nothing.
     */
    private final HomeBannerInfo pageInfo;
    private Map<String, String> extraParams;

    public CmsIndexDataRequest(Context context, HomeBannerInfo pageInfo) {
        super(context);
        this.pageInfo = pageInfo;
        address = ProvinceStore.getProvinceOrDefault(context);
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 14364, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);

        params.put("action", "indexData");
        // "1" when LoginHelper reports a logged-in user, otherwise "0".
        params.put("person_on", LoginHelper.isLogin(mContext) ? "1" : "0");
        if (!TextUtils.isEmpty(address)) {
            // URL-encoded, so a province name with non-ASCII characters travels as a
            // percent-escaped string.
            params.put("address", URLEncoder.encode(address));
        }

        if (pageInfo != null) {
            // Sent unconditionally while pageInfo exists. oApi and custRelevent follow only when
            // non-empty.
            params.put("pageFloorId", pageInfo.pageId);

            if (!StringUtils.isEmpty(pageInfo.oapi)) {
                params.put("oApi", pageInfo.oapi);
            }

            if (!StringUtils.isEmpty(pageInfo.custRelevent)) {
                params.put("custRelevent", pageInfo.custRelevent);
            }
        }

        // Extras go in last and override any key written above.
        if (extraParams != null && !extraParams.isEmpty()) {
            params.putAll(extraParams);
        }
    }

    /**
     * {
     * "data":{}
     * }
     */
    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 14365, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        JSONObject data = json.optJSONObject("data");
        if (!isNullJson(data)) {
            // Floors are only updated when "data" is present.
            parseFloor(data);
        }
        // Runs whether or not "data" was present, so a missing payload is still logged.
        printErrorInfo(data);
    }

    /**
     * 解析楼层
     *
     * @param jsData 数据
     */
    private void parseFloor(JSONObject jsData) {
        if (PatchProxy.proxy(new Object[]{jsData}, this, patchRedirect, false, 14366, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }

        // Without components there are no keys to look up, so nothing is parsed.
        if (pageInfo == null || ListUtils.isEmpty(pageInfo.components)) {
            return;
        }
        //遍历楼层
        for (BaseFloor mFloor : pageInfo.components) {
            // The title holds the componentId set by CmsHomeDataRequest, which is the key of this
            // floor in "data". Floors with no matching object keep their previous header and
            // items.
            JSONObject jsFloor = jsData.optJSONObject(mFloor.getTitle());
            if (!isNullJson(jsFloor)) {
                JSONObject jsConf = jsFloor.optJSONObject("conf");
                PitConfig floorHeader = parseHeaderInfo(jsConf);
                // The header is set before setItems, so getHeaderText is read with this response's
                // header in place. handleJson on the whole floor object runs last.
                mFloor.setHeaderInfo(floorHeader);
                mFloor.setItems(buildFloorItems(mFloor.getViewType(), mFloor.getHeaderText(), jsFloor.optJSONArray("pitContent")));
                mFloor.handleJson(jsFloor);
            }
        }
    }

    /**
     * 上报楼层数据错误
     *
     * @param jsData 数据
     */
    private void printErrorInfo(JSONObject jsData) {
        if (PatchProxy.proxy(new Object[]{jsData}, this, patchRedirect, false, 14369, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // Logs when the base request reports a non-zero error code, or when "data" is missing even
        // though the code is 0.
        if (getErrorCode() != 0 || isNullJson(jsData)) {
            String errorInfo = "errorCode:" + getErrorCode() + ",errorMsg:" + getErrorMsg();
            AppLogger.log(mContext, "HomeFloorDataError", errorInfo);
        }
    }

    /**
     * 解析楼层配置
     *
     * @param jsConf 组件配置
     */
    private PitConfig parseHeaderInfo(JSONObject jsConf) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsConf}, this, patchRedirect, false, 14368, new Class[]{JSONObject.class}, PitConfig.class);
        if (result.isSupported) {
            return (PitConfig) result.result;
        }
        if (isNullJson(jsConf)) {
            return null;
        }
        PitConfig floorHeader = new PitConfig();
        // The address is set before handleJson, so the address is already there while the
        // configuration is parsed.
        floorHeader.setAddress(address);
        floorHeader.handleJson(jsConf);
        return floorHeader;
    }

    /**
     * 构造具体对象数据
     *
     * @param viewType 样式类型
     * @param name     名称
     */
    private List<BaseHomeItem> buildFloorItems(int viewType, String name, JSONArray jsValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewType, name, jsValue}, this, patchRedirect, false, 14367, new Class[]{Integer.TYPE, String.class, JSONArray.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // A missing "pitContent" gives the floor null items rather than an empty list.
        if (isNullJson(jsValue)) {
            return null;
        }
        List<BaseHomeItem> items = new ArrayList<>();
        int categoryNum = jsValue.length();
        for (int i = 0; i < categoryNum; i++) {
            JSONObject itemJson = jsValue.optJSONObject(i);
            if (isNullJson(itemJson)) {
                continue;
            }
            // Every item in one floor is created for the floor's own view type. A null from the
            // factory drops that entry.
            BaseHomeItem classifyItem = HomeItemFactory.createItem(viewType);
            if (classifyItem != null) {
                classifyItem.setName(name);
                // Positions are 1-based and follow the raw array index, so skipped entries leave
                // gaps: the array [a, null, b] gives positions 1 and 3.
                classifyItem.setPosition(i + 1);
                classifyItem.handleJson(itemJson);
                items.add(classifyItem);
            }
        }
        return items;
    }

    public final void setExtraParams(Map<String, String> extraParams) {
        this.extraParams = extraParams;
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        return "/jmapi/cms/indexData?";
    }

    /**
     * Returns the constructor's object, which parseFloor has filled with headers and items.
     */
    public final HomeBannerInfo getPageInfo() {
        return pageInfo;
    }

}
