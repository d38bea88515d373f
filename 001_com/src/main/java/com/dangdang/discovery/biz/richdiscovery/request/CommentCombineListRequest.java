/*
 * Builds the request for a combined list of book comments in the discovery area and turns its JSON
 * reply into a page descriptor plus a list of parsed cards. The caller's extra parameters go into
 * the request map after the fixed action and controller keys. After hanler runs, getPageInfo and
 * getComments expose the results. Either one stays null when the reply lacks that part, so callers
 * must check before use.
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

public final class CommentCombineListRequest extends ApiRequest
{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Optional extra query parameters; null is allowed and adds nothing to the request.
     */
    private Map<String, String> extraParams;

    public CommentCombineListRequest(Context mContext, Map<String, String> extraParams)
    {
        super(mContext);
        this.extraParams = extraParams;
    }

    @Override
    public void request(Map<String, String> headers)
    {
        // Robust hot-patch hook: when an installed patch handles this method, the patch runs
        // instead and the body below is skipped.
        if (PatchProxy.proxy(new Object[]
                { headers }, this, changeQuickRedirect, false, 28029, new Class[]
                { Map.class }, Void.TYPE).isSupported)
        {
            return;
        }
        super.request(headers);

        // These keys are put after the base call, so they replace anything the base wrote under a
        // or c. extraParams are added last and can replace these in turn.
        headers.put("a", "book-comment-combine-list");
        headers.put("c", "faxian");

        if (extraParams != null)
        {
            headers.putAll(extraParams);
        }

    }

    /**
     * Both fields stay null until a reply supplies them. Each reply that has content replaces the
     * earlier value rather than merging with it.
     */
    private FeedPage pageInfo;
    private List<BaseCard> comments;

    @Override
    public void hanler(JSONObject json)
    {
        if (PatchProxy.proxy(new Object[]
                { json }, this, changeQuickRedirect, false, 28030, new Class[]
                { JSONObject.class }, Void.TYPE).isSupported)
        {
            return;
        }
        // A missing or empty data object ends handling and leaves earlier results untouched.
        JSONObject data = json.optJSONObject("data");
        if (CommonUtils.isNullJson(data))
            return;

        JSONObject pageInfoJson = data.optJSONObject("pageInfo");

        if (!CommonUtils.isNullJson(pageInfoJson))
        {
            pageInfo = new FeedPage();
            pageInfo.fromJson(pageInfoJson);
        }

        JSONArray commentsJSON = data.optJSONArray("commentList");

        if (!CommonUtils.isEmptyJsonArray(commentsJSON))
        {
            int size = commentsJSON.length();
            // A fresh list is made for each reply, and cards the parser returns as null are
            // skipped: 5 items with 1 unparsable leave 4 cards.
            comments = new ArrayList<BaseCard>();
            for (int i = 0; i < size; i++)
            {
                JSONObject json2 = commentsJSON.optJSONObject(i);
                BaseCard card = FloorParser2.parseFloor(json2,mContext);
                if (card != null)
                {
                    comments.add(card);
                }
            }
        }
    }

    public FeedPage getPageInfo()
    {
        return pageInfo;
    }

    public List<BaseCard> getComments()
    {
        return comments;
    }

    @Override
    public String getMockUrl()
    {
        return "/faxian/combine_list";
    }

    @Override
    public String getGatewayUrl(Map<String, String> headers)
    {
        return "/jcomment/faxian/book-comment-combine-list?";
    }

}
