/*
 * Backs a community profile page: it loads one user's profile, counts and paged content lists, and
 * turns taps on list items into "helpful", like and follow requests. Each load or action method
 * builds an asynchronous request keyed by custId and hands a lambda to asyncJsonRequest. That
 * lambda later calls a matching handler, which repeats isInvalidState() before it touches the
 * listener or the shared callback. Call setListener first, because every guarded entry point does
 * nothing while the listener is null, and call setCallback before list-item actions complete.
 * Every method first offers its arguments to PatchProxy and returns early, with the proxy's result
 * where there is one, when the proxy reports the call as supported.
 */
package com.dangdang.buy2.homepage.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.dangdang.buy2.homepage.floor.FloorComment;
import com.dangdang.buy2.homepage.floor.FloorPost;
import com.dangdang.buy2.homepage.floor.FloorRating;
import com.dangdang.buy2.homepage.floor.FloorReview;
import com.dangdang.buy2.homepage.floor.FloorVideo;
import com.dangdang.buy2.homepage.floor.PageQuery;
import com.dangdang.buy2.homepage.mypage.BookCountRequest;
import com.dangdang.buy2.homepage.mypage.CommentsRequest;
import com.dangdang.buy2.homepage.mypage.CommunityUserInfoRequest;
import com.dangdang.buy2.homepage.mypage.FansCountRequest;
import com.dangdang.buy2.homepage.mypage.FansRequest;
import com.dangdang.buy2.homepage.mypage.FollowingRequest;
import com.dangdang.buy2.homepage.mypage.MyPageMomentsRequest;
import com.dangdang.buy2.homepage.mypage.MyPageVideosRequest;
import com.dangdang.buy2.homepage.mypage.MyPageWantReadsRequest;
import com.dangdang.buy2.homepage.mypage.SetHelpfulRequest;
import com.dangdang.request.CommentUsefulRequest;
import com.dangdang.request.FollowRequest;
import com.dangdang.business.praise.BlackListCheckRequest;
import com.dangdang.discovery.biz.richdiscovery.request.SetWantReadRequest;
import com.dangdang.business.model.CommunityUserInfo;
import com.dangdang.buy2.activities.CommunityCollectActivity;
import com.dangdang.buy2.activities.CommunityFansFollowActivity;
import com.dangdang.buy2.activities.CommunityHistoryActivity;
import com.dangdang.buy2.widget.videoview.ddvideoview.DDVideoView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.DataHelper;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 个人中心数据加载核心类
 */
@NBSInstrumented
public final class CommunityPresenter implements HomePageContentPresenter {
    /**
     * Redirect handed to every PatchProxy.proxy call in this class; the proxy result's isSupported
     * flag decides whether a method body runs at all.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Id of the user whose page is shown; an empty or null value makes isCurrentUser() report the
     * signed-in user, and it is passed unchanged to every load request.
     */
    private String custId;
    /**
     * Becomes null after release(), which makes isInvalidState() true so that late request
     * callbacks do nothing.
     */
    private Context context;
    /**
     * Stays null until onUserInfoLoaded gets a passing response; the tab-count click branch in
     * onClick does nothing while it is null.
     */
    private CommunityUserInfo userInfo;
    /**
     * Receives loaded data and errors; if it is an Activity, its finishing state also gates every
     * request handler.
     */
    private CommunityListener listener;
    /**
     * Time of the last click accepted by isFastDoubleClick; it is not moved by clicks that are
     * rejected.
     */
    private long lastClickTime;
    /**
     * Shared list callback used by the praise, like and helpful handlers to refresh a single row;
     * it is separate from the callbacks passed to the paged load methods.
     */
    private CountCallback callback;

    public CommunityPresenter(Context context) {
        this.context = context;
    }

    @Override
    public final void setCustId(String custId) {
        this.custId = custId;
    }

