/*
 * Applies the result of a helpful or useless vote on a product comment to the comment model and to
 * the screen. A good reply with code 0 counts a new helpful vote. Some other codes only correct
 * the user's vote flags, and any tips text is shown as a toast. The count is then shown either
 * directly on the tapped view, if the weak reference still holds it, or by refreshing the comment
 * page floor chosen by whether the comment is long.
 */
package com.dangdang.buy2.magicproduct.detail;

import android.graphics.Color;
import android.text.TextUtils;

import com.dangdang.buy2.magicproduct.model.CommentPageState;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.ProductComment;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.WhetherUsefulRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

/**
 * 评论页上的评论有用/没用的回调
 */
public final class HelpfulCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presenter
     */
    final MagicProductPresenter host;
    /**
     * 请求
     */
    final WhetherUsefulRequest helpfulResult;
    /**
     * 普通评论的Model
     */
    final ProductComment comment;
    /**
     * 操作的View。
     */
    final WeakReference viewRef;

    /**
     * viewRef may be null or cleared by the time the reply comes; showHelpfulCount then falls back
     * to refreshing the floor.
     */
    HelpfulCallback(MagicProductPresenter host, WhetherUsefulRequest helpfulResult, ProductComment comment, WeakReference viewRef) {
        this.host = host;
        this.helpfulResult = helpfulResult;
        this.comment = comment;
        this.viewRef = viewRef;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15863, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (host.isDestroyed()) {
            return;
        }
        if (helpfulResult.checkResponse()) {
            // Example: total_helpful_num 5 with code 0 becomes 6, with helpful set and useless
            // cleared.
            if (helpfulResult.code == 0) {
                comment.total_helpful_num += 1;
                comment.user_helpful_status = true;
                comment.user_useless_status = false;
            } else {
                // These codes correct the flags without changing the count: 3011 and 3012 mark
                // helpful, 3013 and 3014 mark useless. Any other nonzero code leaves the flags as
                // they were.
                if (helpfulResult.code == 3012 || helpfulResult.code == 3011) {
                    comment.user_helpful_status = true;
                    comment.user_useless_status = false;
                }
                if (helpfulResult.code == 3013 || helpfulResult.code == 3014) {
                    comment.user_helpful_status = false;
                    comment.user_useless_status = true;
                }
                if (!TextUtils.isEmpty(helpfulResult.tips)) {
                    ToastManager.getInstance(host.getContext()).showText(helpfulResult.tips);
                }
            }

            // Short comments use floor page 12 and long ones use 13; the id matters only when the
            // view is gone.
            if (!comment.isLong) {
                showHelpfulCount(12);
            } else {
                showHelpfulCount(13);
            }
        }
    }

    /**
     * Prefers the live view: it sets the view's text to the current count and its text and icon
     * colour to #ff463c, then returns. Without the view, it loads the page state for pageId. It
     * then marks the comment's item position to show its count and has the adapter refresh that
     * page. A missing page state ends the call.
     */
    private void showHelpfulCount(int pageId) {
        if (PatchProxy.proxy(new Object[]{pageId}, this, changeQuickRedirect, false, 15864, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The referenced view is cast to EasyTextView, so viewRef must hold one.
        if (viewRef != null && viewRef.get() != null) {
            ((EasyTextView) viewRef.get()).text(String.valueOf(comment.total_helpful_num)).textColor(Color.parseColor("#ff463c")).iconColor(Color.parseColor("#ff463c")).apply();
            return;
        }
        CommentPageState pageModel = (CommentPageState) host.host.getFloorModel(pageId);
        if (pageModel == null) {
            return;
        }
        pageModel.showWithCount(comment.itemPosition);
        host.getFloorAdapter().refreshCommentPage(pageModel);
    }
}
