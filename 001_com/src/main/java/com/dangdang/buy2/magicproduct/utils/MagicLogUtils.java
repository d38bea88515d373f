/*
 * Builds text fragments for log tags: floor labels, model name tags, tab tags and product entries.
 * The integer lookups return an empty string for any code they do not map, so results can be
 * joined without null checks.
 */
package com.dangdang.buy2.magicproduct.utils;

import android.text.TextUtils;

import com.dangdang.buy2.magicproduct.player.MagicConfig;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class MagicLogUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Maps comment floor codes 4, 64 and 69 to fixed floor labels; any other code gives an empty
     * string.
     */
    public static String getCommentFloorLabel(int i) {
        if (i == 4) {
            return "floor=评论底部";
        }
        if (i == 64) {
            return "floor=\u53d1\u73b0\u697c\u5c42";
        }
        if (i != 69) {
            return "";
        }
        return "floor=\u53d1\u73b0\u66f4\u591a";
    }

    public static String getFloorLabel(boolean z) {
        if (z) {
            return "floor=选择赠品";
        }
        return "floor=加价购";
    }

    /**
     * Codes 25, 29, 30, 31 and 49 each map to a #model_name tag. For example, 30 gives
     * "#model_name=mb_product_guess", while 26 gives an empty string.
     */
    public static String getModelNameTag(int i) {
        if (i != 25) {
            if (i != 49) {
                switch (i) {
                    case 29:
                        return "#model_name=mb_product_relate_buy";
                    case 30:
                        return "#model_name=mb_product_guess";
                    case 31:
                        return "#model_name=mb_product_prefer";
                    default:
                        return "";
                }
            } else {
                return "#model_name=mb_product_outstockreco";
            }
        } else {
            return "#model_name=mb_product_alsobuy";
        }
    }

    public static String getProductLogInfo(BaseProductInfo baseProductInfo) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{baseProductInfo}, null, changeQuickRedirect, true, 19247, new Class[]{BaseProductInfo.class}, String.class);
        // Passes the product's own requestId to the private overload; a null product throws here.
        return proxy.isSupported ? (String) proxy.result : getProductLogInfo(baseProductInfo, baseProductInfo.requestId);
    }

    public static String getTabTag(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, null, changeQuickRedirect, true, 19245, new Class[]{Integer.TYPE}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // An index outside MagicConfig.tabTitles, such as -1 or the array's length, gives an empty
        // string instead of throwing.
        if (i < 0 || i >= MagicConfig.tabTitles.length) {
            return "";
        }
        return "tab=" + MagicConfig.tabTitles[i];
    }

    private static String getProductLogInfo(BaseProductInfo baseProductInfo, String requestId) {
        String requestIdPart;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{baseProductInfo, requestId}, null, changeQuickRedirect, true, 19248, new Class[]{BaseProductInfo.class, String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (TextUtils.isEmpty(requestId)) {
            requestIdPart = "";
        } else {
            requestIdPart = "#requestid=" + requestId;
        }
        // The position becomes 1-based. Id 7 at itemPosition 0 with requestId "r1" gives
        // "#requestid=r1#pid=7#position=1". An empty or null requestId drops the first part and
        // gives "#pid=7#position=1".
        return requestIdPart + "#pid=" + baseProductInfo.id + "#position=" + (baseProductInfo.itemPosition + 1);
    }
}
