/*
 * Drives the user homepage by starting asynchronous requests for the page's sections (floors, user
 * info, follow and fan counts, book reviews, comments, created book lists) and a follow toggle.
 * Each request gets its own callback object holding this presenter. Callbacks reach the view
 * through the package-visible dataListener field, and release() clears that field and the context.
 * setToken must come before the token-based loads, because each one reads the token when it builds
 * its request.
 */
package com.dangdang.buy2.agilemydang.main;

import android.content.Context;

import com.dangdang.buy2.agilemydang.floor.MyHomeRequest;
import com.dangdang.discovery.biz.booklist.request.CreatedListRequest;
import com.dangdang.request.BookReviewListRequest;
import com.dangdang.request.FollowAndFansRequest;
import com.dangdang.request.FollowRequest;
import com.dangdang.request.UserCommentRequest;
import com.dangdang.request.UserInfoRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AgileMainPresenter implements AgileDataSource {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read by each token-based load method at call time and never cleared by release(), so it
     * keeps its last value.
     */
    private String token;

    private Context context;

    /**
     * Package-visible so the callback classes can read it; it is null after release().
     */
    UserHomepageView dataListener;

    @Override
    public void setToken(String token) {
        this.token = token;
    }

    public AgileMainPresenter(Context context, UserHomepageView listener) {
        this.context = context;
        this.dataListener = listener;

    }

    @Override
    public void loadFloorData() {
        // If a hot patch handles this call through the patch proxy, the method returns without
        // running its own body; every method with a PatchProxy check opens the same way.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6429, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MyHomeRequest scoreRequest = new MyHomeRequest(context);
        scoreRequest.setShowToast(false);
        scoreRequest.asyncJsonRequest(new AgileFloorCallback(this, scoreRequest));
    }

    @Override
    public void loadUserInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6430, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each load starts its request on its own; none waits for another's response.
        UserInfoRequest userInfoRequest = new UserInfoRequest(this.context, token);
        userInfoRequest.setShowToast(false);
        userInfoRequest.setShowLoading(false);
        userInfoRequest.requestAsync(new UserInfoCallback(this));
    }

    @Override
    public void loadFollowAndFans() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6431, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FollowAndFansRequest myFollowAndFansRequest = new FollowAndFansRequest(this.context, token);
        myFollowAndFansRequest.setShowToast(false);
        myFollowAndFansRequest.setShowLoading(false);
        myFollowAndFansRequest.requestAsync(new FollowFansCallback(this));
    }

    @Override
    public void loadBookReviews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6432, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        BookReviewListRequest myBookReviewListRequest = new BookReviewListRequest(this.context, token);
        myBookReviewListRequest.setShowToast(false);
        myBookReviewListRequest.setShowLoading(false);
        myBookReviewListRequest.requestAsync(new TopThreeListCallback(this, myBookReviewListRequest));
    }

    @Override
    public void loadUserComments() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6433, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        UserCommentRequest userCommentRequest = new UserCommentRequest(this.context, token, "1");
        userCommentRequest.setShowLoading(false);
        userCommentRequest.setShowToast(false);
        // A page size of three limits how many comments one request brings back.
        userCommentRequest.setPageSize("3");
        userCommentRequest.asyncJsonRequest(new ReviewListCallback(this, userCommentRequest));
    }

    @Override
    public void loadBookListData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6434, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CreatedListRequest createdListRequest = new CreatedListRequest(this.context);
        createdListRequest.setPageParamsWithUid("1", "3", this.token);
        createdListRequest.setShowToast(false);
        createdListRequest.setShowLoading(false);
        createdListRequest.asyncJsonRequest(new BooklistCallback(this, createdListRequest));
    }

    @Override
    public void changeFollow(boolean liked, String customId) {
        // The boolean is boxed as a byte to fit the patch proxy's argument array.
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(liked ? (byte) 1 : (byte) 0), customId}, this, changeQuickRedirect, false, 6435, new Class[]{Boolean.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        FollowRequest followRequest = new FollowRequest(this.context, customId, liked);
        // Unlike the section loads, the follow toggle shows a loading indicator and does not turn
        // toasts off.
        followRequest.setShowLoading(true);
        // The callback receives the requested follow state as well as the request.
        followRequest.asyncJsonRequest(new FollowToggleCallback(this, followRequest, liked));
    }

    @Override
    public void release() {
        // Once these are null, pending callbacks that check the listener skip their updates, and
        // any later load call would pass a null context to the new request.
        this.context = null;
        this.dataListener = null;
    }
}
