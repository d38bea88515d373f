/*
 * Loads one page of book-comment combines, fifteen per page, and parses them into a list of
 * ArticleHeader items plus a PageInfo2. The response handler reads "data" and hands its
 * "combineList" array to parseCombineList, which creates the list and passes each element to
 * parseCombine. It then hands "pageInfo" to parsePageInfo. Results stay null when the matching
 * JSON part is absent or empty, so callers read getCombineList and getPageInfo only after the
 * response and must check for null.
 */
package com.dangdang.discovery.biz.richdiscovery.request;

import android.content.Context;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.discovery.biz.richdiscovery.model.ArticleHeader;
import com.dangdang.discovery.biz.richdiscovery.model.PageInfo2;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BookCommentCombinesRequest extends ApiRequest
{

    public static ChangeQuickRedirect changeQuickRedirect;
    private int pageIndex;
    private List<ArticleHeader> combineList;
    private PageInfo2 pageInfo;

    public BookCommentCombinesRequest(Context context, int pageIndex)
    {
        super(context);
        this.pageIndex = pageIndex;
    }

    @Override
    public final void request(Map<String, String> paramsMap)
    {
        if (PatchProxy.proxy(new Object[] { paramsMap }, this, changeQuickRedirect, false, 28038, new Class[] { Map.class }, Void.TYPE).isSupported)
        {
            return;
        }
        // The page parameters go into the map before super.request, so the base request sees them
        // alongside its own. The page size is fixed at 15 whatever the caller passes.
        paramsMap.put("pageIndex", String.valueOf(pageIndex));
        paramsMap.put("pageSize", "15");

        super.request(paramsMap);
    }

    @Override
    public final void hanler(JSONObject jsobj)
    {
        if (PatchProxy.proxy(new Object[] { jsobj }, this, changeQuickRedirect, false, 28039, new Class[] { JSONObject.class }, Void.TYPE).isSupported)
        {
            return;
        }
        // Unlike most of the other handlers here, this one does not call the base hanler; only the
        // two parse steps run.
        if (!CommonUtils.isNullJson(jsobj))
        {
            JSONObject data = jsobj.optJSONObject("data");
            if (!CommonUtils.isNullJson(data))
            {
                JSONArray array = data.optJSONArray("combineList");
                parseCombineList(array);
                JSONObject pageInfoObj = data.optJSONObject("pageInfo");
                parsePageInfo(pageInfoObj);
            }
        }
    }

    private void parsePageInfo(JSONObject jsobj)
    {
        if (PatchProxy.proxy(new Object[] { jsobj }, this, changeQuickRedirect, false, 28040, new Class[] { JSONObject.class }, Void.TYPE).isSupported)
        {
            return;
        }
        if (CommonUtils.isNullJson(jsobj))
        {
            return;
        }
        pageInfo = new PageInfo2();
        pageInfo.setCount(jsobj.optInt("isLastPage"));
        pageInfo.setPage(jsobj.optInt("pageIndex"));
        pageInfo.setTotal(jsobj.optInt("pageSize"));
    }

    private void parseCombineList(JSONArray array)
    {
        if (PatchProxy.proxy(new Object[] { array }, this, changeQuickRedirect, false, 28041, new Class[] { JSONArray.class }, Void.TYPE).isSupported)
        {
            return;
        }
        // The list is created only for a non-empty array, so an empty or missing combineList
        // leaves getCombineList null rather than empty. parseCombine relies on this step having
        // created the list first.
        if (!CommonUtils.isEmptyJsonArray(array))
        {
            combineList = new ArrayList<ArticleHeader>();
            for (int i = 0; i < array.length(); i++)
            {
                JSONObject obj = array.optJSONObject(i);
                parseCombine(obj);
            }
        }
    }

    private void parseCombine(JSONObject obj)
    {
        if (PatchProxy.proxy(new Object[] { obj }, this, changeQuickRedirect, false, 28042, new Class[] { JSONObject.class }, Void.TYPE).isSupported)
        {
            return;
        }
        // Null or JSON-null array entries are skipped, so the list can be shorter than the array:
        // three elements with one null yield two headers.
        if (CommonUtils.isNullJson(obj))
        {
            return;
        }

        ArticleHeader combine = new ArticleHeader();
        combine.setUrl(obj.optString("combineId"));
        combine.setContent(obj.optString("combineDes"));
        combine.setTitle(obj.optString("combineImageUrl"));
        combine.setLabel(obj.optString("combineJumpUrl"));
        combine.setSubtitle(obj.optString("combineName"));
        combineList.add(combine);
    }

    /**
     * Returns the same list the handler filled, so a caller that changes it changes this request's
     * result.
     */
    public final List<ArticleHeader> getCombineList()
    {
        return combineList;
    }

    public final PageInfo2 getPageInfo()
    {
        return pageInfo;
    }

    @Override
    public final String getGatewayUrl(Map<String, String> paramsMap)
    {
        return "/jcomment/faxian/book-comment-combines?";
    }

    @Override
    public final String getMockUrl()
    {
        return "/book/action";
    }
}