    @Override
    public final void setListener(CommunityListener listener) {
        this.listener = listener;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        // Every return path below calls the matching exit and tracking pair, so each enter is
        // closed exactly once.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 14960, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Drops a tap that comes less than 500 ms after the last accepted one; see
        // isFastDoubleClick for the timing rule.
        if (isFastDoubleClick()) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (isInvalidState()) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Views with no tag and ImageViews are ignored here, so an ImageView never reaches the
        // action switch.
        if (v.getTag() == null || v instanceof ImageView) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        Object tag = v.getTag();
        if (tag == null) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The Integer tag selects an action. The payload sits under key Integer.MIN_VALUE, and a
        // position (or a title for action 3) sits under Integer.MAX_VALUE. A tag of any other
        // type, or an action with no case, falls through to the exit tracking.
        if (tag instanceof Integer) {
            int action = (int) tag;
            PageQuery query;
            switch (action) {
                case 3:
                    // String.valueOf turns a missing URL tag into the text "null", while the title
                    // is cast and can stay null.
                    String url = String.valueOf(v.getTag(Integer.MIN_VALUE));
                    String title = (String) v.getTag(Integer.MAX_VALUE);
                    jumpToPage(url, title);
                    break;
                case 4:
                    // The casts expect the row position as an Integer and the model under the
                    // matching type; a mismatched tag throws ClassCastException here.
                    int position = (int) v.getTag(Integer.MAX_VALUE);
                    FloorRating info = (FloorRating) v.getTag(Integer.MIN_VALUE);
                    markUsefulRating(position, info);
                    break;
                case 5:
                    FloorComment comment = (FloorComment) v.getTag(Integer.MIN_VALUE);
                    position = (int) v.getTag(Integer.MAX_VALUE);
                    markUsefulComment(position, comment);
                    break;
                case 8:
                    FloorPost post = (FloorPost) v.getTag(Integer.MIN_VALUE);
                    position = (int) v.getTag(Integer.MAX_VALUE);
                    voteUsefulPost(position, post);
                    break;
                case 6:
                    FloorReview review = (FloorReview) v.getTag(Integer.MIN_VALUE);
                    position = (int) v.getTag(Integer.MAX_VALUE);
                    praiseUsefulReview(position, review);
                    break;
                case 7:
                    // Action 7 checks its payload type first, so a view tagged with anything but a
                    // FloorReview does nothing.
                    if (v.getTag(Integer.MIN_VALUE) != null  && v.getTag(Integer.MIN_VALUE) instanceof FloorReview){
                        review = (FloorReview) v.getTag(Integer.MIN_VALUE);
                        position = (int) v.getTag(Integer.MAX_VALUE);
                        toggleReviewLikeStatus(review, position);
                    }
                    break;
                case 9:
                    position = (int) v.getTag(Integer.MAX_VALUE);
                    FloorVideo video = (FloorVideo) v.getTag(Integer.MIN_VALUE);
                    shareUsefulVideo(position, video);
                    break;
                case 2:
                    // Action 2 reads a tab index from the MIN_VALUE key and asks the listener to
                    // select that tab, once the second proxy check does not take over.
                    int index = (Integer) v.getTag(Integer.MIN_VALUE);
                    if (!PatchProxy.proxy(new Object[]{index}, this, patchRedirect, false, 14962, new Class[]{Integer.TYPE}, Void.TYPE).isSupported && listener != null) {
                        listener.selectTab(index);
                    }
                    break;
                case 1:
                    query = (PageQuery) v.getTag(Integer.MIN_VALUE);
                    if(!PatchProxy.proxy(new Object[]{query}, this, patchRedirect, false, 14963, new Class[]{PageQuery.class}, Void.TYPE).isSupported) {
                        // Needs both the query and a loaded userInfo. The query's sort order picks
                        // the target screen, and its category value is passed along as the count
                        // extra.
                        if (query != null && userInfo != null) {
                            Intent intent;
                            switch (query.getSortOrder()){
                                case "attention":
                                    intent = new Intent(context, CommunityFansFollowActivity.class);
                                    intent.putExtra("is_follow", true);
                                    intent.putExtra("cust_id", custId);
                                    // isMan is false only when gender is exactly "1"; any other
                                    // value, including null, gives true.
                                    intent.putExtra("isMan", !"1".equals(userInfo.gender));
                                    intent.putExtra("page_count", query.getCategory());
                                    context.startActivity(intent);
                                    break;
                                case "fans":
                                    intent = new Intent(context, CommunityFansFollowActivity.class);
                                    intent.putExtra("is_follow", false);
                                    intent.putExtra("cust_id", custId);
                                    intent.putExtra("isMan", !"1".equals(userInfo.gender));
                                    intent.putExtra("page_count", query.getCategory());
                                    context.startActivity(intent);
                                    break;
                                case "collection":
                                    intent = new Intent(context, CommunityCollectActivity.class);
                                    intent.putExtra("cust_id", custId);
                                    intent.putExtra("wish_count", query.getCategory());
                                    context.startActivity(intent);
                                    break;
                                case "footprint":
                                    intent = new Intent(context, CommunityHistoryActivity.class);
                                    intent.putExtra("cust_id", custId);
                                    intent.putExtra("history_count", query.getCategory());
                                    context.startActivity(intent);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                    break;
                default:
            }
        }
        // Normal completion also closes the instrumentation and click tracking opened at entry.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 是否在500毫秒内重复点击
     *
     * @return 是否重复点击
     */
    private boolean isFastDoubleClick() {
        // Returns the proxy's Boolean when it handles the call; otherwise it falls back to the
        // timing check below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14982, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        long now = System.currentTimeMillis();
        // Math.abs treats a clock that moved backwards like a forward gap. An interval of exactly
        // 0 ms is not treated as a double click.
        long interval = Math.abs(now - lastClickTime);
        // Example: last accepted click at 1000 ms, taps at 1300 and 1600. 1300 gives 300 and is
        // rejected without moving lastClickTime; 1600 gives 600 and is accepted.
        if (0L < interval && interval < 500L) {
            return true;
        }
        // Only accepted clicks move the reference time, so fast repeated tapping still lets one
        // tap through every 500 ms.
        lastClickTime = now;
        return false;
    }

    /**
     * 跳转到链接页面
     *
     * @param url   链接
     * @param title 标题
     */
    private void jumpToPage(String url, String title) {
        if (PatchProxy.proxy(new Object[]{url, title}, this, patchRedirect, false, 14961, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Resolves the URL against the context and dispatches it with the title attached; the
        // dispatcher decides which page opens.
        UrlDispatcher.getInstance().resolveAction(context, url).withTitle(title).dispatch();
    }

    private void markUsefulRating(int position, FloorRating rating) {
        if (PatchProxy.proxy(new Object[]{position, rating}, this, patchRedirect, false, 14974, new Class[]{Integer.TYPE, FloorRating.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isInvalidState()) {
            return;
        }
        // Builds the rating request from the rating's image ratio, image label and content id.
        // markUseful() is called before the display flags and the positive flag are set.
        CommentUsefulRequest request = new CommentUsefulRequest(context, rating.getImageRatio(), rating.getImageLabel(), rating.floorContentId);
        request.markUseful();
        request.setShowToast(false);
        request.setShowLoading(false);
        // The positive flag mirrors whether the rating is already praised at the moment of the
        // click.
        request.setPositive(rating.isPraised());
        // The lambda keeps this request, rating and position so the handler can update that exact
        // row.
        request.asyncJsonRequest(() -> onTaskRewarded(request, rating, position));
    }

    private void markUsefulComment(int position, FloorComment comment) {
        if (PatchProxy.proxy(new Object[]{position, comment}, this, patchRedirect, false, 14977, new Class[]{Integer.TYPE, FloorComment.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isInvalidState()) {
            return;
        }
        // Comments, reviews, posts and videos all send a SetHelpfulRequest with just the content
        // id; they differ only in the handler that runs afterwards.
        SetHelpfulRequest request = new SetHelpfulRequest(context, comment.floorContentId);
        request.setShowToast(false);
        request.setShowLoading(false);
        // No toast or loading indicator is shown; onCountIncremented updates the model only when
        // the error code is 0.
        request.asyncJsonRequest(() -> onCountIncremented(request, comment, position));
    }

    private void praiseUsefulReview(int position, FloorReview review) {
        if (PatchProxy.proxy(new Object[]{position, review}, this, patchRedirect, false, 14979, new Class[]{Integer.TYPE, FloorReview.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isInvalidState()) {
            return;
        }
        // Same helpful request as for comments, but the result goes to onPraiseCounted, which
        // bumps the review's rating label instead of a praise count.
        SetHelpfulRequest request = new SetHelpfulRequest(context, review.floorContentId);
        request.setShowToast(false);
        request.setShowLoading(false);
        request.asyncJsonRequest(() -> onPraiseCounted(request, review, position));
    }

    private void toggleReviewLikeStatus(FloorReview review, int position) {
        if (PatchProxy.proxy(new Object[]{review, position}, this, patchRedirect, false, 14975, new Class[]{FloorReview.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isInvalidState()) {
            return;
        }
        // Sends "0" when the review is already liked and "1" when it is not, keyed by the review's
        // subtitle.
        SetWantReadRequest request = new SetWantReadRequest(context, review.getSubTitle(), review.isLiked() ? "0" : "1");
        request.setShowLoading(false);
        request.setShowToast(false);
        request.asyncJsonRequest(() -> onLikeToggled(request, review, position));
    }

    private void voteUsefulPost(int position, FloorPost post) {
        if (PatchProxy.proxy(new Object[]{position, post}, this, patchRedirect, false, 14980, new Class[]{Integer.TYPE, FloorPost.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isInvalidState()) {
            return;
        }
        // Helpful request for a post; onVoteCounted marks the post praised and adds one to its
        // count on success.
        SetHelpfulRequest request = new SetHelpfulRequest(context, post.floorContentId);
        request.setShowToast(false);
        request.setShowLoading(false);
        request.asyncJsonRequest(() -> onVoteCounted(request, post, position));
    }

    private void shareUsefulVideo(int position, FloorVideo video) {
        if (PatchProxy.proxy(new Object[]{position, video}, this, patchRedirect, false, 14978, new Class[]{Integer.TYPE, FloorVideo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isInvalidState()) {
            return;
        }
        // Helpful request for a video; onShareCounted marks the video praised and adds one to its
        // count on success.
        SetHelpfulRequest request = new SetHelpfulRequest(context, video.floorContentId);
        request.setShowToast(false);
        request.setShowLoading(false);
        request.asyncJsonRequest(() -> onShareCounted(request, video, position));
    }

    @Override
    public final boolean isCurrentUser() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14964, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // With a page user id, the result is true only if it equals the id that DataHelper holds
        // for this context.
        if (!TextUtils.isEmpty(custId)) {
            return TextUtils.equals(custId, DataHelper.getCostomId(context));
        }
        // No custId means the page shows the current user, so true is returned.
        return true;
    }

    /**
     * 加载用户信息
     */
    @Override
    public final void  loadUserInfo() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14965, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (isInvalidState()) {
            return;
        }
        // Requests profile data for custId without a toast or loading indicator.
        CommunityUserInfoRequest request = new CommunityUserInfoRequest(context, custId);
        request.setShowToast(false);
        request.setShowLoading(false);
        request.asyncJsonRequest(() -> onUserInfoLoaded(request));
    }

    /**
     * 用户信息加载完成
     *
     * @param request 任务
     */
    private void onUserInfoLoaded(CommunityUserInfoRequest request) {
        if (PatchProxy.proxy(new Object[]{request}, this, patchRedirect, false, 15002, new Class[]{CommunityUserInfoRequest.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isInvalidState()) {
            return;
        }
        // On a passing response userInfo is cached before the listener is told, which lets
        // onClick's tab-count branch run from then on; on failure the request's error message is
        // shown as a toast.
        if (request.checkResponse()) {
            userInfo = request.getUserInfo();
            listener.showUserInfo(request.getUserInfo());
        } else {
            ToastManager.getInstance(context).show(request.getErrorMsg());
        }
    }

    /**
     * 加载粉丝数量
     */
    @Override
    public final void loadFansCount() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14966, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (isInvalidState()) {
            return;
        }
        // Fans count request; it is also sent again after every successful follow toggle.
        FansCountRequest request = new FansCountRequest(context, custId);
        request.setShowToast(false);
        request.setShowLoading(false);
        request.asyncJsonRequest(() -> onFansCountLoaded(request));
    }

    /**
     * 粉丝数量加载完成
     *
     * @param request 任务
     */
    private void onFansCountLoaded(FansCountRequest request) {
        if (PatchProxy.proxy(new Object[]{request}, this, patchRedirect, false, 15001, new Class[]{FansCountRequest.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isInvalidState()) {
            return;
        }
        // A passing response gives the listener the fans count for its tabs; otherwise the
        // listener shows a network error.
        if (request.checkResponse()) {
            listener.showFansTabs(request.getFansCount());
        } else {
            listener.showNetworkError();
        }
    }

    /**
     * 加载藏书数量
     */
    @Override
    public final void loadBookCount() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14967, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (isInvalidState()) {
            return;
        }
        // Book count request for the content tabs of the custId user.
        BookCountRequest request = new BookCountRequest(context, custId);
        request.setShowToast(false);
        request.setShowLoading(false);
        request.asyncJsonRequest(() -> onBookCountLoaded(request));
    }

    /**
     * 藏书数量加载完成
     *
     * @param request 任务
     */
    private void onBookCountLoaded(BookCountRequest request) {
        if (PatchProxy.proxy(new Object[]{request}, this, patchRedirect, false, 15000, new Class[]{BookCountRequest.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isInvalidState()) {
            return;
        }
        // A passing response feeds the content tabs; any failure goes to the listener's network
        // error view.
        if (request.checkResponse()) {
            listener.showContentTabs(request.getBookCount());
        } else {
            listener.showNetworkError();
        }
    }

    @Override
    public final void loadFollowers(int pageIndex, int pageSize, CountCallback callback) {
        if (PatchProxy.proxy(new Object[]{pageIndex, pageSize, callback}, this, patchRedirect, false, 14968, new Class[]{Integer.TYPE, Integer.TYPE, CountCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isInvalidState()) {
            return;
        }
        // Page index and size are passed straight to the request; this loader uses
        // MyPageMomentsRequest, and the per-call callback is kept by the lambda.
        MyPageMomentsRequest request = new MyPageMomentsRequest(context, pageIndex, pageSize, custId);
        request.setShowToast(false);
        request.setShowLoading(false);
        request.asyncJsonRequest(() -> onFollowersLoaded(request, callback));

    }

    /**
     * 列表加载完成
     *
     * @param request 任务
     */
    private void onFollowersLoaded(MyPageMomentsRequest request, CountCallback callback) {
        if (PatchProxy.proxy(new Object[]{request, callback}, this, patchRedirect, false, 14999, new Class[]{MyPageMomentsRequest.class, CountCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isInvalidState()) {
            return;
        }
        // Only this list handler checks the response before calling back. On failure the listener
        // shows a network error and the page callback is not called.
        if (request.checkResponse()) {
            callback.onDataLoaded(request.getItems(), request.getPageInfo());
        } else {
            listener.showNetworkError();
        }
    }

    @Override
    public final void loadFollowing(int pageIndex, int pageSize, CountCallback callback) {
        if (PatchProxy.proxy(new Object[]{pageIndex, pageSize, callback}, this, patchRedirect, false, 14969, new Class[]{Integer.TYPE, Integer.TYPE, CountCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isInvalidState()) {
            return;
        }
        // Paged following list for custId; its handler hands items and page info to the callback
        // passed here.
        FollowingRequest request = new FollowingRequest(context, pageIndex, pageSize, custId);
        request.setShowToast(false);
        request.setShowLoading(false);
        request.asyncJsonRequest(() -> onFollowingLoaded(callback, request));
    }

    /**
     * 列表加载完成
     *
     * @param request 任务
     */
    private void onFollowingLoaded(CountCallback callback, FollowingRequest request) {
        if (PatchProxy.proxy(new Object[]{callback, request}, this, patchRedirect, false, 14998, new Class[]{CountCallback.class, FollowingRequest.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isInvalidState()) {
            return;
        }
        // Items and page info are passed on without a response check.
        callback.onDataLoaded(request.getItems(), request.getPageInfo());
    }

    @Override
    public final void loadFans(int pageIndex, int pageSize, CountCallback callback) {
        if (PatchProxy.proxy(new Object[]{pageIndex, pageSize, callback}, this, patchRedirect, false, 14970, new Class[]{Integer.TYPE, Integer.TYPE, CountCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isInvalidState()) {
            return;
        }
        // Paged fans list for custId, delivered to the callback passed to this call.
        FansRequest request = new FansRequest(context, pageIndex, pageSize, custId);
        request.setShowToast(false);
        request.setShowLoading(false);
        request.asyncJsonRequest(() -> onFansLoaded(callback, request));
    }

    /**
     * 列表加载完成
     *
     * @param request 任务
     */
    private void onFansLoaded(CountCallback callback, FansRequest request) {
        if (PatchProxy.proxy(new Object[]{callback, request}, this, patchRedirect, false, 14997, new Class[]{CountCallback.class, FansRequest.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isInvalidState()) {
            return;
        }
        callback.onDataLoaded(request.getItems(), request.getPageInfo());
    }

    @Override
    public final void loadComments(int pageIndex, int pageSize, CountCallback callback) {
        if (PatchProxy.proxy(new Object[]{pageIndex, pageSize, callback}, this, patchRedirect, false, 14971, new Class[]{Integer.TYPE, Integer.TYPE, CountCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isInvalidState()) {
            return;
        }
        // Paged comments list for custId; the result goes to the callback passed in, not to the
        // shared one.
        CommentsRequest request = new CommentsRequest(context, pageIndex, pageSize, custId);
        request.setShowToast(false);
        request.setShowLoading(false);
        request.asyncJsonRequest(() -> onCommentsLoaded(callback, request));
    }

    /**
     * 列表加载完成
     *
     * @param request 任务
     */
    private void onCommentsLoaded(CountCallback callback, CommentsRequest request) {
        if (PatchProxy.proxy(new Object[]{callback, request}, this, patchRedirect, false, 14996, new Class[]{CountCallback.class, CommentsRequest.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isInvalidState()) {
            return;
        }
        callback.onDataLoaded(request.getItems(), request.getPageInfo());
    }

    @Override
    public final void loadCollections(int pageIndex, int pageSize, CountCallback callback) {
        if (PatchProxy.proxy(new Object[]{pageIndex, pageSize, callback}, this, patchRedirect, false, 14972, new Class[]{Integer.TYPE, Integer.TYPE, CountCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isInvalidState()) {
            return;
        }
        // The collections tab loads its page through MyPageVideosRequest.
        MyPageVideosRequest request = new MyPageVideosRequest(context, pageIndex, pageSize, custId);
        request.setShowToast(false);
        request.setShowLoading(false);
        request.asyncJsonRequest(() -> onCollectionsLoaded(callback, request));

    }

    /**
     * 列表加载完成
     *
     * @param request 任务
     */
    private void onCollectionsLoaded(CountCallback callback, MyPageVideosRequest request) {
        if (PatchProxy.proxy(new Object[]{callback, request}, this, patchRedirect, false, 14995, new Class[]{CountCallback.class, MyPageVideosRequest.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isInvalidState()) {
            return;
        }
        callback.onDataLoaded(request.getItems(), request.getPageInfo());
    }

    @Override
    public final void loadHistory(int pageIndex, int pageSize, CountCallback callback) {
        if (PatchProxy.proxy(new Object[]{pageIndex, pageSize, callback}, this, patchRedirect, false, 14973, new Class[]{Integer.TYPE, Integer.TYPE, CountCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isInvalidState()) {
            return;
        }
        // The history tab loads its page through MyPageWantReadsRequest.
        MyPageWantReadsRequest request = new MyPageWantReadsRequest(context, pageIndex, pageSize, custId);
        request.setShowToast(false);
        request.setShowLoading(false);
        request.asyncJsonRequest(() -> onHistoryLoaded(callback, request));
    }

    /**
     * 列表加载完成
     *
     * @param request 任务
     */
    private void onHistoryLoaded(CountCallback callback, MyPageWantReadsRequest request) {
        if (PatchProxy.proxy(new Object[]{callback, request}, this, patchRedirect, false, 14994, new Class[]{CountCallback.class, MyPageWantReadsRequest.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isInvalidState()) {
            return;
        }
        callback.onDataLoaded(request.getItems(), request.getPageInfo());
    }

    /**
     * 完成有用的信息
     *
     * @param request  任务
     * @param position 位置
     */
    private void onTaskRewarded(CommentUsefulRequest request, FloorRating entity, int position) {
        if (PatchProxy.proxy(new Object[]{request, entity, position}, this, patchRedirect, false, 14993, new Class[]{CommentUsefulRequest.class, FloorRating.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isInvalidState()) {
            return;
        }
        // Any Throwable while handling the result, such as a praise count that is not a number, is
        // caught and printed, and the row is not refreshed.
        try {
            if (request.checkResponse()) {
                // A code of 0 marks the rating praised and adds one to its count. Any other code
                // shows the server tips when they are not empty.
                if (request.code == 0) {
                    entity.setPraised(true);

                    // The count is kept as a string. Example: "12" is parsed to 12 and stored back
                    // as "13".
                    int count = Integer.parseInt(entity.getPraiseNum());
                    entity.setPraiseNum("" + (count + 1));
                } else {
                    if (!TextUtils.isEmpty(request.tips)) {
                        ToastManager.getInstance(context).show(request.tips);
                    }
                }
                // The row is refreshed for both outcomes once checkResponse() passes, through the
                // shared callback set by setCallback.
                callback.notifyItemChanged(position);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 完成喜欢
     *
     * @param request  任务
     * @param review   评论
     * @param position 位置
     */
    private void onLikeToggled(SetWantReadRequest request, FloorReview review, int position) {
        if (PatchProxy.proxy(new Object[]{request, review, position}, this, patchRedirect, false, 14992, new Class[]{SetWantReadRequest.class, FloorReview.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isInvalidState()) {
            return;
        }
        // Error code 0 flips the liked flag to match the value sent and refreshes the row; the
        // error message is shown as a toast either way.
        if (request.getErrorCode() == 0) {
            review.setLiked(!review.isLiked());
            callback.notifyItemChanged(position);
        }
        ToastManager.getInstance(context).show(request.getErrorMsg());
    }

    @Override
    public final void toggleFollow(boolean isFollow, String followId) {
        if (PatchProxy.proxy(new Object[]{isFollow ? (byte) 1 : (byte) 0, followId}, this, patchRedirect, false, 14976, new Class[]{boolean.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isInvalidState()) {
            return;
        }
        // followId names the user to follow or unfollow; isFollow goes to the request and is kept
        // for the result handler.
        FollowRequest request = new FollowRequest(context, followId, isFollow);
        request.setShowLoading(false);
        request.asyncJsonRequest(() -> {
            onFollowToggled(request, isFollow);
        });
    }

    /**
     * 完成关注
     *
     * @param request  任务
     * @param isFollow 是否关注
     */
    private void onFollowToggled(FollowRequest request, boolean isFollow) {
        if (PatchProxy.proxy(new Object[]{request, isFollow ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 14991, new Class[]{FollowRequest.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isInvalidState()) {
            return;
        }
        // On success the listener gets !isFollow as the new follow state, and the fans count is
        // loaded again to show the change.
        if (request.checkResponse()) {
            listener.setFollowed(!isFollow);
            loadFansCount();
        }
        // The request's message is shown whether or not the response passed.
        ToastManager.getInstance(context).show(request.getErrorMsg());
    }

    /**
     * 完成有效计数
     *
     * @param request  任务
     * @param comment  评论
     * @param position 位置
     */
    private void onCountIncremented(SetHelpfulRequest request, FloorComment comment, int position) {
        if (PatchProxy.proxy(new Object[]{request, comment, position}, this, patchRedirect, false, 14990, new Class[]{SetHelpfulRequest.class, FloorComment.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isInvalidState()) {
            return;
        }
        // Error code 0 marks the comment praised and adds one to its praise count, for example "4"
        // to "5", then refreshes the row.
        if (request.getErrorCode() == 0) {
            comment.setPraised(true);
            int count = Integer.parseInt(comment.getPraiseNum());
            comment.setPraiseNum("" + (count + 1));
            callback.notifyItemChanged(position);
        }
    }

    /**
     * 视频有效计数
     *
     * @param request  任务
     * @param video    视频
     * @param position 位置
     */
    private void onShareCounted(SetHelpfulRequest request, FloorVideo video, int position) {
        if (PatchProxy.proxy(new Object[]{request, video, position}, this, patchRedirect, false, 14989, new Class[]{SetHelpfulRequest.class, FloorVideo.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isInvalidState()) {
            return;
        }
        // On error code 0 the video is marked praised, its praise count string goes up by one, and
        // the row is refreshed through the shared callback.
        if (request.getErrorCode() == 0) {
            video.markPraised();
            int count = Integer.parseInt(video.getPraiseNum());
            video.setPraiseNum("" + (count + 1));
            callback.notifyItemChanged(position);
        }
    }

    /**
     * 点赞计数有效
     *
     * @param request  任务
     * @param review   评论
     * @param position 位置
     */
    private void onPraiseCounted(SetHelpfulRequest request, FloorReview review, int position) {
        if (PatchProxy.proxy(new Object[]{request, review, position}, this, patchRedirect, false, 14988, new Class[]{SetHelpfulRequest.class, FloorReview.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isInvalidState()) {
            return;
        }
        // For reviews the count lives in the rating label: "7" becomes "8", and the liked flag is
        // set to true.
        if (request.getErrorCode() == 0) {
            review.setLiked(true);
            int count = Integer.parseInt(review.getRatingLabel());
            review.setRatingLabel("" + (count + 1));
            callback.notifyItemChanged(position);
        }
    }

    /**
     * 投票计数有效
     *
     * @param request  任务
     * @param post     帖子
     * @param position 位置
     */
    private void onVoteCounted(SetHelpfulRequest request, FloorPost post, int position) {
        if (PatchProxy.proxy(new Object[]{request, post, position}, this, patchRedirect, false, 14987, new Class[]{SetHelpfulRequest.class, FloorPost.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isInvalidState()) {
            return;
        }
        // Error code 0 marks the post praised, adds one to its praise count string and refreshes
        // its row.
        if (request.getErrorCode() == 0) {
            post.markPraised();
            int count = Integer.parseInt(post.getPraiseNum());
            post.setPraiseNum("" + (count + 1));
            callback.notifyItemChanged(position);
        }
    }

    /**
     * 是否为无效的状态
     *
     * @return 是否无效状态
     */
    private boolean isInvalidState() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14981, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A null context, meaning release() has run, or a null listener makes every guarded method
        // and handler skip its work.
        if (context == null) {
            return true;
        }
        if (listener == null) {
            return true;
        }
        // An Activity listener that is finishing also counts as invalid, so replies that arrive
        // while the page is closing are dropped.
        if (listener instanceof Activity) {
            return ((Activity) listener).isFinishing();
        }
        return false;
    }

    @Override
    public final void release() {
        // Only the context is cleared. Requests still in flight then hit isInvalidState() in their
        // handlers and return without effect.
        context = null;
    }

    /**
     * 页面改变
     *
     * @param queries   查询
     * @param viewPager 页面
     */
    @Override
    public final void onPageChanged(List<PageQuery> queries, ViewPager viewPager) {
        if (PatchProxy.proxy(new Object[]{queries, viewPager}, this, patchRedirect, false, 14983, new Class[]{List.class, ViewPager.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty query list does nothing. Otherwise the ViewPager's current item indexes
        // the list, but only when it is within range.
        if (queries == null || queries.size() == 0) {
            return;
        }
        if (queries.size() > viewPager.getCurrentItem()) {
            PageQuery currentPage = queries.get(viewPager.getCurrentItem());
            // Selecting the "booklist" page starts the book-list permission check for a logged-in
            // user and dispatches the login scheme for anyone else.
            if (currentPage.getCategory().equals("booklist")) {
                if (DataHelper.isUserLoggedIn(context)) {
                    loadBooklistCheckInfo();
                } else {
                    UrlDispatcher.getInstance().resolveAction(context, "login://").dispatch();
                }
            }
            // Selecting the "comment" page dispatches the write-review scheme at once, without a
            // login check here.
            if (currentPage.getCategory().equals("comment")) {
                UrlDispatcher.getInstance().resolveAction(context, "communitywritebookreview://").dispatch();
            }
        }
    }

    /**
     * 检查是否可以发布书单
     */
    private void loadBooklistCheckInfo() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14984, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Unlike the other loaders this one does not call isInvalidState() first, but
        // onBookListChecked does before it uses the result.
        BlackListCheckRequest request = new BlackListCheckRequest(context);
        request.setShowLoading(false);
        request.asyncJsonRequest(() -> onBookListChecked(request));
    }

    /**
     * 书单检查完成
     *
     * @param request 任务
     */
    private void onBookListChecked(BlackListCheckRequest request) {
        if (PatchProxy.proxy(new Object[]{request}, this, patchRedirect, false, 14986, new Class[]{BlackListCheckRequest.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isInvalidState()) {
            return;
        }
        // A passing check logs the event and opens the write-book-list scheme; otherwise the error
        // message is shown.
        if (request.checkResponse()) {
            AppLogger.logEvent(context, 1892, 6594, "", "", 0, "");
            UrlDispatcher.getInstance().resolveAction(context, "communitywritebooklist://").dispatch();
        } else {
            ToastManager.getInstance(context).show(request.getErrorMsg());
        }
    }

    /**
     * 设置监听器
     *
     * @param callback 计数回调
     */
    @Override
    public final void setCallback(CountCallback callback) {
        // Stores the callback that the row handlers use for notifyItemChanged; handlers that
        // finish before this is set have no row to refresh.
        this.callback = callback;
    }

    /**
     * 视频暂停
     *
     * @param dv 视频控件
     */
    @Override
    public final void onVideoPaused(DDVideoView dv) {
        if (PatchProxy.proxy(new Object[]{dv}, this, patchRedirect, false, 14985, new Class[]{DDVideoView.class}, Void.TYPE).isSupported) {
            return;
        }
        // Acts only on a video view whose tag is a FloorVideo. The current progress is saved into
        // the model's offsetTop before pausing, which keeps the position for later use.
        if (dv != null && dv.getTag() != null && dv.getTag() instanceof FloorVideo) {
            FloorVideo video = (FloorVideo) dv.getTag();
            if (dv.getVideoManager() != null) {
                video.offsetTop = dv.getVideoManager().getVideoProgress();
                dv.getVideoManager().pauseVideo();
            }
            // Passed to StringUtils.release after any pause, even when the view has no video
            // manager.
            StringUtils.release(dv);
        }
    }
}
