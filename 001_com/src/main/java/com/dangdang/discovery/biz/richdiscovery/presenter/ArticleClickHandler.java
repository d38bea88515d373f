/*
 * Handles clicks on the rich article detail page and turns them into asynchronous requests,
 * routes, popups and item refreshes. onClick first drops clicks that arrive within 500 ms of the
 * last accepted one, and clicks made while the host page is missing or finishing. It then picks an
 * action from the view's Integer tag, reading the payload stored under tag key Integer.MIN_VALUE
 * and, for links, a title under Integer.MAX_VALUE. Untagged views, any ImageView and views with
 * non-Integer tags go to dispatchTagAction instead. Every request is sent with a callback object
 * that is given this handler and reads its package-private context, pageHost and shareDialog
 * fields. onCommentAdded needs setArticleInfo called first, and productCount returns 0 until
 * setFollowState supplies product ids.
 */
package com.dangdang.discovery.biz.richdiscovery.presenter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dangdang.buy2.share.ShareContent;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.business.share.SharePopupWindow;
import com.dangdang.business.share.ShareRequest;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.discovery.DiscoveryResources.IdRes;
import com.dangdang.discovery.biz.communitytask.request.AfterShareRequest;
import com.dangdang.discovery.biz.richdiscovery.article2.ArticleInfo;
import com.dangdang.discovery.biz.richdiscovery.article2.AuthorFloor;
import com.dangdang.discovery.biz.richdiscovery.article2.CommentFloor;
import com.dangdang.discovery.biz.richdiscovery.dialog.RichDangduCommentDialogFragment;
import com.dangdang.discovery.biz.richdiscovery.model.detail.FollowState;
import com.dangdang.discovery.biz.richdiscovery.request.FindFeedListRequest;
import com.dangdang.discovery.biz.richdiscovery.request.FloorTagRequest;
import com.dangdang.discovery.biz.richdiscovery.request.FollowRequest;
import com.dangdang.discovery.biz.richdiscovery.request.SetHelpfulRequest2;
import com.dangdang.discovery.biz.richdiscovery.request.SetWishRequest;
import com.dangdang.discovery.biz.richdiscovery.view.RichVideoView;
import com.dangdang.request.AddCartRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.Arrays;
import java.util.List;

@NBSInstrumented
public final class ArticleClickHandler implements DetailPresenter {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set by setFollowState. productCount reads its comma-separated productIds and treats a null
     * value as zero products.
     */
    FollowState article;
    /**
     * The popup from the most recent share click. ShareDialogCallback null-checks it before
     * passing share content in.
     */
    SharePopupWindow shareDialog = null;
    /**
     * The host view. Callbacks use it to redraw items, show feed pages and reach the hosting
     * activity.
     */
    RichVideoView pageHost;
    /**
     * Taken from the host once in the constructor. Every request, log call and route in this class
     * uses it, so later changes to the host's context are not seen.
     */
    Context context;
    /**
     * The item whose comment count onCommentAdded increments. It is set only through
     * setArticleInfo.
     */
    private ArticleInfo selectedItem;
    /**
     * Time in milliseconds of the last click that isFastDoubleClick accepted. It starts at 0, so
     * the first click passes.
     */
    private long lastClickTime;

    public ArticleClickHandler(RichVideoView articleDetailFragment) {
        pageHost = articleDetailFragment;
        context = articleDetailFragment.getHostContext();
    }

