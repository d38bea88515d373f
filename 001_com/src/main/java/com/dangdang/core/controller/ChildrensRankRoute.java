/*
 * Maps a children's book ranking link to search extras. It takes the value after the first '=' in
 * the inherited url, cuts it to its first character and parses it as a number. That number picks a
 * category path, a title and an optional price range. The mapping sits behind a second, static
 * patch proxy check, so either the instance check or the global one can supply the Bundle. The
 * click is logged only after the Bundle is ready, and only when the instance check did not return
 * early.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.core.utils.RedirectHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ChildrensRankRoute extends Route {
    public static ChangeQuickRedirect patchRedirect;
    final Context context;
    final String sourceUrl;
    final PagerTransferAction transferAction;

    ChildrensRankRoute(PagerTransferAction pagerTransferAction, Context context, String actionName, Context context2, String sourceUrl) {
        super(context, actionName);
        this.transferAction = pagerTransferAction;
        this.context = context2;
        this.sourceUrl = sourceUrl;
    }

    @Override
    public final Bundle createExtras(String sourceText, String nextActionText, int referPageId, String nextShadowUrl) {
        String[] parts;
        String ageDegree;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sourceText, nextActionText, Integer.valueOf(referPageId), nextShadowUrl}, this, patchRedirect, false, 23948, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        // For 'x=35' ageDegree is '35' here and '3' below, which selects the 3-6 years list;
        // without '=' it is empty.
        parts = this.url.split("=");
        if (parts.length > 1) {
            ageDegree = parts[1];
        } else {
            ageDegree = "";
        }
        // This static check uses the global redirect holder and receives only ageDegree, so a
        // replacement here sees none of the logging arguments.
        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{ageDegree}, (Object) null, RedirectHolder._globalPatchRedirect, true, 25242, new Class[]{String.class}, Bundle.class);
        Bundle result;
        if (proxy2.isSupported) {
            result = (Bundle) proxy2.result;
        } else {
            result = new Bundle();
            // only the first character selects the age or price bracket
            if (ageDegree.length() > 1) {
                ageDegree = ageDegree.substring(0, 1);
            }
            String catPath = "";
            String sortTitle = "";
            String priceMin = "";
            String priceMax = "";
            // Any parsed value outside 2 to 9 falls to the default overall chart. Cases 2 to 5
            // narrow the category by age with no price bounds. Cases 6 to 9 keep the general
            // children's category and set price bounds instead.
            switch (NumberParser.toInt(ageDegree)) {
                case 2:
                    catPath = "01.41.01.00.00.00";
                    sortTitle = "0-2岁童书榜";
                    break;
                case 3:
                    catPath = "01.41.02.00.00.00";
                    sortTitle = "3-6岁童书榜";
                    break;
                case 4:
                    catPath = "01.41.03.00.00.00";
                    sortTitle = "7-10岁童书榜";
                    break;
                case 5:
                    catPath = "01.41.04.00.00.00";
                    sortTitle = "11-14岁童书榜";
                    break;
                case 6:
                    catPath = "01.41.00.00.00.00";
                    sortTitle = "0-40元童书榜";
                    priceMin = "0";
                    priceMax = "40";
                    break;
                case 7:
                    catPath = "01.41.00.00.00.00";
                    sortTitle = "41-100元童书榜";
                    priceMin = "41";
                    priceMax = "100";
                    break;
                case 8:
                    catPath = "01.41.00.00.00.00";
                    sortTitle = "101-200元童书榜";
                    priceMin = "101";
                    priceMax = "200";
                    break;
                case 9:
                    catPath = "01.41.00.00.00.00";
                    sortTitle = "200元以上童书榜";
                    // Only a lower bound is set here, so pricemax stays an empty string.
                    priceMin = "200";
                    break;
                default:
                    catPath = "01.41.00.00.00.00";
                    sortTitle = "童书畅销榜";
                    break;
            }
            // All four string keys are written on every branch, with empty strings where no bound
            // or value applies.
            result.putString("catPath", catPath);
            result.putString("TITLE", sortTitle);
            result.putString("pricemax", priceMax);
            result.putString("pricemin", priceMin);
            // Putting a null value still makes the key present in the Bundle.
            result.putString("postion", null);
            result.putString("method", "childrens");
        }
        // The log uses the full source url and the next action text and runs after the Bundle is
        // built.
        DebugLog.logEventDetailed(this.context, referPageId, 6545, this.sourceUrl, nextShadowUrl, 0, sourceText, nextActionText);
        return result;
    }
}
