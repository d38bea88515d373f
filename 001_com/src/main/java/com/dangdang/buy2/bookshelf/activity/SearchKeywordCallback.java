/*
 * Delivers a finished suggestion request to the search screen. On callBack it passes the request's
 * suggestions, together with the keyword captured when the callback was built, to the activity's
 * suggestAdapter. Holding the keyword alongside the request tells the adapter which typed text
 * each result list belongs to.
 */
package com.dangdang.buy2.bookshelf.activity;

import com.dangdang.discovery.request.SuggestRequest;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 搜索建议回调
 */
public final class SearchKeywordCallback implements RequestCallback2 {
    final BookShelfSearchActivity activity;
    final SuggestRequest item;
    final String keyword;

    /**
     * @param activity 搜索界面
     * @param item      搜索建议请求
     * @param keyword   回调对应的关键词
     */
    SearchKeywordCallback(final BookShelfSearchActivity activity, final SuggestRequest item, final String keyword) {
        this.activity = activity;
        this.item = item;
        this.keyword = keyword;
    }

    public static ChangeQuickRedirect redirect;

    @Override
    public final void callBack() {
        // Unlike the click listeners, this callback has no instrumentation bracket, so a patched
        // call simply returns.
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 7066, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 显示搜索建议
        activity.suggestAdapter.setSuggestions(item.getSuggestions(), keyword);
    }
}
