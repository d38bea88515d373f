/*
 * Groups promotion type codes that arrive as strings, and holds a shared map of promotion icons.
 * getPromotionType is an exact string comparison, first offered to a Robust patch.
 */
package com.dangdang.helper;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class PromotionTypeHelper {
	
	public static ChangeQuickRedirect changeQuickRedirect;
	
	/**
	 * Static and not final, so every caller shares one map, and the map can be replaced; its
	 * entries come from PromotionIconMap.
	 */
	public static Map<String, Integer> promotionIcons = new PromotionIconMap();
	
	/**
	 * 促销类型分组:229、28 返回 1;3、30 返回 2;其余返回 -1
	 */
	public static int getPromotionType(String sptType) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{sptType}, null, changeQuickRedirect, true, 28935, new Class[]{String.class}, Integer.TYPE);
		if (result.isSupported) {
			return ((Integer) result.result).intValue();
		}
		// Matching is exact, so null, "", " 28" or "028" all give -1.
		if (TextUtils.isEmpty(sptType)) {
			return -1;
		}
		if (sptType.equals("229") || sptType.equals("28")) {
			return 1;
		}
		if (sptType.equals("3") || sptType.equals("30")) {
			return 2;
		}
		return -1;
	}

}
