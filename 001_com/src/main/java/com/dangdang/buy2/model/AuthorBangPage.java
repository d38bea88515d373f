/*
 * Paging state for a ranking list, filled from a JSON object's pageIndex, pageSize and isLastPage
 * keys.
 */
package com.dangdang.buy2.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

/**
 * 榜单翻页
 */
public class AuthorBangPage {
	public static ChangeQuickRedirect changeQuickRedirect;

	public int pageIndex;
	public int pageSize;
    public int isLastPage; //0:非最后一页  1:最后一页

	public void parse(JSONObject obj) {
		if (PatchProxy.proxy(new Object[] { obj }, this, changeQuickRedirect, false, 20296, new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
			return;
		}
		if (obj == null) {
			return;
		}
		pageIndex = obj.optInt("pageIndex");
		pageSize = obj.optInt("pageSize");
		// optInt gives 0 for a missing or unparseable key, so a response without isLastPage reads
		// as not the last page.
		isLastPage = obj.optInt("isLastPage");
	}
}
