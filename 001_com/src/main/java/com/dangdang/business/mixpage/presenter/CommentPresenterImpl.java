/*
 * Drives a mixed content page with comments: it requests the page, then pages of comments, posts
 * new comments and opens the share dialog. Each network call or image load gets its own callback
 * object, which writes back into this presenter's package-private fields. shareInfo, pageMeta,
 * pageOffset, totalCount and commentLoading are therefore shared with those callbacks. Page data
 * must arrive first, because PageDataCallback is what sets pageMeta and shareInfo, which comment
 * loading and sharing need. release nulls the context, after which every callback drops its
 * result.
 */
package com.dangdang.business.mixpage.presenter;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dangdang.business.mixpage.component.BackgroundComponent;
import com.dangdang.business.mixpage.component.HeaderInfo;
import com.dangdang.business.mixpage.component.PageInfo2;
import com.dangdang.business.mixpage.request.AddTopicCommentRequest;
import com.dangdang.business.mixpage.request.ReadingListRequest;
import com.dangdang.business.mixpage.request.TopicCommentListRequest;
import com.dangdang.business.mixpage.dialog.MixShareFragment;
import com.dangdang.business.mixpage.fragment.MixPageView;
import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.core.log.DebugLog;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CommentPresenterImpl implements CommentPresenter {
    /** * 结构描述：Builder构造器模式 */
    public static final class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String pageId;
        private MixPageView view;
        private com.dangdang.business.mixpage.activity.MixPageView activity;

        public Builder() {
            super();
        }

        public final Builder setPageId(String pageId) {
            this.pageId = pageId;
            return this;
        }

        public final Builder setView(MixPageView view) {
            this.view = view;
            return this;
        }
        /**
         * The constructor calls view.getContext(), so setView must be called before build.
         */
        public final CommentPresenterImpl build() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1287, new Class[0], CommentPresenterImpl.class);
            if (result.isSupported) {
                return (CommentPresenterImpl) result.result;
            }
            // The byte argument only selects the package-private constructor; its value is
            // ignored.
            return new CommentPresenterImpl(this, (byte) 0);
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stops overlapping comment requests; loadCommentData sets it and CommentCallback clears it.
     */
    boolean commentLoading = false;
    MixPageView view;
    Context context;
    HeaderInfo pageMeta;
    /**
     * Count of page components before the trailing background component, set by PageDataCallback.
     */
    int pageOffset;
    ShareInfo shareData;
    Bitmap shareBitmap;
    Bitmap coverBitmap;
    /**
     * Comment paging state; it stays null until page data ends with a background component, and
     * loadCommentData dereferences it.
     */
    PageInfo2 shareInfo;
    /**
     * Set by CommentCallback when the first comment page arrives; zero before that.
     */
    int totalCount;
    private com.dangdang.business.mixpage.activity.MixPageView activity;
    private String pageId;

    private CommentPresenterImpl(Builder builder) {
        activity = builder.activity;
        view = builder.view;
        pageId = builder.pageId;
        context = builder.view.getContext();
    }

    CommentPresenterImpl(Builder builder, byte b) {
        this(builder);
    }

    /** 根据最后一个组件初始化评论分页信息 */
    final void initPageInfo(BackgroundComponent component) {
        // Paging starts at page 1 with 10 comments per page and lastPage 0, with the cursor taken
        // from the component.
        if (PatchProxy.proxy(new Object[]{component}, this, changeQuickRedirect, false, 1276, new Class[]{BackgroundComponent.class}, Void.TYPE).isSupported) return;
        shareInfo = new PageInfo2();
        shareInfo.setCursor(component.getBackgroundColor());
        shareInfo.setLastPage(0);
        shareInfo.setPageIndex(1);
        shareInfo.setPageSize(10);
    }

    @Override
    public final void loadPageData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1275, new Class[0], Void.TYPE).isSupported) return;
        ReadingListRequest request = new ReadingListRequest(context, pageId);
        request.setShowLoading(true);
        request.setShowToast(false);
        // PageDataCallback handles the result, then builds the share data and starts the first
        // comment load.
        request.asyncJsonRequest(new PageDataCallback(this, request));
    }

    @Override
    public final void loadCommentData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1277, new Class[0], Void.TYPE).isSupported) return;
        DebugLog.debug("------getCommentData");
        // Skips the call after release or while a request is in flight, so repeated calls send one
        // request at a time.
        if (context == null || commentLoading) return;
        commentLoading = true;
        // Uses the current index and cursor from shareInfo, which CommentCallback advances after
        // each page.
        TopicCommentListRequest commentRequest = new TopicCommentListRequest(context, pageId, shareInfo.getPageIndex(), shareInfo.getCursor());
        commentRequest.setShowLoading(false);
        commentRequest.setShowToast(false);
        commentRequest.asyncJsonRequest(new CommentCallback(this, commentRequest));
    }

    @Override
    public final void showShareDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1278, new Class[0], Void.TYPE).isSupported) return;
        // The bitmaps are passed as they are now, so they are null if the image loads have not
        // finished yet.
        if (shareData == null) shareData = buildShareData();
        FragmentManager fragmentManager = view.getActivity2().getSupportFragmentManager();
        MixShareFragment fragment = MixShareFragment.newInstance();
        fragment.setShareData(shareData, shareBitmap, coverBitmap);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Added by tag with no container view; commitAllowingStateLoss lets the commit go through
        // even after the activity has saved its state.
        transaction.add(fragment, "COMMENT");
        transaction.commitAllowingStateLoss();
    }

    /**
     * Reads pageMeta, so it can only run after page data has arrived. It starts two image loads
     * whose callbacks later fill shareBitmap, coverBitmap and the local image path.
     */
    final ShareInfo buildShareData() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1279, new Class[0], ShareInfo.class);
        if (result.isSupported) return (ShareInfo) result.result;
        shareData = new ShareInfo();
        shareData.title = pageMeta.getTitle();
        shareData.imageUrl = pageMeta.getImageUrl();
        shareData.text = pageMeta.getDescription();
        shareData.wxMiniPath = pageMeta.getMiniProgramPath();
        shareData.wxMiniUserName = pageMeta.getMiniProgramUserName();
        ImageLoader.getInstance().loadWithCallback(context, pageMeta.getShareImageUrl(), new ShareImageCallback(this));
        ImageLoader.getInstance().loadWithCallback(context, shareData.imageUrl, new CoverImageCallback(this));
        return shareData;
    }

    @Override
    public final void release() {
        // Once context is null, pending callbacks return early, since each checks
        // presenter.context first.
        if (activity != null) {
            activity = null;
        }
        if (view != null) {
            view = null;
        }
        if (context != null) {
            context = null;
        }
    }

    @Override
    public final int getPageOffset() {
        return pageOffset;
    }

    @Override
    public final PageInfo2 getShareInfo() {
        return shareInfo;
    }

    @Override
    public final int getTotalCount() {
        return totalCount;
    }

    @Override
    public final void submitComment(String content) {
        if (PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 1280, new Class[]{String.class}, Void.TYPE).isSupported) return;
        AddTopicCommentRequest request = new AddTopicCommentRequest(context, pageId, "1", content);
        request.setShowLoading(true);
        request.setShowToast(false);
        // SubmitCallback handles the reply; the comment list is not reloaded here.
        request.asyncJsonRequest(new SubmitCallback(this, request));
    }

    @Override
    public final boolean hasCommentInfo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1281, new Class[0], Boolean.TYPE);
        if (result.isSupported) return (boolean) result.result;
        // Reports false until page data has arrived.
        if (pageMeta == null) return false;
        return pageMeta.hasComment();
    }
}
