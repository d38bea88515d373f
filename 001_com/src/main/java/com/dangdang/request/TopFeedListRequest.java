/*
 * Requests the pinned feed list of the discovery section through FeedListLoader, with the comment
 * controller and pageType 0. request calls super.request first and then puts its keys, adding
 * customerId only when a user is logged in.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.core.utils.AppPreferences;
import com.dangdang.discovery.biz.home.loader.FeedListLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

/**
 * 发现-置顶
 *
 */
public final class TopFeedListRequest extends FeedListLoader {
    public static ChangeQuickRedirect changeQuickRedirect;


    public TopFeedListRequest(Context mContext) {
        super(mContext);
    }


    @Override
    public void request(Map<String, String> parameter) {
        if (PatchProxy.proxy(new Object[]{parameter}, this, changeQuickRedirect, false, 32320, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(parameter);
        parameter.put("c", "comment");
        parameter.put("a", "get-top-feed-list");
        parameter.put("pageType", "0");
        // Guests get the request without customerId.
        if (AppPreferences.isUserLoggedIn(mContext)) {
            parameter.put("customerId", AppPreferences.getCustomId(mContext));
        }
    }
}
