/*
 * Produces extras for the children's book ranking list. After the patch check, createExtras always
 * sets isChildren to 1 and then copies the ranking filters from the parsed query into the Bundle:
 * category path, list name, time region and price region, with their display texts. Unlike most
 * sibling routes, it logs no click event.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

/**
 * 童书榜单
 */
public final class ChildrenCategoryController extends Route {
	public static ChangeQuickRedirect patchRedirect;
	final PagerTransferAction transferAction;
	final String query;

	/**
	 * Only one context is taken and it goes straight to Route; no context field is kept.
	 */
	ChildrenCategoryController(PagerTransferAction transferAction, Context context, String url, String query) {
		super(context, url);
		this.transferAction = transferAction;
		this.query = query;
	}

	@Override
	public Bundle createExtras(String subjectfroms, String subjects, int pageid, String index) {
		PatchProxyResult result = PatchProxy.proxy(new Object[] { subjectfroms, subjects, pageid, index }, this,
				patchRedirect, false, 23755, new Class[] { String.class, String.class, Integer.TYPE, String.class },
				Bundle.class);
		if (result.isSupported) {
			return (Bundle) result.result;
		}
		Bundle datas = new Bundle();
		datas.putInt("isChildren", 1);
		Map<String, String> maps = UrlUtils.parseParams(query);
		// If parsing yields no map, the Bundle still comes back, carrying only isChildren; filter
		// keys missing from the query are stored as null.
		if (maps != null) {
			datas.putString("cat_path", maps.get("cat_path"));
			datas.putString("bang_name", maps.get("bang_name"));
			datas.putString("bang_name_text", maps.get("bang_name_text"));
			datas.putString("cat_path_text", maps.get("cat_path_text"));
			datas.putString("time_region_text", maps.get("time_region_text"));
			datas.putString("time_region", maps.get("time_region"));
			datas.putString("price_region", maps.get("price_region"));
		}

		return datas;
	}

}
