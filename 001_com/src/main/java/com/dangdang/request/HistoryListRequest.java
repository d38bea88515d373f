/*
 * Loads one page of the discovery history list through FeedListLoader, with a type chosen at
 * construction (1 by default) and a page size of 15. The page given to setPage is stored here and
 * not passed to the base. request calls super.request first and only then puts its keys, including
 * customerId for a logged-in user.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.core.utils.AppPreferences;
import com.dangdang.discovery.biz.home.loader.FeedListLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

/**
 * 发现-历史列表
 *
 */
public final class HistoryListRequest extends FeedListLoader {
    public static ChangeQuickRedirect changeQuickRedirect;
    int type = 1;
    int page = 1;

    public HistoryListRequest(Context mContext, int type) {
        super(mContext);
        this.type = type;
        // setPageSize(15) and the literal pageSize of 15 in request must be changed together.
        setPageSize(15);
    }

    public HistoryListRequest(Context mContext) {
        this(mContext, 1);
    }


    @Override
    public void setPage(int page) {
        // Overrides the base setter without calling it, so only this class's page field changes.
        this.page = page;
    }

    @Override
    public void request(Map<String, String> parameter) {
        if (PatchProxy.proxy(new Object[]{parameter}, this, changeQuickRedirect, false, 32319, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(parameter);
        parameter.put("c", "faxian");
        parameter.put("a", "history-list");
        parameter.put("type", String.valueOf(type));
        parameter.put("page", String.valueOf(page));
        parameter.put("pageSize", "15");
        // customerId is sent only when a user is logged in.
        if (AppPreferences.isUserLoggedIn(mContext)) {
            parameter.put("customerId", AppPreferences.getCustomId(mContext));
        }
    }
}
