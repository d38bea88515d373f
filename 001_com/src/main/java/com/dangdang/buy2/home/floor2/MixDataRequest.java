/*
 * Fetches the content of each floor of one home page entry and writes it into that entry's
 * BaseFloor components. request sends the entry's page_id and its optional oapi and cust_relevent
 * values, plus a login flag and the encoded province. hanler first reads cold_version_id from the
 * top-level "conf", then passes "ret" to parseFloor. parseFloor logs any error, looks up each
 * floor by its title, and builds a FloorHeader and items for it. Callers read the filled entry
 * back through getPageInfo and the version through getColdVersionId.
 */
package com.dangdang.buy2.home.floor2;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.home.adapter2.HomeItemFactory;
import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.buy2.home.pit.FloorHeader;
import com.dangdang.buy2.home.pit.HomeBannerInfo;
import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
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
 * 首页楼层数据请求
 */
public final class MixDataRequest extends ApiRequest2 {
    public static ChangeQuickRedirect patchRedirect;
    private String address;                 //地址
    /**
     * Stays null until a response with a top-level "conf" arrives.
     */
    private String coldVersionId;           //版本号
    private HomeBannerInfo pageInfo;        //组件信息
    private Map<String, String> extraParams;//请求参数

    public MixDataRequest(Context context, HomeBannerInfo pageInfo) {
        super(context);
        this.pageInfo = pageInfo;
        // The province is captured once at construction. It is reused for the parameter and for
        // every FloorHeader.
        address = ProvinceStore.getProvinceOrDefault(context);
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 14349, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);

        // "1" only when LoginHelper reports a logged-in user.
        params.put("person_on", LoginHelper.isLogin(mContext) ? "1" : "0");//是否为个性化请求
        params.put("action", "mix_data");
        if (!TextUtils.isEmpty(address)) params.put("address", URLEncoder.encode(address));

        if (pageInfo != null) {
            // pageId comes from the "page_id" that HomeDataRequest parsed for this entry.
            params.put("page_id", pageInfo.pageId);
            if (!TextUtils.isEmpty(pageInfo.oapi)) {
                params.put("oapi", pageInfo.oapi);
            }

            if (!TextUtils.isEmpty(pageInfo.custRelevent)) {
                params.put("cust_relevent", pageInfo.custRelevent);
            }
        }

        // Applied last, so an extra replaces any same-named key above.
        if (extraParams != null && !extraParams.isEmpty()) params.putAll(extraParams);

    }

    /**
     * {
     * "ret":{},
     * "conf":{"cold_version_id":""}
     * }
     */
    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 14350, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        // "conf" sits beside "ret" at the top level, not inside it.
        JSONObject jsConf = json.optJSONObject("conf");
        if (!isNullJson(jsConf)) {
            coldVersionId = jsConf.optString("cold_version_id");//获取版本号
        }

        JSONObject jsRet = json.optJSONObject("ret");
        // Called even when "ret" is absent, so parseFloor can log the failure.
        parseFloor(jsRet);

    }

    /**
     * 解析楼层
     *
     * @param jsRet 数据
     */
    private void parseFloor(JSONObject jsRet) {
        if (PatchProxy.proxy(new Object[]{jsRet}, this, patchRedirect, false, 14351, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }

        // Logging runs before the null check, so a missing "ret" is reported before parsing stops.
        printErrorInfo(jsRet);
        if (isNullJson(jsRet) || pageInfo == null || ListUtils.isEmpty(pageInfo.components)) {
            return;
        }

        int flows = pageInfo.components.size();
        for (int i = 0; i < flows; i++) {
            BaseFloor pitFloor = pageInfo.components.get(i);
            // The title holds the map_id set by HomeDataRequest. Floors absent from "ret" keep
            // their earlier state.
            JSONObject jsFloor = jsRet.optJSONObject(pitFloor.getTitle());
            if (!isNullJson(jsFloor)) {
                JSONObject jsConf = jsFloor.optJSONObject("conf");
                FloorHeader floorHeader = parseHeaderInfo(jsConf);
                // The header is set first, then the items from "value" are built using
                // getHeaderText. handleJson on the whole floor object comes last.
                pitFloor.setHeaderInfo(floorHeader);
                pitFloor.setItems(buildFloorItems(pitFloor.getViewType(), pitFloor.getHeaderText(), jsFloor.optJSONArray("value")));
                pitFloor.handleJson(jsFloor);
            }
        }
    }

    /**
     * 上报楼层数据错误
     *
     * @param jsRet 数据
     */
    private void printErrorInfo(JSONObject jsRet) {
        if (PatchProxy.proxy(new Object[]{jsRet}, this, patchRedirect, false, 14354, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // Fires on a non-zero error code, or on a missing "ret" even when the code is 0.
        if (getErrorCode() != 0 || isNullJson(jsRet)) {
            String errorInfo = "errorCode:" + getErrorCode() + ",errorMsg:" + getErrorMsg();
            AppLogger.log(mContext, "HomeFloorDataError", errorInfo);
        }
    }

    /**
     * 解析楼层配置
     *
     * @param jsConf 组件配置
     */
    private FloorHeader parseHeaderInfo(JSONObject jsConf) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsConf}, this, patchRedirect, false, 14353, new Class[]{JSONObject.class}, FloorHeader.class);
        if (result.isSupported) {
            return (FloorHeader) result.result;
        }
        if (isNullJson(jsConf)) {
            return null;
        }
        FloorHeader floorHeader = new FloorHeader();
        // The address is applied before handleJson parses the rest of the configuration.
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
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewType, name, jsValue}, this, patchRedirect, false, 14352, new Class[]{Integer.TYPE, String.class, JSONArray.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // A floor without a "value" array gets null items.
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
            BaseHomeItem classifyItem = HomeItemFactory.createItem(viewType);
            if (classifyItem != null) {
                classifyItem.setName(name);
                // Positions are 1-based and keep the raw array index. For example, [x, null, y]
                // yields positions 1 and 3.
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

    public final String getColdVersionId() {
        return coldVersionId;
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        return "/mixservice/gate/mix_data?";
    }

    /**
     * The same object passed to the constructor, now filled in by parseFloor.
     */
    public final HomeBannerInfo getPageInfo() {
        return pageInfo;
    }


}
