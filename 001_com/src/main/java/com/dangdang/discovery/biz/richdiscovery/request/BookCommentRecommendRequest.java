/*
 * Loads a page of recommended book comments as a list of cards for a feed, merging in
 * caller-supplied parameters when the request is built. The handler first parses "pageInfo" into a
 * FeedPage, then the optional "combineEnter" card, which is put at the head of the list only on
 * page "1". Last, it parses each "commentList" entry through FloorParser2.
 */
package com.dangdang.discovery.biz.richdiscovery.request;

import android.content.Context;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.discovery.biz.richdiscovery.adapter2.FloorParser2;
import com.dangdang.discovery.biz.richdiscovery.card.BaseCard;
import com.dangdang.discovery.biz.richdiscovery.card.CombineCard;
import com.dangdang.discovery.biz.richdiscovery.card.FeedPage;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BookCommentRecommendRequest extends ApiRequest {

	public static ChangeQuickRedirect changeQuickRedirect;
	private Map<String, String> extraParams;
	private CombineCard combineEnter;
	private List<BaseCard> comments;
	private FeedPage pageInfo;

	public BookCommentRecommendRequest(Context context, Map<String, String> params) {
		super(context);
		this.extraParams = params;
	}

	@Override
	public final void request(Map<String, String> paramsMap) {
		if (PatchProxy.proxy(new Object[] { paramsMap }, this, changeQuickRedirect, false, 28034, new Class[] { Map.class }, Void.TYPE).isSupported) {
			return;
		}
		super.request(paramsMap);
		paramsMap.put("a", "book-comment-recommend-list");
		paramsMap.put("c", "faxian");

		// Extra parameters are added last, so a caller key such as "a" or "c" replaces the value
		// set above.
		if (extraParams != null)
			paramsMap.putAll(extraParams);
	}

	@Override
	public final void hanler(JSONObject jsobj) {
		if (PatchProxy.proxy(new Object[] { jsobj }, this, changeQuickRedirect, false, 28035, new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
			return;
		}
		JSONObject data = jsobj.optJSONObject("data");
		if (CommonUtils.isNullJson(data))
			return;

		// Page info is parsed before the combine entry because the first-page check below reads
		// pageInfo.pageIndex.
		JSONObject pageInfoObj = data.optJSONObject("pageInfo");
		if (!CommonUtils.isNullJson(pageInfoObj)) {
			pageInfo = new FeedPage();
			pageInfo.fromJson(pageInfoObj);
		}

		JSONObject entryFloorObj = data.optJSONObject("combineEnter");
		if (!CommonUtils.isNullJson(entryFloorObj)) {
			combineEnter = new CombineCard();
			combineEnter.fromJson(entryFloorObj);
			// the combine entry heads the list on the first page only
			if (pageInfo != null && pageInfo.pageIndex.equals("1")) {
				comments = new ArrayList<BaseCard>();
				comments.add(combineEnter);
			}
		}

		JSONArray commentsArray = data.optJSONArray("commentList");
		if (CommonUtils.isEmptyJsonArray(commentsArray))
			return;

		int length = commentsArray.length();

		// The list may already hold the combine entry and is created here only when it does not
		// exist, so the comments follow that card.
		if (comments == null)
			comments = new ArrayList<BaseCard>();
		for (int i = 0; i < length; i++) {
			JSONObject jsObj = commentsArray.optJSONObject(i);
			BaseCard card = FloorParser2.parseFloor(jsObj, mContext);
			// Entries for which FloorParser2 returns null are dropped: ten entries with two nulls
			// give eight cards, or nine on page one with a combine entry.
			if (card != null)
				comments.add(card);
		}
	}

	public final FeedPage getPageInfo() {
		return pageInfo;
	}

	public final List<BaseCard> getComments() {
		return comments;
	}

	@Override
	public final String getGatewayUrl(Map<String, String> paramsMap) {
		return "/jcomment/faxian/book-comment-recommend-list?";
	}

	@Override
	public final String getMockUrl() {
		return "/faxian/recommend_comment_list";
	}
}
