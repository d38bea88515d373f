/*
 * Copies the id and cid entries of a given parameter map into a new Bundle for an item page. The
 * constructor hands the link and the value 6730 to BaseMapTransferAction.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

/* 按 id 与 cid 跳转  */
public final class ItemIdTransfer extends BaseMapTransferAction
{
	public static ChangeQuickRedirect changeQuickRedirect;
	final PagerTransferAction action;

	ItemIdTransfer(PagerTransferAction action, Context moduleContext, String url) {
		super(moduleContext, url, 6730);
		this.action = action;
	}

	@Override
	public Bundle buildBundleFromMap(@NonNull Map<String, String> map) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 28178, new Class[]{Map.class},
				Bundle.class);
		if (result.isSupported) {
			return (Bundle) result.result;
		}
		Bundle bundle = new Bundle();
		// A key missing from the map makes get return null, which is stored as a null string
		// rather than left out.
		bundle.putString("id", map.get("id"));
		bundle.putString("cid", map.get("cid"));
		return bundle;
	}
}
