/*
 * Turns comment actions from the screen into server requests and routes each reply back through a
 * dedicated callback. Like and favorite pick their request from the item's type. Types 0 and 1 go
 * to the book-comment requests, types 2, 3 and 5 go to the article requests, and any other type
 * sends nothing. Every request turns toast off, and loading is off too except on a non-quiet
 * comment fetch. Callbacks read view and context from this presenter, and detach nulls both so
 * that late replies are dropped.
 */
package com.dangdang.buy2.comment;

import android.content.Context;

import com.dangdang.business.praise.CollectOperate;
import com.dangdang.discovery.biz.richdiscovery.request.SetHelpfulRequest2;
import com.dangdang.buy2.comment.request.ShareVerifyRequest;
import com.dangdang.buy2.comment.model.CommentItemModel;
import com.dangdang.model.CommunityEventParams;
import com.dangdang.model.RequestBookComment;
import com.dangdang.request.CommentDetailRequest;
import com.dangdang.request.CommentUsefulRequest;
import com.dangdang.request.CommunityEventRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 评论业务逻辑提供方
 */
public final class CommentPresenter implements CommentActions {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Package-private so the callbacks can read it. It is null after detach, and every callback
     * checks it before doing anything else.
     */
    CommentView view;
    /**
     * Used for building requests and for toasts in the callbacks, and cleared by detach.
     */
    Context context;

