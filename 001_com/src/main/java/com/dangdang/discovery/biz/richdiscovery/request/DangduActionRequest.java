/*
 * Loads a paged list of action content cards. request adds pageSize and pageIndex to the base
 * parameters. hanler turns data.pageInfo into a FeedPage and each entry of data.contentList into a
 * card through FloorParser2.parseFloor. The two getters expose these results, each null when the
 * response lacks that part.
 */
package com.dangdang.discovery.biz.richdiscovery.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.discovery.biz.richdiscovery.adapter2.FloorParser2;
import com.dangdang.discovery.biz.richdiscovery.card.BaseCard;
import com.dangdang.discovery.biz.richdiscovery.card.FeedPage;
import com.dangdang.request.ApiRequest;

/**
 * 功能：Action 查看更多
 */
public final class DangduActionRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 每页条数
     */
    private String pageSize;
    /**
     * 第几页
     */
    private String pageIndex;
    /** 当期页面信息 */
    private FeedPage pageInfo;
    /** 内容对象数组 */
    private List<BaseCard> contentList;

    /**
     * @param context, pageSize, pageIndex
     */
    public DangduActionRequest(Context context, String pageSize, String pageIndex) {
        super(context);
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
    }

    @Override
    public void request(Map<String, String> entityMap) {
        if (PatchProxy.proxy(new Object[]{entityMap}, (Object) this, changeQuickRedirect, false, 28060, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(entityMap);
        // Put after super.request, so these replace any pageSize or pageIndex entry the map
        // already holds.
        entityMap.put("pageSize", pageSize);
        entityMap.put("pageIndex", pageIndex);
    }

    @Override
    public void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, (Object) this, changeQuickRedirect, false, 28061, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jsonObject);

        JSONObject data = jsonObject.optJSONObject("data");
        if (!CommonUtils.isNullJson(data)) {
            JSONObject pageInfoJson = data.optJSONObject("pageInfo");
            if (!CommonUtils.isNullJson(pageInfoJson)) {
                pageInfo = new FeedPage();
                pageInfo.fromJson(pageInfoJson);
            }

            JSONArray contentArr = data.optJSONArray("contentList");
            if (!CommonUtils.isEmptyJsonArray(contentArr)) {
                int length = contentArr.length();

                // A new list is made each time a non-empty contentList arrives, so a second hanler
                // call replaces the earlier cards instead of adding to them. Null results from
                // parseFloor are skipped.
                contentList = new ArrayList<BaseCard>();
                BaseCard floor;
                for (int i = 0; i < length; i++) {
                    floor = FloorParser2.parseFloor(contentArr.optJSONObject(i), mContext);
                    if (floor != null)
                        contentList.add(floor);
                }
            }
        }
    }

    public FeedPage getPageInfo() {
        return pageInfo;
    }

    public List<BaseCard> getContentList() {
        return contentList;
    }

    @Override
    public String getGatewayUrl(Map<String, String> entityMap) {
        // Fixed path ending in '?'; entityMap is not read.
        return "/jcomment/faxian/dangdu-action?";
    }

    @Override
    public String getMockUrl() {
        return "/get/action";
    }
}
