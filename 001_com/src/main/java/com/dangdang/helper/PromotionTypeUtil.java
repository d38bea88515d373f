/*
 * Classifies promotion type ids into two groups and holds the shared id-to-icon map.
 */
package com.dangdang.helper;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class PromotionTypeUtil {
    public static ChangeQuickRedirect patchRedirect;


    /**
     * Returns 1 for "229" or "28", 2 for "3" or "30", and -1 for null, empty or any other id.
     */
    public static int promotionTypeOf(String promotionTypeId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{promotionTypeId}, null, patchRedirect, true, 33680, new Class[]{String.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        } else if (TextUtils.isEmpty(promotionTypeId)) {
            return -1;
        } else {
            if (promotionTypeId.equals("229") || promotionTypeId.equals("28")) {
                return 1;
            } else if (promotionTypeId.equals("3") || promotionTypeId.equals("30")) {
                return 2;
            } else {
                return -1;
            }
        }
    }

    /**
     * Built once when the class initializes and shared by all callers as a single map that can be
     * changed.
     */
    public static Map<String, Integer> promotionIcons = new PromotionIconMap();
}
