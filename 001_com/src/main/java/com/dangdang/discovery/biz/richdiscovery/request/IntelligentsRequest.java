/*
 * Fetches one page of recommended experts and maps each JSON entry to a SupermanItem. Paging state
 * lives in the instance: the constructor seeds pageIndex and pageSize, and each handled reply
 * overwrites them from pageInfo. After setLoadMore, later request calls ask for the page after the
 * stored index. isLastPage and getIntelligents read what the latest reply left.
 */
package com.dangdang.discovery.biz.richdiscovery.request;

import android.content.Context;

import com.dangdang.discovery.biz.richdiscovery.model.SupermanItem;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class IntelligentsRequest extends ApiRequest
{

	public static ChangeQuickRedirect changeQuickRedirect;

	private String pageIndex;

	private String pageSize;

	private boolean lastPage;

	private boolean loadMore;

	/**
	 * This list is reused across replies and cleared only when a reply has a non-empty list, so an
	 * empty reply keeps the previous page's items.
	 */
	private List<SupermanItem> intelligents = new ArrayList<>();

	public IntelligentsRequest(Context mContext, String pageIndex, String pageSize)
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
		{ headers }, this, changeQuickRedirect, false, 28123, new Class[]
		{ Map.class }, Void.TYPE).isSupported)
		{
			return;
		}
		super.request(headers);
		headers.put("a", "attention-get-intelligents");
		headers.put("c", "faxian");
		// Load-more asks for the next page, so a stored pageIndex of "2" sends page "3". pageIndex
		// must then hold decimal digits, or Integer.valueOf throws NumberFormatException.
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
		{ json }, this, changeQuickRedirect, false, 28124, new Class[]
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
		JSONArray intelligents = data.optJSONArray("intelligentsList");
		if (intelligents == null || intelligents.length() <= 0)
			return;
		this.intelligents.clear();
		for (int i = 0; i < intelligents.length(); i++)
		{
			JSONObject item = intelligents.optJSONObject(i);
			if (item == null)
				continue;
			SupermanItem supermanItem = new SupermanItem();
			supermanItem.id = item.optString("intelligentId");
			supermanItem.name = item.optString("intelligentName");
			supermanItem.describe = item.optString("intelligentDescribe");
			supermanItem.avatar = item.optString("intelligentAvatar");
			supermanItem.jumpUrl = item.optString("intelligentJumpUrl");
			supermanItem.grade = item.optString("intelligentGrade");
			supermanItem.isShop = item.optBoolean("isShop");
			// shopType falls back to "0" when absent, while the other string fields fall back to
			// the empty string through optString.
			supermanItem.shopType = item.optString("shopType","0");
			this.intelligents.add(supermanItem);
		}
	}

	public boolean isLastPage()
	{
		return lastPage;
	}

	public List<SupermanItem> getIntelligents()
	{
		return intelligents;
	}

}
