/*
 * Helpers that read and change the selection state held in a SelectFilter, plus an expiry check on
 * a timestamp in seconds. A selection is stored in the filter map as "1" or "0" under its name.
 * Attribute filters are keys starting with "att[]_" and may also have display text in the
 * filter_text map. A fixed list of flag keys can be cleared in one call. Each method first lets an
 * installed patch redirect take over and returns early when it does.
 */
package com.dangdang.buy2.productlist.filter;

import android.text.TextUtils;

import com.dangdang.core.utils.NumberParser;
import com.dangdang.model.SelectFilter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 筛选条件的方法集合
 */
public final class FilterUtils {
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Returns true only when the timestamp, read as seconds, is strictly later than now. For
	 * example, at 1000500 ms "now" becomes 1000 s, so time "1001" gives sub -1 and true, while
	 * "1000" gives 0 and false.
	 */
	public static boolean isNotExpired(String time) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{time
		}, null, changeQuickRedirect, true, 18016, new Class[]{
				String.class
		}, Boolean.TYPE);
		if (proxyResult.isSupported) {
			return ((Boolean) proxyResult.result).booleanValue();
		}
			boolean isnoOverdue;

			// 时间戳以秒为单位
	        long now = Calendar.getInstance().getTimeInMillis();

	        long afuture = NumberParser.toLong(time);

	        // Integer division turns milliseconds into whole seconds before comparing.
	        long sub = now/1000 - afuture;

			isnoOverdue = sub < 0 ;
			return isnoOverdue;
	}

	/**
	 * Removes every "att[]_" key from both the filter and filter_text maps. A null selectFilter,
	 * or null or empty maps, are skipped.
	 */
	public static void removeAttributeFilters(SelectFilter selectFilter) {
		if (PatchProxy.proxy(new Object[]{selectFilter
		}, null, changeQuickRedirect, true, 18017, new Class[]{
				SelectFilter.class
		}, Void.TYPE).isSupported) {
			return;
		}
		if (selectFilter == null) {
			return;
		}
		List<String> filterAttrKeys;
		if ((selectFilter.getFilter() != null) && (selectFilter.getFilter().size() > 0)) {
			// Keys are gathered first and removed afterwards, because removing entries while
			// iterating a standard map's keySet can throw ConcurrentModificationException.
			filterAttrKeys = new ArrayList();
			for (String key : selectFilter.getFilter().keySet()) {
				if (key.startsWith("att[]_")) {
					filterAttrKeys.add(key);
				}
			}
			if (filterAttrKeys.size() > 0) {
				for (int i = 0; i < filterAttrKeys.size(); i++) {
					selectFilter.getFilter().remove(filterAttrKeys.get(i));
					// The matching display text is removed in the same pass, so a removed
					// attribute loses its text too.
					if (selectFilter.getFilter_text() != null) {
						selectFilter.getFilter_text().remove(filterAttrKeys.get(i));
					}
				}
			}
		}
		// A second pass clears "att[]_" entries in filter_text that had no counterpart in the
		// filter map.
		if ((selectFilter.getFilter_text() != null) && (selectFilter.getFilter_text().size() > 0)) {
			filterAttrKeys = new ArrayList();
			for (String key : selectFilter.getFilter_text().keySet()) {
				if (key.startsWith("att[]_")) {
					filterAttrKeys.add(key);
				}
			}
			if (filterAttrKeys.size() > 0) {
				for (int i = 0; i < filterAttrKeys.size(); i++) {
					selectFilter.getFilter_text().remove(filterAttrKeys.get(i));
				}
			}
		}
	}

	/**
	 * Removes the keys listed in filterKeys from the filter map, but only those holding a non-null
	 * value. The filter_text map is left untouched.
	 */
	public static void removeFixedFilters(SelectFilter selectFilter) {
		if (PatchProxy.proxy(new Object[]{selectFilter
		}, null, changeQuickRedirect, true, 18018, new Class[]{
				SelectFilter.class
		}, Void.TYPE).isSupported) {
			return;
		}
		if (selectFilter == null) {
			return;
		}
		if ((selectFilter.getFilter() != null) && (selectFilter.getFilter().size() > 0)) {
			for (String key : filterKeys) {
				if (selectFilter.getFilter().get(key) != null) {
					selectFilter.getFilter().remove(key);
				}
			}
		}
	}

	/**
	 * Returns true only for an exact "1" under name. A missing key, "0", a null filter or an empty
	 * map all give false.
	 */
	public static boolean isFilterSelected(SelectFilter selectFilter, String name) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{selectFilter, name
		}, null, changeQuickRedirect, true, 18019, new Class[]{
				SelectFilter.class, String.class
		}, Boolean.TYPE);
		if (proxyResult.isSupported) {
			return ((Boolean) proxyResult.result).booleanValue();
		}
		return (selectFilter != null) && (selectFilter.getFilter() != null) && (selectFilter.getFilter().size() > 0) &&
				(TextUtils.equals(selectFilter.getFilter().get(name), "1"));
	}

	/**
	 * Deselecting writes "0" instead of removing the key, so the name stays in the map. Nothing
	 * happens when the filter map is null.
	 */
	public static void setFilterSelected(SelectFilter selectFilter, String name, boolean pose) {
		if (PatchProxy.proxy(new Object[]{selectFilter, name, pose ? (byte) 1 : 0
		}, null, changeQuickRedirect, true, 18020, new Class[]{
				SelectFilter.class, String.class, Boolean.TYPE
		}, Void.TYPE).isSupported) {
			return;
		}
		if (selectFilter == null) {
			return;
		}
		if (selectFilter.getFilter() != null) {
			if (pose) {
				selectFilter.getFilter().put(name, "1");
			} else {
				selectFilter.getFilter().put(name, "0");
			}
		}
	}

	/**
	 * Flag keys cleared together by removeFixedFilters.
	 */
	private static final String[] filterKeys = {
		"is_dangdangsale","gift_card", "is_outlets", "is_presale", "is_overseas", "is_promo",
		"is_stock", "mobile_exclusive", "is_special_sale", "is_shop_product"
	};

}
