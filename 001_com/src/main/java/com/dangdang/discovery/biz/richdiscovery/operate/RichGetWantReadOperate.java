/*
 * Builds the request for a user's want-read list and parses the reply into models plus paging
 * state. A caller constructs it with page and page size as numeric strings, may call setLoadMore,
 * and after the reply reads isLastPage and getDataList. request reads page, pageSize and
 * isLoadMore, while hanler overwrites page and pageSize from the reply's pageInfo, so the next
 * load-more request asks for the page after the one last returned.
 */
package com.dangdang.discovery.biz.richdiscovery.operate;

import android.content.Context;

import com.dangdang.discovery.biz.richdiscovery.model.RichWantReadModel;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** 获取用户想读列表数据的操作*/
public class RichGetWantReadOperate extends ApiRequest2 {
	/**patch 插桩代码******/
	public static ChangeQuickRedirect changeQuickRedirect;
	/***   patch插桩代码******/
	private String page, pageSize;
	/**
	 * Stays false until a reply carries pageInfo, and a pageInfo without an isLastPage key also
	 * gives false.
	 */
	private boolean isLastPage;
	private List<RichWantReadModel> mList = new ArrayList<RichWantReadModel>();
	private boolean isLoadMore;

	public RichGetWantReadOperate(Context context, String page, String pageSize) {
		super(context);
		this.page = page;
		this.pageSize = pageSize;
	}

	@Override
	public void request(Map<String, String> params) {
		/**patch的插桩代码*/
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 32787, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        /**patch的插桩代码*/
		super.request(params);
		// These puts come after super.request, so they replace any same-named keys the base wrote
		// into the map.
		params.put("a", "attention-get-wantreads");
		params.put("c", "faxian");
		// Load-more sends the stored page plus one: page "2" is sent as "3". The page must be
		// integer text here, or Integer.valueOf throws NumberFormatException.
		if (isLoadMore) {
			params.put("page", String.valueOf(Integer.valueOf(page) + 1));
		} else {
			params.put("page", page);
		}
		params.put("pageSize", pageSize);
	}
	
	public void setLoadMore(boolean isLoadMore) {
		this.isLoadMore = isLoadMore;
	}

	@Override
	public void hanler(JSONObject dataObject) {
		/**patch的插桩代码*/
		if(PatchProxy.proxy(new Object[] {dataObject},this,changeQuickRedirect,false,32788,new Class[]{JSONObject.class},Void.TYPE).isSupported){
			return;
		}
		/**patch的插桩代码*/
		super.hanler(dataObject);
		JSONObject dataJson = dataObject.optJSONObject("data");
		if (dataJson == null) {
			return;
		}

		JSONObject pageJson = dataJson.optJSONObject("pageInfo");
		if (pageJson != null) {
			page = pageJson.optString("pageIndex");
			pageSize = pageJson.optString("pageSize");
			isLastPage = pageJson.optBoolean("isLastPage", false);
		}

		JSONArray infoArray = dataJson.optJSONArray("wantReadList");
		// An absent or empty list keeps the earlier items. A non-empty one clears them first, so
		// each reply replaces the list rather than extending it.
		if (infoArray != null && infoArray.length() > 0) {
			mList.clear();
			for (int i = 0; i < infoArray.length(); i++) {
				JSONObject itemJson = infoArray.optJSONObject(i);
				if (itemJson != null) {
					RichWantReadModel model = new RichWantReadModel();
					model.wantReadProductId = itemJson.optString("wantReadProductId");
					model.wantReadName = itemJson.optString("wantReadName");
					model.wantReadAuthor = itemJson.optString("wantReadAuthor");
					model.wantReadImage = itemJson.optString("wantReadImage");
					model.jumpUr = itemJson.optString("wantReadJumpUrl");
					model.wantReadNum = itemJson.optString("wantReadNum");

					// Each entry of wantReadCustomers is read as a string and added, in order, to
					// the model's imageList.
					JSONArray imgArray = itemJson.optJSONArray("wantReadCustomers");
					if (imgArray != null && imgArray.length() > 0) {
						for (int j = 0; j < imgArray.length(); j++) {
							try {
								model.imageList.add(imgArray.getString(j));
							} catch (JSONException e) {
								model.imageList = null;
								e.printStackTrace();
							}
						}
					}
					mList.add(model);
				}

			}
		}
	}

	public boolean isLastPage() {
		return isLastPage;
	}

	public List<RichWantReadModel> getDataList() {
		return mList;
	}

}
