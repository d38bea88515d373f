package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonPrefs;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.request.DictRequest;
import com.dangdang.utils.UrlBuilder;
import com.dangdang.utils.UrlUtils;

@NBSInstrumented
public final class HybridUrlAction extends Route { 
	public static ChangeQuickRedirect patchRedirect;
	final PagerTransferAction transferAction;
	final Context context;
	final String pageTag;
	
	HybridUrlAction(final PagerTransferAction transferAction,Context scene, String url,Context c,String pageTag) {
		super(scene, url);
		this.transferAction = transferAction;
		this.context = c;
		this.pageTag = pageTag;
	}

	@Override
	final public Bundle createExtras(String from, String to, int code,
			String shareinfo) {
		// A registered runtime patch takes over and the body is skipped.
		PatchProxyResult proxyResult=PatchProxy.proxy(new Object[]{from,to,code,shareinfo},this,patchRedirect,false,23840,new Class[]{String.class,String.class,Integer.TYPE,String.class},Bundle.class);
		if (proxyResult.isSupported) {
			return (Bundle) proxyResult.result;
		}
		DebugLog.logEventDetailed(context, code,
				7726, pageTag, shareinfo, 0, from);
		// The bundle is the inherited field, not a local, because the async callback later writes
		// its URL into owner.bundle.
		bundle = new Bundle();
		String extras = "";
		Map<String, String> maps = UrlUtils.parseParams(url);
		if(maps!=null){
			String type = maps.get("type");
			// Without a type there is no config entry to look up, so no extras are built.
			if (CommonUtils.isEmptyString(type)) {
				return null;
			}
			
			if (url.contains("&")) {
				int start = url.indexOf("&");
				boolean flag = start > 0 & start < url.length();
				if (flag) {
					extras = url.substring(start + 1);
				}
			}
			
			String AB_String = CommonPrefs.getInstance(context).getString(
					"hybrid://");
			// With no cached config at all, neither the direct build nor the request runs, and the
			// bundle holds only is_show_title.
			if (!CommonUtils.isEmptyString(AB_String)) {
				JSONObject object;
				try {
					object = NBSJSONObjectInstrumentation.init(AB_String);
					Iterator ite = object.keys();
					String needLongin = null;
					String url = null;
					while (ite.hasNext()) {
						String key = (String) ite.next();
						if (key.equals(type)) {
							JSONObject childObject = object
									.optJSONObject(key);
							if (childObject != null) {
								needLongin = String.valueOf(childObject
										.optInt("needlogin"));
								url = childObject.optString("url");
								break;
							}
						}
					}

					// optInt returns 0 for an absent needlogin, so needLongin is non-empty once an
					// entry is found. Only a missing entry or an empty url reaches the request
					// branch.
					if (CommonUtils.isEmptyString(url)||CommonUtils.isEmptyString(needLongin)) {
						// not configured locally: the callback fills in the url once the config is loaded
						final DictRequest request = new DictRequest(context);
						request.setShowLoading(false);
						request.setShowToast(false);
						request.asyncJsonRequest(new HybridLoginCallback(this, request, type, extras));
					} else {
						StringBuffer urlBuffer = new StringBuffer();
						if (url.contains("?")) {
							urlBuffer.append(url + "&" + extras);
						} else {
							urlBuffer.append(url + "?" + extras);
						}

						StringBuffer sb = UrlBuilder
								.appendCommonParams(urlBuffer,context);
						bundle.putString("url", sb.toString());
					}
					
				} catch (JSONException e) {
					e.printStackTrace();
					return null;
				}
			}
			bundle.putBoolean("is_show_title", true);
			return bundle;
		}
		return null;
	}
	
	@Override
	final public boolean requiresLogin() {
		PatchProxyResult proxyResult=PatchProxy.proxy(new Object[]{},this,patchRedirect,false,23841,new Class[]{},Boolean.TYPE);
		if(proxyResult.isSupported){
			return ((Boolean)proxyResult.result).booleanValue();
		}
		Map<String, String> maps = UrlUtils.parseParams(url);
		if(maps!=null){
			String type = maps.get("type");
			if (CommonUtils.isEmptyString(type)) {
				return false;
			}
			
			String AB_String = CommonPrefs.getInstance(context).getString(
					"hybrid://");
			if (!CommonUtils.isEmptyString(AB_String)) {
				try {
					JSONObject object = NBSJSONObjectInstrumentation.init(AB_String);
					Iterator ite = object.keys();
					String needlongin;
					while (ite.hasNext()) {
						String key = (String) ite.next();
						if (key.equals(type)) {
							JSONObject childObject = object.optJSONObject(key);
							if (childObject != null) {
								needlongin = String.valueOf(childObject.optInt("needlogin"));
								// Any needlogin other than 1, including an absent one read as 0,
								// gives false; a matching key whose value is not a JSON object is
								// passed over and the loop continues.
								if (!CommonUtils.isEmptyString(needlongin)
										&& needlongin.equals("1")) {
									return true;
								} else {
									return false;
								}
							}
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
					return false;
				}
			} 
		}
		return false;
	}
}
