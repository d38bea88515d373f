/*
 * Presenter for an author page: it loads the homepage through AuthorHomepageRequest, hands its
 * floors or error states to the AuthorView, then builds share data and, when comments are allowed
 * and present, loads comment pages of ten. Results arrive on asynchronous callbacks, and
 * CommentSubmitCallback and the image listeners write back into this object's package-private
 * fields, so pageInfo, commentCount and the share bitmaps change after the calls that start them
 * have returned. setAuthorId must run before loadAuthor, loadCommentList or submitPost, since each
 * request is built from authorId.
 */
package com.dangdang.buy2.author.presenter;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dangdang.buy2.author.activity.AuthorView;
import com.dangdang.buy2.author.dialog.AuthorBookDesDialogFragment;
import com.dangdang.buy2.author.dialog.AuthorInputDialog;
import com.dangdang.buy2.author.dialog.AuthorShareFragment;
import com.dangdang.buy2.author.model.AuthorProductInfo;
import com.dangdang.buy2.author.model.AuthorShareInfo;
import com.dangdang.buy2.author.model.PageInfo2;
import com.dangdang.buy2.author.request.AuthorCommentsRequest;
import com.dangdang.buy2.author.request.AuthorHomepageRequest;
import com.dangdang.buy2.author.request.WriteCommentRequest;
import com.dangdang.buy2.share.ShareContent;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.image.ImageLoader;

public class AuthorPresenterImpl implements AuthorPresenter {

    AuthorView view;
    private AuthorShareInfo authorInfo;
    /**
     * Index of the last homepage floor, set to the floor list size minus one; an empty list gives
     * -1, and it is 0 before any load.
     */
    int lastPosition;
    /**
     * Client-side paging state; null until a homepage response enables comments, so
     * loadCommentList and hasMore do nothing before then.
     */
    PageInfo2 pageInfo;
    // 分享数据
    ShareContent shareData;
    // 分享头像
    Bitmap shareBitmap;
    // 分享海报
    Bitmap posterBitmap;
    /**
     * Value reported by getTotal, written by CommentSubmitCallback; stays 0 until a comment page
     * reports a nonzero hot comment count.
     */
    int commentCount;
    private boolean followed = false;
    private Context context;
    private String authorId;

    private AuthorPresenterImpl(AuthorView view) {
        this.view = view;
        // Context is read once here, so view must not be null at construction even though later
        // handlers check it.
        this.context = view.getContext();
    }

    public static AuthorPresenterImpl create(AuthorView authorCall) {
        return new AuthorPresenterImpl(authorCall);
    }

    @Override
    public final void setAuthorId(String id) {
        authorId = id;
    }

    @Override
    public final void loadAuthor() {
        final AuthorHomepageRequest request = new AuthorHomepageRequest(view.getContext(), authorId);
        request.setShowLoading(false);
        request.setShowToast(false);
        // Failures reach the user through showErrorView rather than a loading indicator or toast.
        request.asyncJsonRequest(() -> handleAuthorResponse(request));
    }

    private void handleAuthorResponse(final AuthorHomepageRequest request) {
        if (request.checkResponse()) {
            // Floors go first because they set authorInfo, which prepareShareData in
            // handleCommentInfo reads; in the other order the first load would build no share
            // data.
            handleFloorItemsData(request);
            handleCommentInfo(request);
        } else if (view != null) view.showErrorView();
    }

    private void handleFloorItemsData(final AuthorHomepageRequest request) {
        if (request.getFloorList() != null) {
            lastPosition = request.getFloorList().size() - 1;
            if (request.getPageInfo() != null) {
                authorInfo = request.getPageInfo();
                // isFollowed reports this show-comment flag from the page info.
                followed = request.getPageInfo().isShowComment();
            }
            if (view != null) view.showItems(request.getFloorList());
        } else if (view != null) view.showEmptyView();
    }

    private void handleCommentInfo(final AuthorHomepageRequest request) {
        if (request.getPageInfo() == null) return;
        prepareShareData();
        // Comment paging starts only when the page both allows and has comments; otherwise no
        // comment request is sent.
        if (request.getPageInfo().isShowComment() && request.getPageInfo().isHasComment()) {
            prepareCommentData();
            loadCommentList();
        }
    }

