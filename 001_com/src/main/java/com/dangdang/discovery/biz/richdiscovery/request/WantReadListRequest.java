/*
 * Loads one page of the user's want-to-read books, mapping each one into an ArticleDetail whose
 * tags list collects the customer entries. The constructor seeds pageIndex and pageSize, and each
 * reply with pageInfo overwrites them. After setLoadMore, a request asks for the page after the
 * stored index. isLastPage and getWantReadList read what the latest reply left.
 */
package com.dangdang.discovery.biz.richdiscovery.request;

import android.content.Context;

import com.dangdang.discovery.biz.richdiscovery.model.ArticleDetail;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 想读列表
 */

public final class WantReadListRequest extends ApiRequest
{

	public static ChangeQuickRedirect changeQuickRedirect;

	private String pageIndex;

	private String pageSize;

	private boolean lastPage;

	private boolean loadMore;

	/**
	 * Cleared only when a reply carries a non-empty wantReadList, so an empty reply keeps the
	 * previous page.
	 */
	private List<ArticleDetail> wantReadList = new ArrayList<>();

	public WantReadListRequest(Context mContext, String pageIndex, String pageSize)
	{
		super(mContext);
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
	}

	@Override
	public void request(Map<String, String> headers)
	{
		// Robust hot-patch hook: a patch that handles this method replaces the body below.
		if (PatchProxy.proxy(new Object[]
		{ headers }, this, changeQuickRedirect, false, 28125, new Class[]
		{ Map.class }, Void.TYPE).isSupported)
		{
			return;
		}
		super.request(headers);
		headers.put("a", "attention-get-wantreads");
		headers.put("c", "faxian");
		// A stored pageIndex of "4" sends page "5". pageIndex must be numeric text here, or
		// Integer.valueOf throws NumberFormatException.
		if (loadMore)
		{
			int index = Integer.valueOf(pageIndex);
			headers.put("page", String.valueOf(++index));
		}
		else
			headers.put("page", pageIndex);
		headers.put("pageSize", pageSize);
	}

	public void setLoadMore()
	{
		loadMore = true;
	}

	@Override
	public void hanler(JSONObject json)
	{
		if (PatchProxy.proxy(new Object[]
		{ json }, this, changeQuickRedirect, false, 28126, new Class[]
		{ JSONObject.class }, Void.TYPE).isSupported)
		{
			return;
		}
		super.hanler(json);
		JSONObject data = json.optJSONObject("data");
		if (data == null)
			return;
		JSONObject pageInfo = data.optJSONObject("pageInfo");
		if (pageInfo != null)
		{
			pageIndex = pageInfo.optString("pageIndex");
			pageSize = pageInfo.optString("pageSize");
			// A missing isLastPage counts as not the last page.
			lastPage = pageInfo.optBoolean("isLastPage", false);
		}
		JSONArray wantReadItems = data.optJSONArray("wantReadList");
		if (wantReadItems == null || wantReadItems.length() <= 0)
			return;
		wantReadList.clear();
		for (int i = 0; i < wantReadItems.length(); i++)
		{
			JSONObject item = wantReadItems.optJSONObject(i);
			if (item == null)
				continue;
			ArticleDetail detail = new ArticleDetail();
			// Field mapping: cover holds wantReadProductId, author holds wantReadName, date holds
			// wantReadAuthor, title holds wantReadImage, summary holds wantReadJumpUrl, and source
			// holds wantReadNum.
			detail.cover = item.optString("wantReadProductId");
			detail.author = item.optString("wantReadName");
			detail.date = item.optString("wantReadAuthor");
			detail.title = item.optString("wantReadImage");
			detail.summary = item.optString("wantReadJumpUrl");
			detail.source = item.optString("wantReadNum");
			JSONArray wantReadCustomers = item.optJSONArray("wantReadCustomers");
			if (wantReadCustomers != null && wantReadCustomers.length() > 0)
			{
				for (int j = 0; j < wantReadCustomers.length(); j++)
				{
					try
					{
						// Customer entries are read as strings in array order. If an entry can't
						// be read, the stack trace is printed and tags is set to null.
						detail.tags.add(wantReadCustomers.getString(j));
					}
					catch (JSONException e)
					{
						e.printStackTrace();
						detail.tags = null;
					}
				}
			}
			wantReadList.add(detail);
		}
	}

	public boolean isLastPage()
	{
		return lastPage;
	}

	public List<ArticleDetail> getWantReadList()
	{
		return wantReadList;
	}

}
