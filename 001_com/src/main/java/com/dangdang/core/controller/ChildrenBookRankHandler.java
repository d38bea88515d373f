/*
 * Maps a children's-book rank link to the Bundle for a rank list. The segment after the first "="
 * gives a rank type. Its first character, parsed as a number, chooses a category path or a price
 * range together with a title, and all of these go into the Bundle with method "childrens". A
 * second hot-patch hook, keyed on the type alone, can replace that table. A stat event is logged
 * on either path before returning.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.core.util.PatchRedirectHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ChildrenBookRankHandler extends BaseTransferAction {
    public static ChangeQuickRedirect redirect;
    final PagerTransferAction transferAction;
    final Context context;
    final String statTag;

    ChildrenBookRankHandler(PagerTransferAction action, Context context, String action_url, Context paramActivity, String statTag) {
        super(context, action_url);
        this.transferAction = action;
        this.context = paramActivity;
        this.statTag = statTag;
    }

    @Override
    public final Bundle buildBundle(String qs, String forwardUrl, int forwardFlag, String username) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{qs, forwardUrl, forwardFlag, username}, this, ChildrenBookRankHandler.redirect, false, 28148, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        String[] split = this.url.split("=");
        // With no "=", the type is empty; for "x=35" the type is "35".
        String type = split.length > 1 ? split[1] : "";
        // The rank bundle may be supplied by a hot patch; otherwise it is built here
        PatchProxyResult rankProxy = PatchProxy.proxy(new Object[]{type}, null, PatchRedirectHolder.changeQuickRedirect, true, 29507, new Class[]{String.class}, Bundle.class);
        Bundle bundle;
        if (rankProxy.isSupported) {
            bundle = (Bundle) rankProxy.result;
        } else {
            bundle = new Bundle();
            String title;
            String pricemin = "";
            String pricemax = "";
            // Only the first character counts, so "35" and "3" both select case 3. An empty type
            // stays empty and is passed to NumberParser.parseInt as is.
            String type2 = type.length() > 1 ? type.substring(0, 1) : type;
            // The price cases 6 to 9 and the default branch keep this default category path; only
            // cases 2 to 5 replace it.
            String catPath = "01.41.00.00.00.00";
            switch (NumberParser.parseInt(type2)) {
                case 2 :
                    catPath = "01.41.01.00.00.00";
                    title = "0-2岁童书榜";
                    break;
                case 3 :
                    catPath = "01.41.02.00.00.00";
                    title = "3-6岁童书榜";
                    break;
                case 4 :
                    catPath = "01.41.03.00.00.00";
                    title = "7-10岁童书榜";
                    break;
                case 5 :
                    catPath = "01.41.04.00.00.00";
                    title = "11-14岁童书榜";
                    break;
                case 6 :
                    pricemin = "0";
                    pricemax = "40";
                    title = "0-40元童书榜";
                    break;
                case 7 :
                    pricemin = "41";
                    pricemax = "100";
                    title = "41-100元童书榜";
                    break;
                case 8 :
                    pricemin = "101";
                    pricemax = "200";
                    title = "101-200元童书榜";
                    break;
                // Case 9 sets only a lower bound, so pricemax stays empty.
                case 9 :
                    pricemin = "200";
                    title = "200元以上童书榜";
                    break;
                // Any number without its own case gives the general rank title, with the default
                // path and no price limits.
                default :
                    title = "童书畅销榜";
                    break;
            }
            bundle.putString("catPath", catPath);
            bundle.putString("TITLE", title);
            bundle.putString("pricemax", pricemax);
            bundle.putString("pricemin", pricemin);
            // The key is put with a null value rather than left out, so the receiving Bundle still
            // contains it.
            bundle.putString("postion", null);
            bundle.putString("method", "childrens");
        }
        // Logging runs after both the patched path and the built path, so a patched rank Bundle is
        // logged too.
        AppLogger.logEvent(this.context, forwardFlag, 6545, this.statTag, username, 0, qs, forwardUrl);
        return bundle;
    }
}
