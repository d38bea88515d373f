/*
 * Requests the recommended feed for the discovery tab and parses the reply into a page descriptor
 * and a list of cards. The request carries the first article's id when known, a
 * promotion-atmosphere flag when that app switch is on, and any caller params last. Cards come
 * from the tab-aware parser with the tab name "recommend", and action-list cards with fewer than
 * four actions are dropped.
 */
package com.dangdang.discovery.biz.richdiscovery.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.core.utils.AppSwitches;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.discovery.biz.richdiscovery.card.ActionListCard;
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
 * 推荐列表
 */

public final class RecommendListRequest extends ApiRequest
{
    public static ChangeQuickRedirect changeQuickRedirect;
    private Map<String, String> params;
    /**
     * Sent only when non-empty, so null or "" leaves the key out of the request.
     */
    private String firstArticleId;
    private FeedPage pageInfo;
    private List<BaseCard> contentList;

    public RecommendListRequest(Context mContext, Map<String, String> params, String firstArticleId)
    {
        super(mContext);

        this.params = params;
        this.firstArticleId = firstArticleId;
    }

    @Override
    public void request(Map<String, String> headers)
    {
        // Robust hot-patch hook: a patch that handles this method replaces the body below.
        if (PatchProxy.proxy(new Object[]
                { headers }, this, changeQuickRedirect, false, 28121, new Class[]
                { Map.class }, Void.TYPE).isSupported)
        {
            return;
        }
        super.request(headers);
        headers.put("a", "find-recommend-list");
        headers.put("c", "faxian");

        if(!TextUtils.isEmpty(firstArticleId))
        {
            headers.put("firstArticleId", firstArticleId);

        }
        // The flag is sent only while the switch is on; otherwise the key is left out rather than
        // sent as "0".
        if (AppSwitches.isHotPromotionAtmosphere())
        {
            headers.put("isPromoAtmosphere", "1");
        }

        // Caller params go in last, so they replace any key above, including firstArticleId and
        // isPromoAtmosphere.
        if(params != null )
        {
            headers.putAll(params);
        }
    }

    @Override
    public void hanler(JSONObject json)
    {
        if (PatchProxy.proxy(new Object[]
                { json }, this, changeQuickRedirect, false, 28122, new Class[]
                { JSONObject.class }, Void.TYPE).isSupported)
        {
            return;
        }

        // The base hanler is not called here. A missing data object leaves pageInfo and
        // contentList as they were.
        JSONObject dataJson = json.optJSONObject("data");

        if (!CommonUtils.isNullJson(dataJson))
        {
            JSONObject pageInfoJson = dataJson.optJSONObject("pageInfo");

            if (!CommonUtils.isNullJson(pageInfoJson))
            {
                pageInfo = new FeedPage();
                pageInfo.fromJson(pageInfoJson);
            }

            JSONArray itemList = dataJson.optJSONArray("contentList");

            if (!CommonUtils.isEmptyJsonArray(itemList))
            {
                int size = itemList.length();

                // The list is rebuilt for each reply that has items, so it holds only the latest
                // reply's cards, not an accumulation.
                contentList = new ArrayList<BaseCard>();
                for (int i = 0; i < size; i++)
                {
                    JSONObject json2 = itemList.optJSONObject(i);
                    BaseCard card = FloorParser2.parseFloorForTab(json2,mContext,"recommend");

                    if (card != null)
                    {
                        if (card instanceof ActionListCard) //最新动态按钮少于四个时不展示
                        {
                            ActionListCard cardAction = (ActionListCard) card;
                            // A card needs at least four actions to be kept: three actions drop it
                            // and four keep it. A null action list also drops the card.
                            if (cardAction.actions != null && cardAction.actions.size() > 3)
                                contentList.add(card);
                        }
                        else
                            contentList.add(card);
                    }
                }
            }
        }
    }

    public FeedPage getPageInfo()
    {
        return pageInfo;
    }

    public List<BaseCard> getContentList()
    {
        return contentList;
    }


}
