/*
 * Builds the comment-list API request for one article page and parses its JSON reply into
 * DetailStatus objects, each with nested ItemStatus replies. The constructor stores the article
 * id, page and page size, request() turns them into query parameters before handing off to
 * ApiRequest, and hanler() fills the pageInfo and comments fields from the response. Read
 * getComments() and getPageInfo() only after hanler() has run; until then both return null.
 */
package com.dangdang.discovery.biz.richdiscovery.request;

import android.content.Context;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.discovery.biz.richdiscovery.model.detail.DetailStatus;
import com.dangdang.discovery.biz.richdiscovery.model.detail.ItemStatus;
import com.dangdang.discovery.biz.richdiscovery.card.FeedPage;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CommentListRequest extends ApiRequest
{
	/**
	 * Static hook consulted at the top of request() and hanler(); when PatchProxy reports the call
	 * as supported, the method returns without running its own body.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Stays null until a response contains at least one comment, and is replaced with a new list
	 * on each such response.
	 */
	private List<DetailStatus> comments;
    /**
     * Holds the comment being built inside the parsing loop, so after hanler() it still refers to
     * the last parsed comment.
     */
    private DetailStatus currentItem;
	private String articleId;
	private String page;
	private String pageSize;
    private FeedPage pageInfo;
    
	/**
	 * Arguments are, in order, the article id, the page number and the page size, kept as strings
	 * and sent unchanged.
	 */
	public CommentListRequest(final Context paramContext, final String paramString1, final String paramString2, final String paramString3)
	{
		super(paramContext);
        this.articleId = paramString1;
        this.page = paramString2;
        this.pageSize = paramString3;
	}
	
	@Override
	public final void request(final Map<String, String> paramMap)
	{
        if (PatchProxy.proxy(new Object[] { paramMap }, this, changeQuickRedirect, false, 28073, new Class[] { Map.class }, Void.TYPE).isSupported)
            return;
		// The page, page size and article id come from the constructor; the other five parameters
		// are the same on every call.
		paramMap.put("page", page);
		paramMap.put("pageSize", pageSize);
		paramMap.put("a", "comment-list-app");
		paramMap.put("c", "feedlist");
		paramMap.put("article_id", articleId);
		paramMap.put("hasReplyList", "1");
		paramMap.put("result_format", "1");
		super.request(paramMap);
	}
	
	@Override
	public final void hanler(final JSONObject paramJSONObject)
	{
        if (PatchProxy.proxy(new Object[] { paramJSONObject }, this, changeQuickRedirect, false, 28074, new Class[] { JSONObject.class }, Void.TYPE).isSupported)
            return;
		// Without a data object nothing is parsed, and comments and pageInfo keep whatever they
		// held before.
		final JSONObject jsondata = paramJSONObject.optJSONObject("data");
		if (jsondata != null)
		{
			final JSONObject opt = jsondata.optJSONObject("pageInfo");
            if (opt != null)
            {
                this.pageInfo = new FeedPage();
                // The empty-string defaults keep pageIndex non-null, so the equals check in the
                // loop cannot throw even when the key is missing.
                this.pageInfo.pageIndex = opt.optString("pageIndex", "");
                this.pageInfo.pageSize = opt.optString("pageSize", "");
                this.pageInfo.lastPage = opt.optString("isLastPage", "");
            }
            final JSONArray commentList = jsondata.optJSONArray("commentList");
			// An absent or empty commentList leaves comments unchanged rather than clearing it.
			if (commentList != null && commentList.length() > 0)
			{
				final int length = commentList.length();
				this.comments = new ArrayList<DetailStatus>();
				for (int i = 0; i < length; ++i)
				{
                    final JSONObject optJSONObject2 = commentList.optJSONObject(i);
                    this.currentItem = new DetailStatus();
                    // Comment attributes are stored in DetailStatus fields whose names differ from
                    // the JSON keys; for example, the commenter's name goes into subtitle and the
                    // text into content-like icon, so readers must use this mapping.
                    this.currentItem.name = optJSONObject2.optString("commentId");
                    this.currentItem.title = optJSONObject2.optString("observerHeadUrl");
                    this.currentItem.subtitle = optJSONObject2.optString("observerName");
                    this.currentItem.icon = optJSONObject2.optString("observerContent");
                    this.currentItem.url = optJSONObject2.optString("observerTime");
                    this.currentItem.tag = optJSONObject2.optString("observerId");
                    this.currentItem.category = optJSONObject2.optString("observerJumpUrl");
                    this.currentItem.countText = optJSONObject2.optString("praiseCount");
                    this.currentItem.state = optJSONObject2.optString("isPraised");
                    this.currentItem.label = optJSONObject2.optString("isReply");
                    this.currentItem.summary = optJSONObject2.optString("originalObserverName");
                    this.currentItem.brand = optJSONObject2.optString("originalObserverJumpUrl");
                    this.currentItem.price = optJSONObject2.optString("originalObserverId");
                    this.currentItem.originalPrice = optJSONObject2.optString("moreCommentJumpUrl");
                    // Runs only after every field is assigned, so applyState sees the complete
                    // comment.
                    this.currentItem.applyState(mContext);
                    // the first comment of the first page gets 0, all others 8
					if (pageInfo != null && pageInfo.pageIndex.equals("1"))
                    {
                        final DetailStatus currentItem = this.currentItem;
                        int sortOrder;
                        // With pageIndex "1" and three comments the orders are 0, 8, 8; on page
                        // "2" or with no pageInfo all three get 8.
                        if (i == 0)
                            sortOrder = 0;
                        else
                            sortOrder = 8;
                        currentItem.sortOrder = sortOrder;
                    } else
                    {
                        currentItem.sortOrder = 8;
                    }
                    final JSONArray optJSONArray2 = optJSONObject2.optJSONArray("replyList");
					// Replies are attached only when replyList is present and non-empty; otherwise
					// items is not assigned here.
					if (!CommonUtils.isEmptyJsonArray(optJSONArray2))
					{
                        currentItem.items = new ArrayList<ItemStatus>();
						for (int j = 0; j < optJSONArray2.length(); ++j)
						{
                            final JSONObject optJSONObject3 = optJSONArray2.optJSONObject(j);
                            final com.dangdang.discovery.biz.richdiscovery.model.detail.ItemStatus itemStatus = new ItemStatus();
                            itemStatus.headUrl = optJSONObject3.optString("replyHeadUrl");
                            itemStatus.name = optJSONObject3.optString("replyName");
                            itemStatus.content = optJSONObject3.optString("replyContent");
                            // Unlike the comment's isPraised, which is kept as a string in state,
                            // a reply's praise flag is read as a boolean and is false when
                            // missing.
                            itemStatus.praised = optJSONObject3.optBoolean("isPraised");
                            itemStatus.praiseCount = optJSONObject3.optString("praiseCount");
                            itemStatus.time = optJSONObject3.optString("replyTime");
                            itemStatus.replyerId = optJSONObject3.optString("replyerId");
                            itemStatus.jumpUrl = optJSONObject3.optString("replyerJumpUrl");
                            itemStatus.toReplyerName = optJSONObject3.optString("toReplyerName");
                            itemStatus.applyState(mContext);
                            currentItem.items.add(itemStatus);
						}
					}
                    // Comments keep their order from the response.
                    this.comments.add(currentItem);
				}
			}
		}
	}
	
	public final List<DetailStatus> getComments()
	{
		return this.comments;
	}

    /**
     * Null when no response has been parsed or the response had no pageInfo object.
     */
    public final FeedPage getPageInfo()
    {
        return this.pageInfo;
    }
}
