/*
 * Loads a paged, combined comment list for a RichListView. loadFirst sends an empty page value.
 * loadNext asks for the page after pageInfo.pageIndex while more pages remain and no request is
 * running. requestPage builds the request and hands its reply to ItemDetailCallback together with
 * the page value asked for.
 */
package com.dangdang.discovery.biz.richdiscovery.presenter;

import com.dangdang.discovery.biz.richdiscovery.card.FeedPage;
import com.dangdang.discovery.biz.richdiscovery.request.CommentCombineListRequest;
import com.dangdang.discovery.biz.richdiscovery.view.RichListView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

public final class PagingLoader {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Paging state from the last reply: hasNext reads lastPage from it and loadNext reads
     * pageIndex.
     */
    FeedPage pageInfo;
    /**
     * Set to true before each request; loadNext skips while it is true.
     */
    boolean loading;
    RichListView listener;
    private String pageSize = "";
    private String combineId;
    private String tabType;

    public PagingLoader(RichListView listener) {
        this.listener = listener;
    }

    /**
     * Call before loading; until then combineId and tabType are null and go into the request map
     * as null values.
     */
    public final void setFilter(String paramString1, String paramString2) {
        combineId = paramString1;
        tabType = paramString2;
    }

    public final void loadFirst() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 27754, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The empty page value is sent as is, bypassing the hasNext and loading checks.
        requestPage("");
    }

    public final void loadNext() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 27755, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            if (hasNext() && !loading) {
                // For example, pageIndex "2" requests page "3". A non-numeric pageIndex makes
                // parseInt throw, which is caught and printed, so no request is sent.
                requestPage(String.valueOf(1 + Integer.parseInt(pageInfo.pageIndex)));
            }
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }

    private void requestPage(String paramString) {
        if (PatchProxy.proxy(new Object[]{paramString}, this, quickRedirect, false, 27756, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        loading = true;
        Map<String, String> localHashMap = new HashMap<>();
        localHashMap.put("page", paramString);
        localHashMap.put("pageSize", pageSize);
        localHashMap.put("tabType", tabType);
        localHashMap.put("combineId", combineId);
        CommentCombineListRequest localCommentCombineListRequest = new CommentCombineListRequest(listener.getContext(), localHashMap);
        localCommentCombineListRequest.setShowLoading(false);
        localCommentCombineListRequest.setShowToast(false);
        localCommentCombineListRequest.asyncJsonRequest(new ItemDetailCallback(this, localCommentCombineListRequest, paramString));
    }

    public final boolean hasNext() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 27757, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // More pages exist only when a reply has arrived and its lastPage is exactly "0"; before
        // the first reply this returns false.
        return (pageInfo != null) && ("0".equals(pageInfo.lastPage));
    }
}