    public CommentPresenter(Context context, CommentView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public final void verifyComment(String text) {
        // Robust hot-patch hook: if a patch handles this call, the body below is skipped.
        if (PatchProxy.proxy(new Object[]{text}, this, patchRedirect, false, 10873, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        // The report goes out as a ShareVerifyRequest with type "comment" and value "0". Loading and
        // toast are off because ReportCallback hands the outcome to the view.
        ShareVerifyRequest request = new ShareVerifyRequest(context);
        request.setShowLoading(false);
        request.setShowToast(false);
        request.type = "comment";
        request.value = "0";
        request.content = text;
        request.asyncJsonRequest(new ReportCallback(this, request));
    }

    @Override
    public final void fetchOrderComment(RequestBookComment comment, int page, boolean loadMore) {
        if (PatchProxy.proxy(new Object[]{comment, Integer.valueOf(page), Byte.valueOf(loadMore ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 10875, new Class[]{RequestBookComment.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null base record sends no request, so no loading is shown and no callback runs.
        if (comment == null) {
            return;
        }

        CommentDetailRequest request = new CommentDetailRequest(
                context, comment.getProductId(),
                comment.getMainProductId(),
                comment.getProductCategory(),
                comment.getCommentId(),
                comment.getCustId());
        // Quiet page fetches with loadMore true show nothing. A first load shows the request's
        // loading UI, which LoadCommentCallback hides when the reply comes in.
        request.setShowLoading(!loadMore);
        request.setShowToast(false);
        request.setOrderId(comment.getOrderId());
        request.setPage(page);
        request.asyncJsonRequest(new LoadCommentCallback(this, request, loadMore));
    }

    @Override
    public final void like(CommentItemModel comment) {
        if (PatchProxy.proxy(new Object[]{comment}, this, patchRedirect, false, 10876, new Class[]{CommentItemModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // An item that is in neither type group falls through and sends no request.
        if (comment.isTypeZeroOrOne()) {
            likeUseful(comment);
        } else if (comment.isTypeTwoThreeOrFive()) {
            likeArticle(comment);
        }
    }

    @Override
    public final void favorite(CommentItemModel comment) {
        if (PatchProxy.proxy(new Object[]{comment}, this, patchRedirect, false, 10877, new Class[]{CommentItemModel.class}, Void.TYPE).isSupported) {
            return;
        }

        if (comment.isTypeZeroOrOne()) {
            favoriteComment(comment);
        } else if (comment.isTypeTwoThreeOrFive()) {
            favoriteArticle(comment);
        }
    }

    @Override
    public final void share(CommentItemModel comment) {
        if (PatchProxy.proxy(new Object[]{comment}, this, patchRedirect, false, 10878, new Class[]{CommentItemModel.class}, Void.TYPE).isSupported) {
            return;
        }

        CommunityEventParams params = new CommunityEventParams(1);

        // Book comments send the product, main product and comment ids plus the display type, with
        // shareType "2". Articles send only the article id, taken from tagline, with shareType
        // "1". Other types send the params as constructed.
        if (comment.isTypeZeroOrOne()) {
            params.productId = comment.text;
            params.mainProductId = comment.category;
            params.commentId = comment.headline;
            params.commentType = String.valueOf(comment.displayType);
            params.shareType = "2";
        } else if (comment.isTypeTwoThreeOrFive()) {
            params.articleId = comment.tagline;
            params.shareType = "1";
        }

        CommunityEventRequest request = new CommunityEventRequest(context, params);
        request.setShowToast(false);
        request.setShowLoading(false);
        // No callback is given, so the share reply is never reported to the view.
        request.asyncJsonRequest(null);
    }

    @Override
    public final void detach() {
        // Nulling both makes any in-flight callback return early at its view check.
        context = null;
        view = null;
    }

    private void likeUseful(CommentItemModel comment) {
        if (PatchProxy.proxy(new Object[]{comment}, this, patchRedirect, false, 10879, new Class[]{CommentItemModel.class}, Void.TYPE).isSupported) {
            return;
        }

        // Passes text, category and headline, the same three fields that share and favoriteComment
        // send as the product, main product and comment ids.
        CommentUsefulRequest request = new CommentUsefulRequest(context, comment.text, comment.category, comment.headline);
        request.setShowToast(false);
        request.setShowLoading(false);
        request.setPositive(comment.isDisplayTypeOne());
        request.markUseful();
        request.asyncJsonRequest(new CommentLikeCallback(this, request, comment));
    }

    private void likeArticle(CommentItemModel comment) {
        if (PatchProxy.proxy(new Object[]{comment}, this, patchRedirect, false, 10880, new Class[]{CommentItemModel.class}, Void.TYPE).isSupported) {
            return;
        }

        // Articles are keyed by tagline here as in favoriteArticle and share, with headline as the
        // second argument.
        SetHelpfulRequest2 request = new SetHelpfulRequest2(context, comment.tagline, comment.headline);
        request.setShowToast(false);
        request.setShowLoading(false);
        request.asyncJsonRequest(new ArticleLikeCallback(this, request, comment));
    }

    private void favoriteComment(CommentItemModel comment) {
        if (PatchProxy.proxy(new Object[]{comment}, this, patchRedirect, false, 10881, new Class[]{CommentItemModel.class}, Void.TYPE).isSupported) {
            return;
        }

        CommunityEventParams params = new CommunityEventParams(2);
        params.productId = comment.text;
        params.mainProductId = comment.category;
        params.commentId = comment.headline;
        params.commentType = String.valueOf(comment.displayType);
        // Chosen from the current flag: hidden true sends "2", false sends "1".
        // CommentFavoriteCallback flips the flag once the reply checks out.
        params.wishType = comment.hidden ? "2" : "1";

        CommunityEventRequest request = new CommunityEventRequest(context, params);
        request.setShowLoading(false);
        request.setShowToast(false);
        request.asyncJsonRequest(new CommentFavoriteCallback(this, request, comment));
    }

    private void favoriteArticle(CommentItemModel comment) {
        if (PatchProxy.proxy(new Object[]{comment}, this, patchRedirect, false, 10882, new Class[]{CommentItemModel.class}, Void.TYPE).isSupported) {
            return;
        }

        // Hidden true sends "0" and false sends "1". ArticleFavoriteCallback flips hidden after a
        // checked reply, so the next tap sends the other value.
        String isWish = comment.hidden ? "0" : "1";
        CollectOperate request = new CollectOperate(context, comment.tagline, isWish);
        request.setShowLoading(false);
        request.setShowToast(false);
        request.asyncJsonRequest(new ArticleFavoriteCallback(this, request, comment));
    }
}
