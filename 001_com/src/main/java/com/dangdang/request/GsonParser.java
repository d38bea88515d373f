/*
 * Turns JSON text into objects of a given class with one shared Gson instance, either from a
 * single string or from each element of a JSONArray. Parsing goes through NBSGsonInstrumentation
 * rather than calling Gson directly. Failures are logged through DebugLog and are never thrown to
 * the caller.
 */
package com.dangdang.request;

import android.text.TextUtils;

import com.dangdang.core.log.DebugLog;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;

import org.json.JSONArray;

@NBSInstrumented
public final class GsonParser<T> {
	public static ChangeQuickRedirect patchRedirect;
	private Gson gson = new Gson();

	public final T fromJson(Class<T> clazz, String json) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{clazz, json}, this, patchRedirect, false, 32755, new Class[]{Class.class, String.class}, Object.class);
		if (proxyResult.isSupported) {
			return (T) proxyResult.result;
		}
		T result = null;
		// Null or empty text gives null without parsing. A parse failure also gives null, so
		// callers cannot tell the two cases apart.
		if (!TextUtils.isEmpty(json)) {
			try {
				result = NBSGsonInstrumentation.fromJson(this.gson, json, clazz);
			} catch (Exception e) {
				DebugLog.error("gson parse error!");
			}
		}
		return result;
	}

	public final ArrayList<T> fromJsonArray(Class<T> clazz, JSONArray array) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{clazz, array}, this, patchRedirect, false, 32756, new Class[]{Class.class, JSONArray.class}, ArrayList.class);
		if (proxyResult.isSupported) {
			return (ArrayList) proxyResult.result;
		}
		// A null or empty array gives null, not an empty list.
		if (array != null && array.length() != 0) {
			ArrayList<T> list = new ArrayList<>();
			int length = array.length();
			for (int i = 0; i < length; i++) {
				// Each element is turned back into its JSON text and parsed on its own. An element
				// that fails is logged and left out, so the list can be shorter than the array.
				String str = array.optString(i);
				try {
					list.add(NBSGsonInstrumentation.fromJson(this.gson, str, clazz));
				} catch (Exception e) {
					DebugLog.error(e.getMessage());
				}
			}
			return list;
		}
		return null;
	}
}