    /**
     * 宿主页面为空或正在关闭时返回 true
     */
    final boolean isUnavailable() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 27813, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (pageHost == null) {
            return true;
        }
        if (context == null) {
            return true;
        }
        // Only an Activity context can report finishing. Any other non-null context counts as
        // available.
        if (context instanceof Activity) {
            return ((Activity) context).isFinishing();
        }
        return false;
    }

    /**
     * Debounces clicks. A click within 500 ms of the last accepted one returns true and leaves
     * lastClickTime alone; otherwise the current time is recorded and false is returned. For
     * example, with a click accepted at 1000, a click at 1300 gives 300 and is dropped, while a
     * click at 1600 gives 600, is accepted and becomes the new mark.
     */
    private boolean isFastDoubleClick() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 27811, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        long currentTime = System.currentTimeMillis();
        long limitTime = 500;
        // The absolute difference is used, so a click 200 ms before the stored time also counts as
        // a repeat. A difference of exactly 0 does not.
        long duration = Math.abs(currentTime - lastClickTime);
        if (0L < duration && duration < limitTime) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    /**
     * Every return path calls onClickEventExit to pair with the onClickEventEnter at the top. Any
     * new early return needs the same call.
     */
    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When PatchProxy reports the call as supported, the patched handling replaces the whole
        // click. The per-case checks below skip only their own case in the same way.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 27804, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The debounce runs before the availability check. A click later dropped for an
        // unavailable page has therefore already updated lastClickTime.
        if (isFastDoubleClick()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (isUnavailable()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // Untagged views and every ImageView, whatever its tag, go to dispatchTagAction rather
        // than to the switch.
        if (v.getTag() == null || v instanceof ImageView) {
            dispatchTagAction(v);
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        Object id = v.getTag();
        if (id == null) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Integer tags select the action, and values with no case fall to default and do nothing.
        // Tags that are neither null nor Integer reach dispatchTagAction at the end of the method.
        if (id instanceof Integer) {
            switch ((int) (Integer) id) {
                case 1:
                    if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 27816, new Class[]{View.class}, Void.TYPE).isSupported) {
                        break;
                    }
                    // The payload must be an ArticleInfo under key Integer.MIN_VALUE; otherwise
                    // the click does nothing.
                    if (v.getTag(Integer.MIN_VALUE) != null && v.getTag(Integer.MIN_VALUE) instanceof ArticleInfo) {
                        ArticleInfo item = (ArticleInfo) v.getTag(Integer.MIN_VALUE);
                        DebugLog.logEventDetailed(context, 2118, 7123, "", "", 0, "articleId=" + item.floorName, "");
                        if (isUnavailable()) {
                            break;
                        }
                        // The request's own loading view and toast are turned off. LikeCallback3
                        // shows any message and updates the item when the reply arrives.
                        SetHelpfulRequest2 likeRequest = new SetHelpfulRequest2(context, item.floorName, "");
                        likeRequest.setShowLoading(false);
                        likeRequest.setShowToast(false);
                        likeRequest.asyncJsonRequest(new LikeCallback3(this, likeRequest, item));
                    }
                    break;
                case 2:
                    // A missing or non-String tag leaves uri or title empty, and the route is
                    // still started with those values.
                    String uri = "";
                    String title = "";
                    if (v.getTag(Integer.MIN_VALUE) != null && v.getTag(Integer.MIN_VALUE) instanceof String) {
                        uri = (String) v.getTag(Integer.MIN_VALUE);
                    }
                    if (v.getTag(Integer.MAX_VALUE) != null && v.getTag(Integer.MAX_VALUE) instanceof String) {
                        title = (String) v.getTag(Integer.MAX_VALUE);
                    }
                    // Unlike the same action in dispatchTagAction, this route also carries
                    // pageId=2118.
                    UrlDispatcher.getInstance().route(context, uri).addParams(title).setTitle(title).addParams("pageId=2118").start();
                    break;
                case 3: {
                    if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 27808, new Class[]{View.class}, Void.TYPE).isSupported) {
                        break;
                    }
                    if (isUnavailable()) {
                        break;
                    }

                    // A missing item still falls through this case; only the log and the request
                    // are skipped.
                    ArticleInfo item = (ArticleInfo) (v.getTag(Integer.MIN_VALUE) != null && v.getTag(Integer.MIN_VALUE) instanceof ArticleInfo ? (ArticleInfo)
                        v.getTag(Integer.MIN_VALUE) : null);
                    if (item != null) {
                        DebugLog.logEventDetailed(context, 2118, 7116, "", "", 0, "articleId=" + item.floorName + "#isCollect=" + (item.collected ?
                            "取消收藏" : "收藏"), "");
                    }

                    // The four views are looked up inside the clicked view and passed to
                    // CollectCallback, which animates between them after a successful reply.
                    EasyTextView primaryText = (EasyTextView) v.findViewById(IdRes.collect_text);
                    EasyTextView primaryText1 = (EasyTextView) v.findViewById(IdRes.collect_text_selected);
                    View primaryIcon = v.findViewById(IdRes.collect_icon);
                    View secondaryIcon = v.findViewById(IdRes.collect_icon_selected);

                    if (item != null) {
                        // Sends "0" when the item is already collected and "1" otherwise.
                        // item.collected itself is flipped only in CollectCallback, after error
                        // code 0.
                        SetWishRequest favoriteRequest = new SetWishRequest(context, item.floorName, item.collected ? "0" : "1");
                        favoriteRequest.setShowLoading(false);
                        favoriteRequest.setShowToast(false);
                        favoriteRequest.asyncJsonRequest(new CollectCallback(this, favoriteRequest, item, primaryText1, primaryText, primaryIcon, secondaryIcon));
                    }
                    break;
                }
                case 4:
                    if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 27809, new Class[]{View.class}, Void.TYPE).isSupported) {
                        break;
                    }
                    if (v.getTag(Integer.MIN_VALUE) != null && v.getTag(Integer.MIN_VALUE) instanceof ArticleInfo) {
                        ArticleInfo item = (ArticleInfo) v.getTag(Integer.MIN_VALUE);
                        DebugLog.logEventDetailed(context, 2118, 6304, "", "", 0, "articleId=" + item.floorName, "");
                        String articleTitle = item.shareTitle;
                        String articleId = item.articleId;
                        // The floor-tag request runs only when unpatched and while the page is
                        // available, but the share popup below is built either way.
                        if (!PatchProxy.proxy(new Object[]{articleId}, this, patchRedirect, false, 27810, new Class[]{String.class}, Void.TYPE).isSupported
                            && !isUnavailable()) {
                            FloorTagRequest floorTagRequest = new FloorTagRequest(context, articleId);
                            floorTagRequest.setShowLoading(false);
                            floorTagRequest.setShowToast(false);
                            // ShareInfoCallback does nothing with the floor-tag reply.
                            floorTagRequest.asyncJsonRequest(new ShareInfoCallback(this));
                        }

                        // ShareDialogCallback hands content from this request to the shareDialog
                        // field, which is assigned on the next statement.
                        ShareRequest shareRequest = new ShareRequest(ShareContent.fromFieldsWithoutImages(articleTitle, item.shareH5Icon, item.shareContent,
                            item.shareH5Url, pageHost.getHostActivity().getPageID()), context, new ShareDialogCallback(this));
                        shareDialog = new SharePopupWindow(pageHost.getHostActivity(), shareRequest.getShareResult());
                        if (shareDialog != null) {
                            shareDialog.showAtBottom(pageHost.getHostActivity().getWindow().getDecorView());
                            // Once the user picks a share way, ShareResultCallback tells the host
                            // and raises the item's share count.
                            shareDialog.setShareWayListener(new ShareResultCallback(this, item));
                        }
                    }
                    break;
                case 5:
                    if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 27805, new Class[]{View.class}, Void.TYPE).isSupported) {
                        break;
                    }
                    if (v == null) {
                        break;
                    }
                    if (v.getTag(Integer.MIN_VALUE) != null && v.getTag(Integer.MIN_VALUE) instanceof CommentFloor) {
                        CommentFloor item = (CommentFloor) v.getTag(Integer.MIN_VALUE);
                        DebugLog.logEventDetailed(context, 2118, 7128, "", "", 0, "articleId=" + item.floorName, "");
                        //未登录
                        if (!AppPreferences.isUserLoggedIn(context)) {
                            UrlDispatcher.getInstance().route(context, "login://").start();
                            break;
                        }

                        FragmentManager fm = pageHost.getHostActivity().getSupportFragmentManager();
                        RichDangduCommentDialogFragment newFragment = RichDangduCommentDialogFragment.newInstance(item);
                        newFragment.setListener(this);

                        FragmentTransaction ft = fm.beginTransaction();
                        ft.add(newFragment, "COMMENT");
                        // commitAllowingStateLoss lets the dialog open even after the activity has
                        // saved its state. The cost is that the transaction is lost if that saved
                        // state is restored.
                        ft.commitAllowingStateLoss();
                    }
                    break;
                case 6:
                    if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 27817, new Class[]{View.class}, Void.TYPE).isSupported) {
                        break;
                    }
                    // Only an AuthorFloor payload proceeds. The log records unfollow or follow
                    // from the current attention flag.
                    if (v.getTag(Integer.MIN_VALUE) == null || !(v.getTag(Integer.MIN_VALUE) instanceof AuthorFloor)) {
                        break;
                    }
                    AuthorFloor authorFloor = (AuthorFloor) v.getTag(Integer.MIN_VALUE);
                    DebugLog.logEventDetailed(context, 2107, 7139, "", "", 0, "floor=" + authorFloor.floorId + "#attentionId=" + authorFloor.authorId + "#type=" + (authorFloor.attention ? "取消关注" : "关注"), "");
                    if (isUnavailable()) {
                        break;
                    }

                    // The current attention flag goes to the request unchanged. Nothing in this
                    // class flips authorFloor.attention.
                    FollowRequest followRequest = new FollowRequest(context, authorFloor.authorId, authorFloor.attention);
                    followRequest.setShowLoading(false);
                    followRequest.setShowToast(false);
                    followRequest.asyncJsonRequest(new LikeResultCallback(this, followRequest, authorFloor, v));
                    break;
                case 8:
                    // Both tags are cast straight to String, so a non-String value there throws
                    // ClassCastException, while null passes through.
                    String list = (String) v.getTag(Integer.MIN_VALUE);
                    String productNames = (String) v.getTag(Integer.MAX_VALUE);
                    // The add-to-cart request is skipped when patched, but the click is still
                    // logged with productNames in either case.
                    if (!PatchProxy.proxy(new Object[]{list, productNames, 0}, this, patchRedirect, false, 27806, new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE)
                        .isSupported) {

                        AddCartRequest addCartRequest = new AddCartRequest(context, list);
                        addCartRequest.setShowToast(false);
                        // Unlike the other click requests, this one shows its loading view.
                        // AddToCartCallback shows the resulting toast.
                        addCartRequest.setShowLoading(true);
                        addCartRequest.asyncRequest(new AddToCartCallback(this, addCartRequest));
                    }
                    DebugLog.logEvent(context, 2118, 4031, "", "", 0, productNames);
                    break;
                default:
                    break;
            }
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        dispatchTagAction(v);
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * tag事件的统一分发处理
     */
    private void dispatchTagAction(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 27812, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only action type 2 does anything. It routes to the String under key Integer.MIN_VALUE
        // with the String title under Integer.MAX_VALUE, falling back to empty strings.
        if (v.getTag(IdRes.tag_action_type) == null) {
            return;
        }
        Object obj = v.getTag(IdRes.tag_action_type);
        if (!(obj instanceof Integer)) {
            return;
        }
        int tag = (int) (Integer) obj;
        switch (tag) {
            case 2:
                String uri = "";
                String title = "";
                if (v.getTag(Integer.MIN_VALUE) != null && v.getTag(Integer.MIN_VALUE) instanceof String) {
                    uri = (String) v.getTag(Integer.MIN_VALUE);
                }
                if (v.getTag(Integer.MAX_VALUE) != null && v.getTag(Integer.MAX_VALUE) instanceof String) {
                    title = (String) v.getTag(Integer.MAX_VALUE);
                }
                UrlDispatcher.getInstance().route(context, uri).addParams(title).setTitle(title).start();
                break;
            default:
                break;
        }
    }

    @Override
    public final void requestFeedList(String articleId, String pageNo, String pageSize, String type) {
        if (PatchProxy.proxy(new Object[]{articleId, pageNo, pageSize, type}, this, patchRedirect, false, 27814, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE)
            .isSupported) {
            return;
        }
        // The loading view is shown. ShareRequestCallback shows the feed list and page info on
        // success, or toasts the error otherwise.
        FindFeedListRequest shareRequest = new FindFeedListRequest(context, articleId, pageNo, pageSize, type);
        shareRequest.setShowLoading(true);
        shareRequest.setShowToast(false);
        shareRequest.asyncRequest(new ShareRequestCallback(this, shareRequest, articleId));
    }

    @Override
    public final void requestAfterShare() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 27815, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Nothing is sent for an unavailable page. TaskCallback ignores the reply, so this
        // request's result has no effect in this class.
        if (isUnavailable()) {
            return;
        }
        AfterShareRequest afterShareRequest = new AfterShareRequest(context, "1");
        afterShareRequest.setShowLoading(false);
        afterShareRequest.setShowToast(false);
        afterShareRequest.asyncRequest(new TaskCallback(this));
    }

    @Override
    public final void setFollowState(FollowState followState) {
        article = followState;
    }

    @Override
    public final void onCommentAdded(CommentFloor comment) {
        if (PatchProxy.proxy(new Object[]{comment}, this, patchRedirect, false, 27818, new Class[]{CommentFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        // Requires selectedItem to have been set by setArticleInfo. A numeric count goes up by
        // one, for example "12" to "13"; a count that isNumeric rejects is reset to "1".
        if (CommonUtils.isNumeric(selectedItem.commentNum)) {
            selectedItem.commentNum = "" + (Integer.parseInt(selectedItem.commentNum) + 1);
        } else {
            selectedItem.commentNum = "1";
        }
        // Both the article's position and the new comment's position are redrawn.
        pageHost.notifyItemChanged(selectedItem.sortOrder);
        pageHost.updateItem(selectedItem);
        pageHost.notifyItemChanged(comment.sortOrder);
    }

    /**
     * Used by AddToCartCallback to compare against the request's prodCheckCount.
     */
    int productCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 27807, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Counts comma-separated ids: "a,b,c" gives 3, and because String.split drops trailing
        // empty parts, "a,b," gives 2. A null follow state, or ids that isEmptyOrNull rejects,
        // give 0.
        if (article != null && !CommonUtils.isEmptyOrNull(article.productIds)) {
            List products = Arrays.asList(article.productIds.split(","));
            if (products != null) {
                return products.size();
            }
        }
        return 0;
    }

    /**
     * Must run before onCommentAdded, which dereferences the stored item without a null check.
     */
    @Override
    public final void setArticleInfo(ArticleInfo articleInfo) {
        selectedItem = articleInfo;
    }
}
