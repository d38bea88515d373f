/*
 * Loads list data for the home page tabs and routes it to a HomeListView. updateItem picks a
 * request by the tab's type, builds page parameters from a shared page counter, and starts an
 * asynchronous request. The callback object for that request holds this presenter and reads its
 * view and context fields when the response arrives. trackEvent sends like or dislike feedback the
 * same way, and refresh drops the context and view so that late callbacks do nothing.
 */
package com.dangdang.buy2.home.main;

import android.content.Context;

import com.dangdang.buy2.base.PageIdProvider;
import com.dangdang.buy2.home.floor2.BookCommentListRequest;
import com.dangdang.buy2.home.floor2.BookListRecommendRequest;
import com.dangdang.buy2.home.floor2.GoodBookListRequest;
import com.dangdang.buy2.home.floor2.SearchResultRequest;
import com.dangdang.buy2.home.floor2.UserLikeRequest;
import com.dangdang.buy2.home.floor.TabItem;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

/**
 * 首页 tab 列表数据的 presenter
 */
public final class HomeTabPresenter implements HomeActionListener {
    /**
     * Whenever a PatchProxy.proxy call reports isSupported, the patched code has run instead and
     * the method returns early.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Read directly by the callback classes. It is null after refresh(), which they check before
     * they touch the UI.
     */
    HomeListView view;
    Context context;

    /**
     * The current page number, counting from 1. It is reset on a fresh load, raised on a
     * load-more, and then sent as the page parameter.
     */
    private int page = 1;

    public HomeTabPresenter(Context context, HomeListView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * 楼层打点，并通知页面
     */
    void trackFloor(String floor) {
        if (PatchProxy.proxy(new Object[]{floor}, this, changeQuickRedirect, false, 14178, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Logging needs a page id, so it happens only when the context is a PageIdProvider. The
        // floor value is appended after the fixed prefix and '#'.
        if (this.context instanceof PageIdProvider) {
            AppLogger.logEvent(this.context, ((PageIdProvider) this.context).getPageID(), 6403, "floor=呼啦啦#".concat(String.valueOf(floor)));
        }
        if (this.context instanceof HomeLayoutView) {
            ((HomeLayoutView) this.context).setSourcePage(floor);
        }
    }

    @Override
    public final void updateItem(TabItem item, boolean isLoadMore) {
        if (PatchProxy.proxy(new Object[]{item, isLoadMore ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 14171, new Class[]{TabItem.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (item == null) {
            return;
        }

        // The page changes before the parameters are built, so buildParams sees the new value. A
        // first load sends page 1, and two load-mores after it send 2 and then 3.
        if (isLoadMore) {
            page++;
        } else {
            page = 1;
        }

        // tab 类型
        switch (item.tabType) {
            // The search request ignores isLoadMore and sends no page parameters, even though the
            // counter above still changes.
            case 1:
                requestSearchResult();
                break;
            case 2:
                requestBookList(buildParams(item), isLoadMore);
                break;
            case 3:
                requestBookCommentList(buildParams(item), isLoadMore);
                break;
            case 4:
                requestGoodBookList(buildParams(item), isLoadMore);
                break;
            default:
                break;
        }
    }

    @Override
    public final void trackEvent(String goods, String action) {
        if (PatchProxy.proxy(new Object[]{goods, action}, this, changeQuickRedirect, false, 14176, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        UserLikeRequest request = new UserLikeRequest(context, goods, action);
        request.setShowToast(false);
        // The loading indicator is shown for every action other than exactly "like". Calling
        // equals on the literal also copes with a null action.
        request.setShowLoading(!"like".equals(action));
        request.asyncJsonRequest(new UserLikeCallback(this, action));
    }

    @Override
    public final void refresh() {
        // After this, callbacks already in flight find view or context null and return without
        // touching the UI.
        context = null;
        view = null;
    }

    private void requestSearchResult() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14172, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        SearchResultRequest request = new SearchResultRequest(this.context);
        request.setSource("home");
        request.setShowLoading(false);
        request.setShowToast(false);
        request.asyncJsonRequest(new SearchResultCallback(this, request));
    }

    private void requestBookList(Map<String, String> urlParams, boolean isLoadMore) {
        if (PatchProxy.proxy(new Object[]{urlParams, new Byte(isLoadMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 14173, new Class[]{Map.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        BookListRecommendRequest request = new BookListRecommendRequest(this.context);
        request.setExtraParams(urlParams);
        request.setShowLoading(false);
        request.setShowToast(false);

        // The callback keeps the request object so it can read the parsed list from it once the
        // response arrives.
        request.asyncJsonRequest(new BookListCallback(this, request, isLoadMore));
    }

    private void requestBookCommentList(Map<String, String> urlParams, boolean isLoadMore) {
        if (PatchProxy.proxy(new Object[]{urlParams, new Byte(isLoadMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 14174, new Class[]{Map.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        BookCommentListRequest request = new BookCommentListRequest(this.context);
        request.setExtraParams(urlParams);
        request.setShowLoading(false);
        request.setShowToast(false);

        request.asyncJsonRequest(new BookCommentListCallback(this, request, isLoadMore));
    }

    private void requestGoodBookList(Map<String, String> urlParams, boolean isLoadMore) {
        if (PatchProxy.proxy(new Object[]{urlParams, new Byte(isLoadMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 14175, new Class[]{Map.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        GoodBookListRequest request = new GoodBookListRequest(this.context);
        request.setExtraParams(urlParams);
        request.setShowLoading(false);
        request.setShowToast(false);

        request.asyncJsonRequest(new GoodBookListCallback(this, request, isLoadMore));
    }

    /**
     * Returns a new map on each call, with page and pageSize as strings. For example, page 2 and
     * pageSize 20 give {page=2, pageSize=20}.
     */
    private Map<String, String> buildParams(TabItem item) {
        Map<String, String> urlParams;

        PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 14177, new Class[]{TabItem.class}, Map.class);
        if (result.isSupported) {
            return (Map) result.result;
        }

        urlParams = new HashMap<>();
        urlParams.put("page", String.valueOf(this.page));
        urlParams.put("pageSize", String.valueOf(item.pageSize));

        return urlParams;
    }
}
