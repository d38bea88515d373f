/*
 * Runs a comment detail screen. loadComments fetches the detail, and its callback stores the
 * floors in comments and then calls requestPage for page 1 of recommended comments. Each page
 * callback stores extraItems and paging, clears loading and calls addExtraItems, which appends to
 * comments and hands the whole list to view. loadNextPage reads paging and loading, so it does
 * nothing until a page response has succeeded. praiseComment and sendCommunityEvent are separate
 * one-shot requests that read the same params object, and every params-based step is skipped while
 * setParams has not been called.
 */
package com.dangdang.discovery.biz.richdiscovery.presenter;

import com.dangdang.core.log.DebugLog;
import com.dangdang.discovery.biz.richdiscovery.model.ArticleSummary;
import com.dangdang.discovery.biz.richdiscovery.card.BaseCard;
import com.dangdang.discovery.biz.richdiscovery.card.FeedPage;
import com.dangdang.discovery.biz.richdiscovery.card.TopicCard;
import com.dangdang.discovery.biz.richdiscovery.floors.ActionData;
import com.dangdang.discovery.biz.richdiscovery.floors.FloorContainer;
import com.dangdang.discovery.biz.richdiscovery.floors.FloorExtra;
import com.dangdang.discovery.biz.richdiscovery.model.floors.FloorItem;
import com.dangdang.discovery.biz.richdiscovery.request.BookCommentDetailRequest;
import com.dangdang.discovery.biz.richdiscovery.request.BookCommentRecommendRequest;
import com.dangdang.discovery.biz.richdiscovery.view.RichCommentView;
import com.dangdang.model.CommunityEventParams;
import com.dangdang.request.CommunityEventRequest;
import com.dangdang.request.WhetherUsefulRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.List;

public final class CommentController {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Same list object as commentData.floors once the detail has loaded, so items appended here
     * also appear in that floor list; null until then, which makes addExtraItems do nothing.
     */
    List comments;
    /**
     * Set when a request starts and cleared only by CommentPageCallback; loadNextPage will not
     * start another page while it is true.
     */
    boolean loading;
    /**
     * Paging info from the latest successful page response; pageIndex is parsed as an integer and
     * lastPage is compared with "0".
     */
    FeedPage paging;
    FloorContainer commentData;
    /**
     * Cards from the latest successful page response, which addExtraItems appends to comments.
     */
    List<BaseCard> extraItems;
    private ArticleSummary params;
    RichCommentView view;

    /**
     * Sent as the pageSize parameter with every page request.
     */
    private String pageSize = "10";

    public CommentController(RichCommentView richCommentView) {
        this.view = richCommentView;
    }

    /**
     * page is the page number string the request was made for; only "1" adds the header floor and
     * flags a topic card.
     */
    void addExtraItems(String page) {
        // Returns early when a patch redirect handles the call, and also when the detail has not
        // loaded yet, so page results that arrive before the detail are dropped.
        if (PatchProxy.proxy(new Object[]{page}, this, patchRedirect, false, 27764, new Class[]{String.class}, Void.TYPE).isSupported || comments == null) {
            return;
        }
        if ("1".equals(page)) {
            // The first page of recommendations gets a header floor of type 6.
            FloorItem header = new FloorItem();
            header.type = 6;
            // The header is added only when there are cards to follow it.
            if (extraItems != null) {
                comments.add(header);
                // Only the first TopicCard of the page is flagged; the loop stops there.
                for (int i = 0; i < extraItems.size(); i++) {
                    BaseCard card = extraItems.get(i);
                    if (card instanceof TopicCard) {
                        ((TopicCard) card).firstItem = true;
                        break;
                    }
                }
            }
        }
        if (extraItems != null) {
            comments.addAll(extraItems);
        }
        // The view always receives the whole accumulated list, not just the new page.
        view.showComments(comments, hasMorePages());
    }

    public final void setParams(ArticleSummary params) {
        this.params = params;
    }

    /**
     * Null until CommentLoadCallback has stored a detail.
     */
    public final ActionData getDetailInfo() {
        if (commentData != null) {
            return commentData.header;
        }
        return null;
    }

    public final FloorExtra getPageInfo() {
        if (commentData != null) {
            return commentData.footer;
        }
        return null;
    }

    public final void loadComments() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 27761, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cleared only by CommentPageCallback, after the page-1 request that the detail callback
        // starts.
        loading = true;
        BookCommentDetailRequest bookCommentDetailRequest = new BookCommentDetailRequest(this.view.getContext());
        if (params != null) {
            bookCommentDetailRequest.commentId = params.link;
        }
        // On success the callback continues with requestPage("1"); without params the request goes
        // out with no commentId.
        bookCommentDetailRequest.asyncJsonRequest(new CommentLoadCallback(this, bookCommentDetailRequest));
    }

    public final void loadNextPage() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 27762, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            // Example: pageIndex "2" with lastPage "0" requests page "3". An unparsable pageIndex
            // throws NumberFormatException, which the catch below prints and swallows.
            if (hasMorePages() && !loading) {
                requestPage(String.valueOf(Integer.parseInt(paging.pageIndex) + 1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void requestPage(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, patchRedirect, false, 27763, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Set before sending so loadNextPage cannot start a duplicate request for the same page.
        loading = true;
        HashMap hashMap = new HashMap();
        hashMap.put("page", str);
        hashMap.put("pageSize", pageSize);
        // Without params only page and pageSize are sent.
        if (params != null) {
            hashMap.put("commentId", params.link);
            hashMap.put("productId", params.headline);
            hashMap.put("mainProductId", params.summary);
            hashMap.put("productCategory", params.image);
        }
        BookCommentRecommendRequest bookCommentRecommendRequest = new BookCommentRecommendRequest(this.view.getContext(), hashMap);
        // Page loads run silently, with no loading indicator and no toast.
        bookCommentRecommendRequest.setShowLoading(false);
        bookCommentRecommendRequest.setShowToast(false);
        bookCommentRecommendRequest.asyncJsonRequest(new CommentPageCallback(this, bookCommentRecommendRequest, str));
    }

    final boolean hasMorePages() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 27765, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // More pages exist only when paging is present and its lastPage is exactly "0"; any other
        // value, or no page response yet, ends paging.
        return paging != null && "0".equals(paging.lastPage);
    }

    public final void praiseComment() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 27766, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without params nothing is logged or sent.
        if (params != null) {
            DebugLog.logEvent(this.view.getContext(), 2400, 7123, "commentId=" + params.link);
            WhetherUsefulRequest whetherUsefulRequest = new WhetherUsefulRequest(this.view.getContext(), params.headline, params.summary, params.link);
            // LikeCallback2 updates the useful count in the view when this succeeds.
            whetherUsefulRequest.markUseful();
            whetherUsefulRequest.asyncJsonRequest(new LikeCallback2(this, whetherUsefulRequest));
        }
    }

    public final void sendCommunityEvent() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 27767, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The request is sent only when both params and view are present.
        CommunityEventParams communityEventParams = new CommunityEventParams(1);
        if (params != null && this.view != null) {
            communityEventParams.productId = params.headline;
            communityEventParams.mainProductId = params.summary;
            communityEventParams.commentId = params.link;
            communityEventParams.commentType = String.valueOf(params.caption);
            communityEventParams.shareType = "2";
            CommunityEventRequest communityEventRequest = new CommunityEventRequest(this.view.getContext(), communityEventParams);
            communityEventRequest.setShowToast(false);
            communityEventRequest.setShowLoading(false);
            // A null callback means the response is not processed here.
            communityEventRequest.asyncJsonRequest(null);
        }
    }
}
