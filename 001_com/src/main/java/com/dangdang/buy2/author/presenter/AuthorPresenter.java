/*
 * Drives the author homepage screen: it fetches the homepage, applies its style level, floors and
 * coupon taken state, pages through the comment list, posts comments, and opens share, book, input
 * and vote dialogs as fragments. loadComments leads to onHomepageLoaded, which runs applyStyles
 * (level, share data, and the first comments page via setVoteInfo and loadVoteInfo), then
 * applyFloors (authorInfo, lastIndex, floor list), then applyCoupons, which asks for taken status
 * per coupon floor. Network results arrive in callbacks that update the shared fields authorInfo,
 * voteInfo, level, lastIndex and voteCount and push data to the AuthorView. setAuthorId should be
 * called before any request is built.
 */
package com.dangdang.buy2.author.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dangdang.buy2.author.activity.AuthorView;
import com.dangdang.buy2.author.dialog.AuthorBookDesDialogFragment;
import com.dangdang.buy2.author.dialog.AuthorInputDialog;
import com.dangdang.buy2.author.dialog.AuthorShareFragment;
import com.dangdang.buy2.author.dialog.AuthorVoteDialog;
import com.dangdang.buy2.author.floor.AuthorComment;
import com.dangdang.buy2.author.floor.AuthorPagination;
import com.dangdang.buy2.author.floor.BaseFloor;
import com.dangdang.buy2.author.floor.CouponFloorList;
import com.dangdang.buy2.author.floor.CouponInfo;
import com.dangdang.buy2.author.floor.ProductItem2;
import com.dangdang.buy2.author.request.AuthorCommentsRequest;
import com.dangdang.buy2.author.request.AuthorHomepageRequest;
import com.dangdang.buy2.author.request.WriteCommentRequest;
import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.util.DataHelper;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.CouponTakenRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.List;

public class AuthorPresenter implements IAuthorPresenter {
    /**
     * Consulted through PatchProxy at the top of each method here except the constructor,
     * setAuthorId and the plain getters; when the proxy result is supported, the method returns at
     * once (or with the proxy's value) and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private final Context context;
    private AuthorVoteDialog voteDialog;
    private AuthorBookDesDialogFragment bookDesDialog;
    private AuthorInputDialog inputDialog;
    /**
     * Paging cursor for the comment list, null until setVoteInfo runs; while null, loadVoteInfo
     * does nothing and canVote returns false. Page index and size are kept as strings.
     */
    private AuthorPagination voteInfo;
    private String authorId;
    private AuthorView activity;
    /**
     * Page info from the last homepage response that had floors; it feeds the share data, canVote
     * and openUrl.
     */
    private com.dangdang.buy2.author.floor.ShareInfo authorInfo;
    /**
     * Package-private so ShareImageCallback and ThumbImageCallback can fill in the share image and
     * bitmaps when their loads complete.
     */
    ShareInfo shareInfo;
    Bitmap shareImage;
    Bitmap thumbImage;
    /**
     * Mirrors isShowComment of the homepage page info, not isHasComment.
     */
    private boolean hasMoreFlag = false;
    /**
     * Index of the last floor, i.e. floor count minus one, so -1 for an empty floor list;
     * voteCount is derived from it.
     */
    private int lastIndex;
    private int voteCount;
    private int newVoteCount;
    /**
     * Style level taken from getShowType, 1 until a homepage with page info arrives; it goes to
     * setState, to each comment's theme and to the input dialog.
     */
    private int level = 1;

    /**
     * activity must be non-null here because its Context is read at once and cached for requests,
     * toasts and image loads.
     */
    private AuthorPresenter(AuthorView activity) {
        this.activity = activity;
        this.context = activity.getContext();
    }

