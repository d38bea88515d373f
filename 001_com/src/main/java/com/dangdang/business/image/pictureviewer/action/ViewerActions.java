/*
 * Carries out the viewer's comment actions: marking a comment useful, opening its review detail
 * page, and fetching its reply and like counts. Each action uses the ids held in a CommentInfo2
 * and reports back to a single Listener2. Every public action does nothing unless both the context
 * and the listener are set, and it ignores a null info. The asynchronous callbacks read the
 * listener field only when the response arrives, so setListener must be called before any action,
 * and the listener set at that later moment is the one notified.
 */
package com.dangdang.business.image.pictureviewer.action;

import android.content.Context;

import com.dangdang.business.image.CommentListRequest;
import com.dangdang.business.image.pictureviewer.callback.ViewerCallbacks;
import com.dangdang.business.image.pictureviewer.model.CommentInfo2;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.helper.DDApplication;
import com.dangdang.request.CommentUsefulRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ViewerActions {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    /**
     * Starts as null, so every action is a no-op until setListener supplies a non-null value.
     */
    private ViewerCallbacks.Listener2 listener = null;

    public ViewerActions(Context context) {
        this.context = context;
    }

    public final void setListener(ViewerCallbacks.Listener2 listener) {
        this.listener = listener;
    }

    public final void praise(CommentInfo2 info) {
        // The mark is sent as positive without a loading indicator. A successful response calls
        // onPraiseSuccess.
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 1509, new Class[]{CommentInfo2.class}, Void.TYPE).isSupported || isNotReady()) {
            return;
        }
        if (info != null) {
            // Identifies the comment by pid, mpid and commentId; the other CommentInfo2 fields are
            // not sent.
            final CommentUsefulRequest request = new CommentUsefulRequest(context, info.getPid(), info.getMpid(), info.getCommentId());
            request.markUseful();
            request.setPositive(true);
            request.setShowLoading(false);
            request.asyncJsonRequest(() -> onCommentResponse(request));
        }
    }

    public final void openCommentList(CommentInfo2 info) {
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 1510, new Class[]{CommentInfo2.class}, Void.TYPE).isSupported || isNotReady()) {
            return;
        }
        if (info != null) {
            // Fields are joined into the URL as they are, so a null getter puts the text null into
            // it. The page's result comes back under request code 1010.
            UrlDispatcher.getInstance().resolveAction(context, "reviewdetail://pid=" + info.getPid() + "&mpid=" + info.getMpid() + "&orderid=" + info.getOrderId() + "&cpath=" + info.getCpath() + "&custid=" + info.getCustId() + "&toreply=0&commentid=" + info.getCommentId()).setRequestCode(1010).setTrackParams("type=new#floor=单品评论里列表").dispatch();
        }
    }

    public final void requestImageInfo(CommentInfo2 info) {
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 1511, new Class[]{CommentInfo2.class}, Void.TYPE).isSupported || isNotReady()) {
            return;
        }
        if (info != null) {
            CommentListRequest request = new CommentListRequest(context, info.getPid(), info.getMpid(), info.getCpath(), info.getCommentId(), info.getCustId());
            // Shows a loading indicator but turns off the request's own toasts, so a failed fetch
            // ends silently in onCommentListResponse.
            request.setShowLoading(true);
            request.setShowToast(false);
            request.asyncJsonRequest(() -> onCommentListResponse(request));
        }
    }
    private void onCommentListResponse(CommentListRequest request) {
        if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 1512, new Class[]{CommentListRequest.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only a response that passes checkResponse reaches the listener; otherwise nothing is
        // reported.
        if (request.checkResponse()) {
            // The counts are passed on as strings, exactly as the request returns them.
            listener.onResult(request.getReplyCount(), request.getLikeCount(), request.isLiked());
        }
    }

    private void onCommentResponse(CommentUsefulRequest request) {
        if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 1513, new Class[]{CommentUsefulRequest.class}, Void.TYPE).isSupported) {
            return;
        }
        // There are three outcomes: success calls onPraiseSuccess, a checked but unsuccessful reply
        // shows the request's tips, and a failed check shows the error message.
        if (request.checkResponse()) {
            if (request.isSuccess()) {
                listener.onPraiseSuccess();
            } else {
                ToastManager.getInstance(DDApplication.getInstance()).show(request.tips);
            }
        } else {
            ToastManager.getInstance(DDApplication.getInstance()).show(request.getErrorMsg());
        }
    }

    /**
     * The guard shared by all three public actions, true when either the context or the listener
     * is null.
     */
    private boolean isNotReady() {
        if (context == null) {
            return true;
        }
        return listener == null;
    }
}
