/*
 * Builds and parses one page of a hot-search word ranking for a category. request adds the fixed
 * query parameters, the category path and the page, then passes them to the base class.
 * parseResponse turns the JSON into a BaseResponse through Gson and converts its data into a
 * TopSearchModel. It then stores the remaining countdown and total page count on this object, so
 * getTopSearchModel and totalPage are only filled after a response has been parsed.
 */
package com.dangdang.discovery.biz.home.loader;

import android.content.Context;

import com.dangdang.discovery.biz.home.model2.TopSearchModel;
import com.dangdang.discovery.biz.home.model2.TopSearchTopicEntity;
import com.dangdang.discovery.biz.home.model2.TopSearchTopicItemInfo;
import com.dangdang.model.BaseResponse;
import com.dangdang.request.BasicOperate;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.Map;

@NBSInstrumented
public final class TopSearchTopicRequest extends
		BasicOperate<TopSearchTopicEntity> {
	public static ChangeQuickRedirect changeQuickRedirect;
	private String catPath;
	/**
	 * Set from the constructor; the initial 1 is overwritten there.
	 */
	private int page = 1;
	private int pageSize = 5;
	/**
	 * Stays 0 until parseResponse copies the server's total page count.
	 */
	public int totalPage = 0;
	private TopSearchModel<TopSearchTopicItemInfo> topSearchModel;

	public TopSearchTopicRequest(Context context, String catPath, int page) {
		super(context);
		this.catPath = catPath;
		this.page = page;
	}

	@Override
	public final void request(Map<String, String> params) {
		// If a patch is installed for this method, it replaces the whole body, so none of these
		// parameters are added.
		if (PatchProxy.proxy(new Object[] { params }, this, changeQuickRedirect,
				false, 26820, new Class[] { Map.class }, void.class).isSupported) {
			return;
		}
		params.put("a","hot-search-word-bang");
		params.put("catpath", catPath);
		// Page and pageSize are sent as decimal strings, for example page 2 becomes "2".
		params.put("page", "" + page);
		params.put("pageSize", "" + pageSize);
		params.put("imageSize","b");
		params.put("isNew", "1");
		super.request(params);
	}

	@Override
	public final BaseResponse<TopSearchTopicEntity> parseResponse(String json) {
		PatchProxyResult result = PatchProxy.proxy(new Object[] { json }, this,
				changeQuickRedirect, false, 26821, new Class[] { String.class },
				BaseResponse.class);
		// A patched implementation's result is returned as is, skipping the parsing below.
		if (result.isSupported) {
			return (BaseResponse<TopSearchTopicEntity>) result.result;
		}
		Gson gson = new Gson();
		BaseResponse<TopSearchTopicEntity> response = (BaseResponse<TopSearchTopicEntity>) NBSGsonInstrumentation.fromJson(gson, json,
				new TopSearchTopicTypeToken
				(this)
				.getType());
		// Each parse replaces the stored model, so the getter only reflects the latest page.
		this.topSearchModel = response.getData().transform();
		this.topSearchModel.mCountDownTimer = response.remain;
		totalPage = response.totalPage;
		return response;
	}

	@Override
	public final String getAction() {
		return "faxian";
	}

	public final int getPageSize() {
		return pageSize;
	}

	public final TopSearchModel<TopSearchTopicItemInfo> getTopSearchModel() {
		return topSearchModel;
	}

}
