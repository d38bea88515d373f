/*
 * Requests a page of live broadcasts and parses the reply into cards plus a FeedPage built by hand
 * from the data object. The caller's params are merged into the request after the fixed keys.
 * Results are read through getLiveList and getPageInfo, and both are null until a reply with data
 * arrives.
 */
package com.dangdang.discovery.biz.richdiscovery.request;

import android.content.Context;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.discovery.biz.richdiscovery.card.BaseCard;
import com.dangdang.discovery.biz.richdiscovery.card.FeedPage;
import com.dangdang.discovery.biz.richdiscovery.adapter2.FloorParser2;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 直播列表
 */

public final class LiveListRequest extends ApiRequest
{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until a reply contains a non-empty liveList. An empty or missing array leaves it at its
     * earlier value.
     */
    private List<BaseCard> liveList;
    private FeedPage pageInfo;

    private Map<String, String> params;

    public LiveListRequest(Context mContext, Map<String, String> params)
    {
        super(mContext);

        this.params = params;

    }

    @Override
    public void request(Map<String, String> headers)
    {
        // Robust hot-patch hook: a patch that handles this method replaces the body below.
        if (PatchProxy.proxy(new Object[]
                { headers }, this, changeQuickRedirect, false, 28117, new Class[]
                { Map.class }, Void.TYPE).isSupported)
        {
            return;
        }

        // The fixed keys go in first and params after, so a caller key named a or c replaces them.
        // All of this is in place before the base call runs.
        headers.put("a", "live_list");
        headers.put("c", "faxian");

        headers.putAll(params);

        super.request(headers);
    }

    @Override
    public void hanler(JSONObject json)
    {
        if (PatchProxy.proxy(new Object[]
                { json }, this, changeQuickRedirect, false, 28118, new Class[]
                { JSONObject.class }, Void.TYPE).isSupported)
        {
            return;
        }
        super.hanler(json);
        // The null check on the reply runs only after the base handler has already received it.
        if (CommonUtils.isNullJson(json))
            return;

        JSONObject dataJson = json.optJSONObject("data");

        if (!CommonUtils.isNullJson(dataJson))
        {
            // The page info comes from flat fields rather than a nested object. currentPage
            // becomes pageIndex, and lastPage inverts hasNextPage: true gives "0", while false or
            // absent gives "1".
            pageInfo = new FeedPage();
            pageInfo.pageIndex = dataJson.optString("currentPage");
            pageInfo.lastPage = dataJson.optBoolean("hasNextPage") ? "0" : "1";

            JSONArray liveListArr = dataJson.optJSONArray("liveList");
            if (!CommonUtils.isEmptyJsonArray(liveListArr))
            {
                int size = liveListArr.length();
                // Cards the parser returns as null are dropped, so the list can be shorter than
                // the array.
                liveList = new ArrayList<BaseCard>();
                for (int i = 0; i < size; i++)
                {
                    JSONObject json2 = liveListArr.optJSONObject(i);
                    BaseCard card = FloorParser2.parseFloor(json2,mContext);
                    if (card != null)
                    {
                        liveList.add(card);
                    }
                }
            }
        }

    }

    @Override
    public String getMockUrl()
    {
        return "/dangdu/liveList";
    }

    @Override
    public String getGatewayUrl(Map<String, String> headers)
    {
        return "/jcomment/faxian/live-list?";
    }

    /**
     * 获取直播列表
     *
     * @return
     */
    public List<BaseCard> getLiveList()
    {
        return liveList;
    }

    /**
     * 翻页信息
     *
     * @return
     */
    public FeedPage getPageInfo()
    {
        return pageInfo;
    }

}
