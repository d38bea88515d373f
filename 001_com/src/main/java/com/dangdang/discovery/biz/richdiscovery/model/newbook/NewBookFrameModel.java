/*
 * Describes one floor of the new-book board. onParse reads its id, name and type from JSON and
 * marks it as needing a network load. getViewType turns the floorType string into a numeric view
 * type. The inherited viewType field doubles as a cache: getViewType writes it for known types and
 * returns it unchanged for any other.
 */
package com.dangdang.discovery.biz.richdiscovery.model.newbook;

import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONObject;

/**
 * Description :新书黑板报的模块
 * 暂时兼容楼层和模块
 * PackageName : com.dangdang.discovery.biz.richdiscovery.model.newbook
 */
public class NewBookFrameModel extends BaseNewBookModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String floorId;

    public String floorName;

    public String floorType;

    private boolean needNetwork;

    @Override
    public void onParse(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 32639, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if (jsonObject.has("floorId")) {
            floorId = jsonObject.optString("floorId");
        }
        if (jsonObject.has("floorName")) {
            floorName = jsonObject.optString("floorName");
        }
        if (jsonObject.has("floorType")) {
            floorType = jsonObject.optString("floorType");
        }
        // needNetwork becomes true on every parse, whether or not any key was present; only
        // setNeedNetwork can clear it.
        setNeedNetwork(true);
    }


    @Override
    public int getViewType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32640, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // When StringUtils.isEmpty accepts floorType, -101 is returned and viewType is left as it
        // was.
        if (StringUtils.isEmpty(floorType)) {
            return -101;
        }
        // Example: book-news sets viewType to 4 and returns 4, while an unlisted string such as
        // book-other falls through and returns the previous viewType.
        switch (floorType) {
            case "book-calendar":
                //新书时间日历
                viewType = 2;
                break;
            case "book-slider":
                //轮播
                viewType = 1;
                break;
            case "book-live":
                //直播
                viewType = 3;
                break;
            case "book-news":
                //资讯
                viewType = 4;
                break;
            case "book-advance":
                //新书预告
                viewType = 5;
                break;
            case "book-recommend":
                //内容推荐
                viewType = 6;
                break;
            case "book-feed":
                //信息流
                viewType = 7;
                break;
        }
        return viewType;
    }

    public boolean isNeedNetwork() {
        return needNetwork;
    }

    public void setNeedNetwork(boolean needNetwork) {
        this.needNetwork = needNetwork;
    }
}