    /**
     * The only way to build a presenter, since the constructor is private.
     */
    public static AuthorPresenter create(AuthorView activity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 8006, new Class[]{AuthorView.class}, AuthorPresenter.class);
        if (result.isSupported) {
            return (AuthorPresenter) result.result;
        }
        return new AuthorPresenter(activity);
    }

    @Override
    public final void setAuthorId(String id) {
        this.authorId = id;
    }

    @Override
    public final void loadComments() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8007, new Class[0], void.class).isSupported) {
            return;
        }
        // Fetches the homepage for authorId with loading and toasts turned off; all handling
        // happens in onHomepageLoaded.
        final AuthorHomepageRequest req = new AuthorHomepageRequest(context, authorId);
        req.setShowLoading(false);
        req.setShowToast(false);

        req.asyncJsonRequest(() -> onHomepageLoaded(req));
    }

    /**
     * 首页加载完毕
     */
    private void onHomepageLoaded(AuthorHomepageRequest req) {
        if (PatchProxy.proxy(new Object[]{req}, this, changeQuickRedirect, false, 8029, new Class[]{AuthorHomepageRequest.class}, void.class).isSupported) {
            return;
        }
        // A failed response only hides the loading view; floors, level and author info from
        // earlier loads stay as they were.
        if (!req.checkResponse()) {
            if (activity != null) {
                activity.hideLoading();
            }
            return;
        }
        // Styles go first so the level and view state are set before floors are shown; applyStyles
        // may also start the first comments request.
        applyStyles(req);
        // 加载楼层
        applyFloors(req);
        // 加载优惠券点赞信息和数量
        applyCoupons(req);

    }

    /**
     * 获取优惠券活动流水号 用户领取与否信息 如果用户已经领取 则更改显示领取状态，默认未领取
     */
    private void applyCoupons(AuthorHomepageRequest req) {
        if (PatchProxy.proxy(new Object[]{req}, this, changeQuickRedirect, false, 8008, new Class[]{AuthorHomepageRequest.class}, void.class).isSupported) {
            return;
        }
        if (ListUtils.isEmpty(req.getFloors())) {
            return;
        }
        // Each coupon floor with a non-empty list gets its own taken-status request; other floor
        // types and null entries are skipped.
        for (BaseFloor floor : req.getFloors()) {
            if (floor != null) {
                if (floor instanceof CouponFloorList) {
                    List<CouponInfo> coupons = ((CouponFloorList) floor).getCoupons();
                    if (coupons == null || coupons.size() <= 0) {
                        continue;
                    }
                    loadCoupons(coupons);
                }
            }
        }
    }

    private void loadCoupons(List<CouponInfo> coupons) {
        if (PatchProxy.proxy(new Object[]{coupons}, this, changeQuickRedirect, false, 8009, new Class[]{List.class}, void.class).isSupported) {
            return;
        }
        // Taken status is per user, so nothing is requested when logged out or without a Context,
        // and the coupons keep their default unchecked state.
        if (context == null || !DataHelper.isUserLoggedIn(context)) {
            return;
        }
        // Each non-empty serial is followed by a comma, e.g. A1 and B2 give "A1,B2,"; serials that
        // are empty are left out.
        StringBuilder sbParams = new StringBuilder();
        for (CouponInfo coupon : coupons) {
            String number = coupon.getActivitySerialNumber();
            if (!StringUtils.isEmpty(number)) {
                sbParams.append(number).append(",");
            }
        }
        CouponTakenRequest req = new CouponTakenRequest(context, sbParams.toString());
        req.setShowToast(false);
        req.setShowLoading(false);
        // The same coupons list goes to the callback so results can be matched back by serial
        // number.
        req.asyncJsonRequest(
                () -> onLikeStatusLoaded(req, coupons)
        );
    }

    /**
     * 加载喜欢信息与喜欢列表
     */
    private void onLikeStatusLoaded(CouponTakenRequest req, List<CouponInfo> coupons) {
        if (PatchProxy.proxy(new Object[]{req, coupons}, this, changeQuickRedirect, false, 8028, new Class[]{CouponTakenRequest.class, List.class}, void.class).isSupported) {
            return;
        }
        // On a failed check no coupon changes state.
        if (!req.checkResponse()) {
            return;
        }
        // The answer holds how many of each coupon the user has taken, by serial number.
        HashMap<String, Integer> stamps = req.getCouponCounts();
        if (stamps.isEmpty()) {
            return;
        }
        for (CouponInfo coupon : coupons) {
            String number = coupon.getActivitySerialNumber();
            // Coupons missing from the map or with a count of 0 stay unchecked; e.g. counts {A1:2,
            // B2:0} check only A1 and add 1 to newVoteCount.
            if (stamps.containsKey(number)) {
                int stamped = stamps.get(number);
                // A coupon already taken (>0) is marked checked and counted. newVoteCount is
                // never reset here, so it keeps adding across responses and reloads.
                if (stamped > 0) {
                    newVoteCount++;
                    coupon.checked = true;
                }
            }
        }
        if (newVoteCount > 0 && activity != null) {
            activity.showNetworkError();
        }
    }

    /**
     * 加载 分享信息
     */
    private void shareInfoLoaded() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8013, new Class[0], void.class).isSupported) {
            return;
        }
        // Needs authorInfo from applyFloors; without it shareInfo stays null and showShareDialog
        // shows nothing.
        if (authorInfo == null) {
            return;
        }
        // The share title fills both title and content, and the link comes from getMinaShareUrl.
        shareInfo = new ShareInfo();
        shareInfo.title = authorInfo.getShareTitle();
        shareInfo.imageUrl = authorInfo.getSharePic();
        shareInfo.content = authorInfo.getShareTitle();
        shareInfo.link = authorInfo.getMinaShareUrl();
        shareInfo.summary = authorInfo.getContent();
        //预读头像
        ImageLoader.getInstance().loadCallbackOnly(context,
                authorInfo.getShareDialoguePic(),
                new ShareImageCallback(this));
        //预读缩图
        ImageLoader.getInstance().loadCallbackOnly(context,
                shareInfo.imageUrl,
                new ThumbImageCallback(this));
    }

    @Override
    public final void showShareDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8014, new Class[0], void.class).isSupported) {
            return;
        }
        // applyStyles calls shareInfoLoaded before applyFloors stores authorInfo, so after the
        // first homepage load shareInfo can still be null; it is built here on demand, and if
        // authorInfo is also null nothing is shown.
        if (shareInfo == null) {
            shareInfoLoaded();
        }
        if (shareInfo == null) {
            return;
        }
        // getActivity must return a FragmentActivity. commitAllowingStateLoss lets the dialog be
        // added even after the host saved its state, without an IllegalStateException, at the risk
        // that it is not restored later.
        FragmentManager manager = activity.getActivity().getSupportFragmentManager();
        AuthorShareFragment fragment = AuthorShareFragment.newInstance();
        fragment.setShareInfo(shareInfo, shareImage, thumbImage);
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(fragment, "COMMENT");
        transaction.commitAllowingStateLoss();
    }

    @Override
    public final int getVoteCount() {
        // Stays 0 until a comments response reports a non-zero hot count.
        return voteCount;
    }

    @Override
    public final void loadVoteInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8015, new Class[0], void.class).isSupported) {
            return;
        }
        // voteInfo exists only after setVoteInfo, which applyStyles calls when the page both shows
        // and has comments.
        if (voteInfo == null) {
            return;
        }
        // Requests the page stored in voteInfo; each successful response advances that page, so
        // repeated calls walk forward through the list.
        AuthorCommentsRequest req = new AuthorCommentsRequest(context, authorId, voteInfo.getPageIndex(), voteInfo.getPageSize());
        req.setShowLoading(true);
        req.setShowToast(false);
        req.asyncJsonRequest(() -> onVoteInfoLoaded(req));
    }

    /**
     * 投票信息加载完成
     */
    private void onVoteInfoLoaded(AuthorCommentsRequest req) {
        if (PatchProxy.proxy(new Object[]{req}, this, changeQuickRedirect, false, 8027, new Class[]{AuthorCommentsRequest.class}, void.class).isSupported) {
            return;
        }
        // showAuthorList(null) tells the view the load failed; the cursor is left unchanged so the
        // same page can be asked for again.
        if (!req.checkResponse()) {
            if (activity != null) {
                activity.showAuthorList(null);
            }
            return;
        }
        if (req.getPageInfo() != null) {
            AuthorPagination info = req.getPageInfo();
            voteInfo.setPageSize(info.getPageSize());
            // The server's page index plus one becomes the next page to request, e.g. "3" becomes
            // "4"; an empty or non-numeric index leaves the stored one as it was, while page size
            // and last-page flag are always copied.
            if (!TextUtils.isEmpty(info.getPageIndex()) && StringUtils.isNumber(info.getPageIndex())) {
                int n = Integer.parseInt(info.getPageIndex()) + 1;
                voteInfo.setPageIndex(n + "");
            }
            voteInfo.setLastPageFlag(info.getLastPageFlag());
        }
        // 加载评论的样式
        applyLevel(req.getComments());
        if (req.getComments() != null && activity != null) {
            activity.showAuthorList(req.getComments());
        }
        if (req.getHotCount() != 0) {
            // With 4 floors (lastIndex 3) and 5 hot comments this gives 9. applyStyles sends this
            // request before applyFloors sets lastIndex, so the value used is whatever lastIndex
            // holds when the response arrives.
            voteCount = lastIndex + req.getHotCount() + 1;
        }
    }

    /**
     * 加载样式
     */
    public final void applyLevel(List<AuthorComment> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 8016, new Class[]{List.class}, void.class).isSupported) {
            return;
        }
        // A null or empty list does nothing, and null entries are skipped.
        if (ListUtils.isEmpty(list)) {
            return;
        }
        for (AuthorComment author : list) {
            if (author != null) {
                author.applyTheme(level);
            }
        }
    }

    @Override
    public final boolean canVote() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8017, new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Voting needs page info that has and shows comments plus a paging cursor; it turns false
        // once the last comments page has arrived, marked by flag "1".
        if (authorInfo == null) {
            return false;
        }
        if (!authorInfo.isHasComment()) {
            return false;
        }
        if (!authorInfo.isShowComment()) {
            return false;
        }
        if (voteInfo == null) {
            return false;
        }
        return !voteInfo.getLastPageFlag().equals("1");
    }

    @Override
    public final void postComment(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 8018, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // Posts msg for authorId as a POST request with the fixed arguments 1 and "", showing the
        // loading view while it runs.
        WriteCommentRequest req = new WriteCommentRequest(context, authorId, msg, 1, "");
        req.setShowLoading(true);
        req.setShowToast(false);
        req.setRequestPost(true);
        req.asyncJsonRequest(() -> onCommentPosted(req));
    }

    /**
     * 评论提交完成
     */
    private void onCommentPosted(WriteCommentRequest req) {
        if (PatchProxy.proxy(new Object[]{req}, this, changeQuickRedirect, false, 8026, new Class[]{WriteCommentRequest.class}, void.class).isSupported) {
            return;
        }
        if (req.checkResponse() && activity != null) {
            activity.showLoading();
        }
        // A toast is shown in every case: the server's comment result when present, otherwise the
        // request's error message.
        if (TextUtils.isEmpty(req.getCommentResult())) {
            ToastManager.getInstance(context).show(req.getErrorMsg());
        } else {
            ToastManager.getInstance(context).show(req.getCommentResult());
        }
    }

    @Override
    public final void showBookDescription(ProductItem2 info) {
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 8019, new Class[]{ProductItem2.class}, void.class).isSupported) {
            return;
        }
        // A null product shows nothing; the dialog is kept in bookDesDialog so dismissDialogs can
        // close it.
        if (info == null) {
            return;
        }
        FragmentManager manager = activity.getActivity().getSupportFragmentManager();
        bookDesDialog = AuthorBookDesDialogFragment.newInstance(
                info.getProductImage(),
                info.getAuthorDes(),
                info.isRecommend(),
                info.getRecommendWord());
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(bookDesDialog, "BOOK");
        transaction.commitAllowingStateLoss();
    }

    private void openInputDialog(final AuthorComment comment, final String desc, String hint) {
        if (PatchProxy.proxy(new Object[]{comment, desc, hint}, this, changeQuickRedirect, false, 8020, new Class[]{AuthorComment.class, String.class, String.class}, void.class).isSupported) {
            return;
        }
        FragmentManager manager = activity.getActivity().getSupportFragmentManager();
        // Passing level lets the input dialog match the page style; the instance is kept so
        // dismissDialogs can close it.
        inputDialog = AuthorInputDialog.newInstance(comment, desc, hint, level);
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(inputDialog, "INPUT");
        transaction.commitAllowingStateLoss();
    }

    @Override
    public final void showCommentInput(AuthorComment comment) {
        if (PatchProxy.proxy(new Object[]{comment}, this, changeQuickRedirect, false, 8021, new Class[]{AuthorComment.class}, void.class).isSupported) {
            return;
        }
        // comment must be non-null: its reply sign becomes the dialog's description and its tag
        // becomes the hint.
        openInputDialog(comment, comment.getReplySign(), comment.getCommentTag());
    }

    @Override
    public final void dismissDialogs() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8022, new Class[0], void.class).isSupported) {
            return;
        }
        //输入框
        if (inputDialog != null && inputDialog.isVisible()) {
            inputDialog.dismissAllowingStateLoss();
        }
        //商品简介
        if (bookDesDialog != null && bookDesDialog.isVisible()) {
            bookDesDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public final void showVoteDialog(String number, String result) {
        if (PatchProxy.proxy(new Object[]{number, result}, this, changeQuickRedirect, false, 8023, new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        FragmentManager manager = activity.getActivity().getSupportFragmentManager();
        // number and result are handed to the dialog unchanged, and the instance is kept in
        // voteDialog.
        voteDialog = AuthorVoteDialog.newInstance(number, result);
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(voteDialog, "VOTE");
        transaction.commitAllowingStateLoss();
    }

    @Override
    public final void showReplyInput(String desc) {
        if (PatchProxy.proxy(new Object[]{desc}, this, changeQuickRedirect, false, 8024, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // Opens the input dialog with no comment attached and authorId as its hint.
        openInputDialog(null, desc, this.authorId);
    }

    /**
     * 加载楼层数据
     *
     * @param req 头部请求
     */
    private void applyFloors(AuthorHomepageRequest req) {
        if (PatchProxy.proxy(new Object[]{req}, this, changeQuickRedirect, false, 8011, new Class[]{AuthorHomepageRequest.class}, void.class).isSupported) {
            return;
        }
        // A null floor list shows the empty view and keeps authorInfo, lastIndex and hasMoreFlag
        // from before; an empty list still counts as loaded and gives lastIndex -1.
        if (req.getFloors() != null) {
            lastIndex = req.getFloors().size() - 1;
            if (req.getPageInfo() != null) {
                authorInfo = req.getPageInfo();
                hasMoreFlag = req.getPageInfo().isShowComment();
            }
            if (activity != null) {
                activity.showVideoList(req.getFloors());
            }
        } else {
            if (activity != null) {
                activity.showEmpty();
            }
        }
    }

    /**
     * 加载各种样式
     *
     * @param req 头部请求
     */
    private void applyStyles(AuthorHomepageRequest req) {
        if (PatchProxy.proxy(new Object[]{req}, this, changeQuickRedirect, false, 8010, new Class[]{AuthorHomepageRequest.class}, void.class).isSupported) {
            return;
        }
        // Without page info, neither the level nor the comment list is set up.
        if (req.getPageInfo() == null) {
            return;
        }
        shareInfoLoaded();
        level = req.getPageInfo().getShowType();
        if (activity != null) {
            activity.setState(level);
        }
        boolean canShowComment = req.getPageInfo().isShowComment();
        boolean hasMoreComment = req.getPageInfo().isHasComment();
        // Comments load only when the page both shows and has them; each homepage load makes a
        // fresh cursor at page 1, so a reload restarts the list.
        if (!canShowComment) {
            return;
        }
        if (hasMoreComment) {
            setVoteInfo();
            loadVoteInfo();
        }
    }

    private void setVoteInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8012, new Class[0], void.class).isSupported) {
            return;
        }
        // The starting cursor is the first page, 10 per page, not the last page.
        voteInfo = new AuthorPagination();
        voteInfo.setLastPageFlag("0");
        voteInfo.setPageIndex("1");
        voteInfo.setPageSize("10");
    }

    @Override
    public final int getLastIndex() {
        return lastIndex;
    }

    @Override
    public final AuthorPagination getVoteInfo() {
        return voteInfo;
    }

    @Override
    public final boolean hasMore() {
        return hasMoreFlag;
    }

    @Override
    public final com.dangdang.buy2.author.floor.ShareInfo getAuthorInfo() {
        return authorInfo;
    }

    @Override
    public final void openUrl() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8025, new Class[0], void.class).isSupported) {
            return;
        }
        // Does nothing without author info or an icon jump URL; otherwise UrlDispatcher resolves
        // the URL to an action and runs it with the cached Context.
        if (authorInfo != null) {
            String url = authorInfo.getIconJumpUrl();
            if (!StringUtils.isEmpty(url)) {
                UrlDispatcher.getInstance().resolveAction(context, url).execute();
            }
        }
    }

}
