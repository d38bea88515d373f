package com.dangdang.core.controller;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import com.dangdang.core.utils.KvStore;

public final class SearchSchemeRewriter implements UrlResolver {
	public static ChangeQuickRedirect patchRedirect;
	
	@Override
	public final String resolveUrl(Context context, String url) {
		PatchProxyResult proxyResult=PatchProxy.proxy(new Object[]{context,url},this,patchRedirect,false,23288,new Class[]{Context.class,String.class},String.class);
		if(proxyResult.isSupported){
			return (String)proxyResult.result;
		}
		// With search_ab_2 on, the legend schemes are used; with it off, the funny schemes.
		if (KvStore.getInstance().getBoolean("search_ab")) {
			if (KvStore.getInstance().getBoolean("search_ab_2")) {
				if (url.startsWith("search://")) {
					url = url.replace("search://", "legendsearch://");
				} else if (url.startsWith("category://")) {
					url = url.replace("category://", "legendcategory://");
				}
			} else {
				if (url.startsWith("search://")) {
					url = url.replace("search://", "funnysearch://");
				} else if (url.startsWith("category://")) {
					url = url.replace("category://", "funnycategory://");
				}
			}
		}
		return url;
	}

}
