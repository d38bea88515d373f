/*
 * Fetches a community page's data asynchronously and hands each result to a CommunityView. Each
 * load method builds a fresh request from the stored context, switches off its toast and usually
 * its loading indicator, and passes this presenter to a dedicated callback class, which reads the
 * package-private listener back from it. Call setUserId first, since every request except the tabs
 * and follow requests sends the user id. After release, late callbacks find no listener and skip
 * the view.
 */
package com.dangdang.buy2.agilemydang.main;

import android.content.Context;

import com.dangdang.buy2.agilemydang.floor.CommunityTabsRequest;
import com.dangdang.request.BookReviewListRequest;
import com.dangdang.request.CommunityBookReviewListRequest;
import com.dangdang.request.CommunityFollowFansRequest;
import com.dangdang.request.FollowRequest;
import com.dangdang.business.praise.BookListRequest;
import com.dangdang.request.UserInfoRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 阅读社区相关数据源
 *
 */
public final class AgileCommunityPresenter implements AgileDataSource {
    /**
     * Consulted by PatchProxy.proxy at the top of every load method and toggleFollow; when the
     * result reports isSupported, the method returns before running its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    private Context context;
    private String userId;
    /**
     * Package-private so the callback classes can read it; it is null after release, and the
     * result callbacks check for that before reporting.
     */
    CommunityView listener;

    public AgileCommunityPresenter(Context context, CommunityView listener){
        this.context = context;
        this.listener = listener;
    }


    /**
     * Only stored; it affects loads started after this call, not requests already sent.
     */
    @Override
    public final void setUserId(String userId){
        this.userId = userId;
    }

    @Override
    public final void loadCommunityDetail() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7546, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CommunityTabsRequest request = new CommunityTabsRequest(context);
        request.setShowToast(false);
        // The callback keeps the request so it can read the parsed tabs once the response arrives.
        request.asyncJsonRequest(new CommunityDetailCallback(this, request));
    }

    @Override
    public final void loadUserInfo() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7547, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        UserInfoRequest request = new UserInfoRequest(context, userId);
        request.setShowToast(false);
        request.setShowLoading(false);
        // requestAsync hands the parsed result to UserInfoCallback.onSuccess, so that callback
        // holds no request reference.
        request.requestAsync(new UserInfoCallback(this));
    }

    @Override
    public final void loadFollowFans() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7548, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CommunityFollowFansRequest request = new CommunityFollowFansRequest(context, userId);
        request.setShowToast(false);
        request.setShowLoading(false);
        request.requestData(new FollowFansCallback(this));
    }

    @Override
    public final void loadFansList() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7549, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CommunityBookReviewListRequest request = new CommunityBookReviewListRequest(context, userId);
        request.setShowToast(false);
        request.setShowLoading(false);
        // The callback keeps the request to read its total count alongside the delivered list.
        request.requestData(new FansListCallback(this, request));
    }

    @Override
    public final void loadFeed() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7550, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        BookReviewListRequest request = new BookReviewListRequest(context, userId, "1");
        request.setShowLoading(false);
        request.setShowToast(false);
        // Page size 3. FeedCallback appends the result of a valid response only.
        request.setPageSize("3");
        request.asyncJsonRequest(new FeedCallback(this, request));
    }

    @Override
    public final void loadRecommend() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7551, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        BookListRequest request = new BookListRequest(context);
        request.setParams("1", "3", userId);
        request.setShowToast(false);
        request.setShowLoading(false);
        request.asyncJsonRequest(new BookListCallback(this, request));
    }

    @Override
    public final void toggleFollow(boolean check, String item) {
        // The boolean goes into the argument array as a byte, 1 or 0, while the Class array still
        // names boolean.class.
        if (PatchProxy.proxy(new Object[]{check ? (byte) 1 : (byte) 0, item}, this, patchRedirect, false, 7552, new Class[]{boolean.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        FollowRequest request = new FollowRequest(context, item, check);
        // Unlike the loads, this request shows the loading indicator and keeps its default toast
        // setting.
        request.setShowLoading(true);
        request.asyncJsonRequest(new CallbackNotifier(this, request, check));
    }

    @Override
    public final void release() {
        // Pending callbacks then skip the view; a load called after release passes a null context
        // to its request.
        this.context = null;
        this.listener = null;
    }
}