    private void prepareCommentData() {
        // 准备客户端记录的信息
        pageInfo = new PageInfo2();
        // The first request asks for page 1 with 10 items; "0" marks the list as not yet at its
        // last page.
        pageInfo.setIsLastPage("0");
        pageInfo.setPageIndex("1");
        pageInfo.setPageSize("10");
    }

    private void prepareShareData() {
        if (authorInfo == null) return;
        shareData = new ShareContent();
        shareData.title = authorInfo.getShareTitle();
        shareData.imageUrl = authorInfo.getSharePic();
        shareData.text = authorInfo.getShareTitle();
        shareData.wxMiniPath = authorInfo.getMinaShareUrl();
        shareData.wxMiniUserName = authorInfo.getMinaAppId();
        // 下载分享头像
        ImageLoader.getInstance().loadWithCallback(context, authorInfo.getShareDialoguePic(), new ShareImageCallback(this));
        // 下载分享海报
        ImageLoader.getInstance().loadWithCallback(context, shareData.imageUrl, new PosterImageCallback(this));
    }

    @Override
    public final void showShareDialog() {
        // Share data is built on demand here; with no authorInfo it stays null and no dialog is
        // shown.
        if (shareData == null) prepareShareData();
        if (shareData != null) {
            FragmentManager manager = view.getFragmentActivity().getSupportFragmentManager();
            AuthorShareFragment authorShareFragment = AuthorShareFragment.newInstance();
            // Bitmaps are passed as currently held, so either may be null if its download has not
            // finished.
            authorShareFragment.setShareData(shareData, shareBitmap, posterBitmap);
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(authorShareFragment, "COMMENT");
            // Allowing state loss lets the dialog be added even after the activity saved its
            // state, at the cost of it not being restored.
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public final int getTotal() {
        return commentCount;
    }

    @Override
    public final void loadCommentList() {
        if (pageInfo == null) return;
        final AuthorCommentsRequest request = new AuthorCommentsRequest(context, authorId,
                pageInfo.getPageIndex(), pageInfo.getPageSize());
        request.setShowLoading(true);
        request.setShowToast(false);
        request.asyncJsonRequest(new CommentSubmitCallback(this, request));
    }

    @Override
    public final boolean hasMore() {
        if (authorInfo == null) return false;
        if (!authorInfo.isHasComment()) return false;
        if (!authorInfo.isShowComment()) return false;
        if (pageInfo == null) return false;
        // A response with isLastPage "1" stops paging; any other value, such as the initial "0",
        // means more pages.
        return !pageInfo.getIsLastPage().equals("1");
    }

    @Override
    public final void submitPost(String content) {
        final String requestData = content;
        final WriteCommentRequest request = new WriteCommentRequest(context, authorId, requestData);
        request.setShowLoading(true);
        request.setShowToast(false);
        request.setRequestPost(true);
        request.asyncJsonRequest(() -> handlePostResponse(request));
    }

    private void handlePostResponse(final WriteCommentRequest request) {
        if (request.checkResponse()) {
            if (view != null) view.onCommentPosted();
        }
        // The server message is toasted after both success and failure, so the text shown on
        // success also comes from getErrorMsg.
        ToastManager.getInstance(context).showText(request.getErrorMsg());
    }

    @Override
    public final void showBookDescription(AuthorProductInfo authorProductInfo) {
        if (authorProductInfo == null) return;
        FragmentManager manager = view.getFragmentActivity().getSupportFragmentManager();
        AuthorBookDesDialogFragment bookDesDialogFragment = AuthorBookDesDialogFragment.newInstance(
                authorProductInfo.getProductImage(), authorProductInfo.getAuthorDes(), authorProductInfo.isRecommend());
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(bookDesDialogFragment, "BOOK");
        transaction.commitAllowingStateLoss();
    }

    @Override
    public final void showInputDialog(String type) {
        FragmentManager manager = view.getFragmentActivity().getSupportFragmentManager();
        AuthorInputDialog authorInputDialog = AuthorInputDialog.newInstance(type, authorId);
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(authorInputDialog, "INPUT");
        transaction.commitAllowingStateLoss();
    }

    @Override
    public final int getLastPosition() {
        return lastPosition;
    }

    @Override
    public final PageInfo2 getPageInfo() {
        return pageInfo;
    }

    @Override
    public final boolean isFollowed() {
        return followed;
    }

    @Override
    public final AuthorShareInfo getAuthorInfo() {
        return authorInfo;
    }
}
