/*
 * Fetches the want-to-read details for one product: a summary of the book and the list of
 * customers who want to read it. Both are read from the data object independently and exposed
 * through the getters. The summary stays null when the reply lacks it.
 */
package com.dangdang.discovery.biz.richdiscovery.request;

import android.content.Context;

import com.dangdang.discovery.biz.richdiscovery.model.ArticleDetail;
import com.dangdang.discovery.biz.richdiscovery.model.RichTextInfo;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @description 想读详情
 */
public final class WantReadDetailsRequest extends ApiRequest
{

	public static ChangeQuickRedirect changeQuickRedirect;

	private String productId;

	/**
	 * Reply keys land in reused ArticleDetail fields: title holds wantReadImage, author holds
	 * wantReadName, date holds wantReadAuthor, and cover holds wantReadProductId.
	 */
	private ArticleDetail wantReadInfo;

	/**
	 * Customer entries use RichTextInfo fields: text holds customerAvatar, url holds customerName,
	 * and kind holds customerJumpUrl. Entries are appended without clearing.
	 */
	private List<RichTextInfo> wantReadCustomers = new ArrayList<>();

	public WantReadDetailsRequest(Context mContext, String productId)
	{
		super(mContext);
		this.productId = productId;
	}

	@Override
	public void request(Map<String, String> headers)
	{
		// Robust hot-patch hook: a patch that handles this method replaces the body below.
		if (PatchProxy.proxy(new Object[]
		{ headers }, this, changeQuickRedirect, false, 28132, new Class[]
		{ Map.class }, Void.TYPE).isSupported)
		{
			return;
		}
		super.request(headers);
		headers.put("a", "get-wantread-details");
		headers.put("c", "faxian");
		// productId is put after the base call, so it replaces any base value under that key.
		headers.put("productId", productId);
	}

	@Override
	public void hanler(JSONObject json)
	{
		if (PatchProxy.proxy(new Object[]
		{ json }, this, changeQuickRedirect, false, 28133, new Class[]
		{ JSONObject.class }, Void.TYPE).isSupported)
		{
			return;
		}
		super.hanler(json);
		JSONObject data = json.optJSONObject("data");
		if (data != null)
		{
			JSONObject info = data.optJSONObject("wantReadInfo");
			if (info != null)
			{
				wantReadInfo = new ArticleDetail();
				wantReadInfo.title = info.optString("wantReadImage");
				wantReadInfo.author = info.optString("wantReadName");
				wantReadInfo.date = info.optString("wantReadAuthor");
				wantReadInfo.cover = info.optString("wantReadProductId");
			}
			JSONArray wantReadCustomersList = data.optJSONArray("wantReadCustomersList");
			if (wantReadCustomersList != null && wantReadCustomersList.length() > 0)
			{
				for (int i = 0; i < wantReadCustomersList.length(); i++)
				{
					JSONObject customer = wantReadCustomersList.optJSONObject(i);
					if (customer != null)
					{
						RichTextInfo customerInfo = new RichTextInfo();
						customerInfo.text = customer.optString("customerAvatar");
						customerInfo.url = customer.optString("customerName");
						customerInfo.kind = customer.optString("customerJumpUrl");
						wantReadCustomers.add(customerInfo);
					}
				}
			}
		}
	}

	public ArticleDetail getWantReadInfo()
	{
		return wantReadInfo;
	}

	public List<RichTextInfo> getWantReadCustomers()
	{
		return wantReadCustomers;
	}

}
