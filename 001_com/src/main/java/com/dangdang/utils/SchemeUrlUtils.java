package com.dangdang.utils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 解析Scheme工具类
 *
 */
public final class SchemeUrlUtils {

	public static ChangeQuickRedirect patchRedirect;

	public static Map<String, String> parseParams(String pDataStr) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{pDataStr}, null, patchRedirect, true, 38545, new Class[]{String.class}, Map.class);
		if (proxy.isSupported) {
			return (Map) proxy.result;
		}
		// A null pDataStr throws here; a string without "://" gives null, not an empty map.
		int scheme_index = pDataStr.indexOf("://");
		if(scheme_index < 0) {
			return null;
		}
		Map<String, String> map = new HashMap<String, String>();

		String action = pDataStr.substring(0, scheme_index+3);
		map.put("action", action);
		if (action.length() >= pDataStr.length()) {
			return map;
		}
		String params_string = pDataStr.substring(action.length());
		String[] params = params_string.split("&");

		for(int i = 0; i < params.length; ++i) {
			// Only pairs that split into exactly two parts are kept: "a=1" is stored, while "a=",
			// "flag" and "u=x=y" are skipped; a repeated name keeps its last value.
			String[] param = params[i].split("=");
			if (param.length == 2) {
				if(param[0].equals("att[]")) {
					// "att[]=a:b" is stored under the key "att[]_a"
					String key = param[0];
					String value = param[1];
					PatchProxyResult attProxy = PatchProxy.proxy(new Object[]{key, value}, null, patchRedirect, true, 38549, new Class[]{String.class, String.class}, String.class);
					String attkey = "";
					if (attProxy.isSupported) {
						attkey = (String) attProxy.result;
					} else if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
						// The whole text after "=" is stored as the value, colon included; a value
						// with no colon or several colons leaves attkey empty and drops the pair.
						String[] values = value.split(":");
						if (values.length == 2) {
							attkey = key + "_" + values[0];
						}
					}
					if (!TextUtils.isEmpty(attkey)) {
						map.put(attkey, param[1]);
					}
				} else {
					map.put(param[0], param[1]);
				}
			}
		}
		return map;
	}

	public static String getPathAfterScheme(String pDataStr) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{pDataStr}, null, patchRedirect, true, 38546, new Class[]{String.class}, String.class);
		if (proxy.isSupported) {
			return (String) proxy.result;
		}
		int scheme_index = pDataStr.indexOf("://");
		if(scheme_index < 0) {
			return null;
		}
		String action = pDataStr.substring(0, scheme_index + 3);
		if (action.length() >= pDataStr.length()) {
			return null;
		}
		return pDataStr.substring(action.length());

	}

	/** Same as getPathAfterScheme: the tracking text of a link. */
	public static String convertUrl(String pDataStr) {
		return getPathAfterScheme(pDataStr);
	}

	/** Same as getPathAfterScheme. */
	public static String getTraceParams(String pDataStr) {
		return getPathAfterScheme(pDataStr);
	}

	public static Map<String, String> parseTypedUrl(String pDataStr) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{pDataStr}, null, patchRedirect, true, 38547, new Class[]{String.class}, Map.class);
		if (proxy.isSupported) {
			return (Map) proxy.result;
		}
		int scheme_index = pDataStr.indexOf("://");
		if(scheme_index < 0) {
			return null;
		}
		Map<String, String> map = new HashMap<String, String>();

		String action = pDataStr.substring(0, scheme_index+3);
		if (action.length() >= pDataStr.length()) {
			return map;
		}
		pDataStr = pDataStr.substring(action.length());
		int index = pDataStr.lastIndexOf("type=");
		if (index != -1) {
			// A "type=" with nothing after it stays in the url text and adds no type entry.
			if (index >= 0 && index + 5 < pDataStr.length()) {
				map.put("type", pDataStr.substring(index + 5));
				pDataStr = pDataStr.substring(0, index);
			}
		}
		if(pDataStr.startsWith("url=")) {
			pDataStr = pDataStr.substring("url=".length());
		}
		if(pDataStr.endsWith("&")) {
			pDataStr = pDataStr.substring(0, pDataStr.length() - 1);
		}
		map.put("url", pDataStr);
		return map;
	}

	/**
	 * Each entry becomes "&name=value", so a non-empty result starts with "&", an empty map gives
	 * "", and the order follows the map's iteration.
	 */
	public static String buildQueryString(Map<String, String> params) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{params}, null, patchRedirect, true, 38548, new Class[]{Map.class}, String.class);
		if (proxy.isSupported) {
			return (String) proxy.result;
		}
		StringBuilder builder = new StringBuilder();
		Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<String, String> item = it.next();
			builder.append("&");
			builder.append(item.getKey());
			builder.append("=");
			builder.append(item.getValue());
		}
		return builder.toString();
	}

	/**
	 * Copies the ranking and category parameters of a scheme url into the bundle.
	 */
	public static Bundle fillBundleFromUrl(String url, Bundle bundle) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{url, bundle}, null, patchRedirect, true, 38550, new Class[]{String.class, Bundle.class}, Bundle.class);
		if (proxy.isSupported) {
			return (Bundle) proxy.result;
		}
		if (bundle == null) {
			bundle = new Bundle();
		}

		// The url is percent-decoded first and must contain "://", or parseParams returns null;
		// names absent from the link put null into the bundle, replacing what a passed bundle held
		// under that key.
		Map<String, String> map = SchemeUrlUtils.parseParams(URLDecoder.decode(url));
		bundle.putString("bang_name_text", map.get("bang_name_text"));
		bundle.putString("cat_path_text", map.get("cat_path_text"));
		bundle.putString("onelevelsingle", map.get("onelevelsingle"));// 一级
		bundle.putString("twolevelsingle", map.get("twolevelsingle"));// 二级
		bundle.putString("time_region", map.get("time_region"));
		bundle.putString("cat_path", map.get("cat_path"));
		bundle.putString("bang_name", map.get("bang_name"));
		bundle.putString("sec_catpath", map.get("sec_catpath"));

		return bundle;
	}

	/**
	 * Reads up to three "&"-separated name=value parts of action. Example:
	 * "shop_id=123&activity=9&isold=1" yields link_type "shop_id", shop_id "123", activity_id "9"
	 * and is_old_native_shop true; "isold" as the name of any part sets that flag.
	 */
	public static Bundle buildShopBundle(Context context,String action,String log_str,String shop_id,int shop_num,String values ){
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, action, log_str, shop_id, Integer.valueOf(shop_num), values}, null, patchRedirect, true, 38551, new Class[]{Context.class, String.class, String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
		if (proxy.isSupported) {
			return (Bundle) proxy.result;
		}
		String[] array = action.split("&");
		boolean isold = false;
		//若有三个，第三个为oldshop类型
		if (array.length >= 3 && array[2] != null && array[2].contains("=")) {
			// Only the name is checked here; "isold=" alone has no value part after split and does
			// not count.
			String[] newOldshop = array[2].split("=");
			if (newOldshop.length == 2 && "isold".equals(newOldshop[0])) {
				isold = true;
			}
		}

		String shop_type = null;
		if (array.length >= 2 && array[1]!= null && array[1].contains("=")) {
			String[] shop_type_arr = array[1].split("=");
			if (shop_type_arr.length == 2) {
				// An "isold" or "category_name" second part leaves activity_id null.
				if ("isold".equals(shop_type_arr[0])) {
					shop_type = null;
					isold = true;
				} else if ("category_name".equals(shop_type_arr[0])) {
					shop_type = null;
				} else {
					shop_type = shop_type_arr[1];
				}
			}
		}
		String key = "";
		String parsedShopId = null;

		if (array.length > 0 && array[0]!= null && array[0].contains("=")) {
			String[] shop_id_arr = array[0].split("=");
			// key takes the first part's name even when it has no value, as in "shop_id=", but
			// then no shop id is set.
			key = shop_id_arr[0];
			if (shop_id_arr.length == 2) {
				if ("isold".equals(shop_id_arr[0])) {
					isold = true;
					parsedShopId = null;
				} else {
					parsedShopId = shop_id_arr[1];
				}
			}
		}

		// No shop id, including an "isold" first part, makes the call return null instead of a
		// partial bundle.
		if (!TextUtils.isEmpty(parsedShopId)) {
			Bundle bundle = new Bundle();
			bundle.putString("link_type", key);
			bundle.putString("shop_id", parsedShopId);
			bundle.putString("log_str", log_str);
			bundle.putString("activity_id", shop_type);
			bundle.putString("action", action);
			bundle.putBoolean("is_old_native_shop",isold);
			return bundle;
		} else {
			return null;
		}
	}

	/** Same as buildSearchBundle. */
	public static Bundle buildBundle(String pHintWord, String pLinkUrl) {
		return buildSearchBundle(pHintWord, pLinkUrl);
	}

	public static Bundle buildSearchBundle(String pHintWord, String pLinkUrl) {
   		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{pHintWord, pLinkUrl}, null, patchRedirect, true, 38552, new Class[]{String.class, String.class}, Bundle.class);
   		if (proxy.isSupported) {
   			return (Bundle) proxy.result;
		}
		Bundle bundle = new Bundle();
		if(!StringUtils.isEmpty(pHintWord)) {
			bundle.putString("hint_word", pHintWord);
			bundle.putString("link_url", "-1".equals(pLinkUrl) ? "search://key="+pHintWord: pLinkUrl);
		  }
		return bundle;
	}
}
