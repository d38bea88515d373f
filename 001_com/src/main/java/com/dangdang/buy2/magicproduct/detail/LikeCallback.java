/*
 * Completes a like started by CommentListPresenter.markLike by first re-enabling the tapped view.
 * When the request succeeds it marks the short or long comment as liked, raises its like count by
 * one and asks the listener to redraw only that item. A non-zero result code shows the request's
 * tips as a toast instead.
 */
package com.dangdang.buy2.magicproduct.detail;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.magicproduct.model.CommentFooter;
import com.dangdang.buy2.magicproduct.model.CommentHeader;
import com.dangdang.buy2.magicproduct.model.ItemBuilder;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.WhetherUsefulRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 点赞结果回调
 */
public final class LikeCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect quickRedirect;
    // 所属presenter
    final CommentListPresenter owner;
    // 点赞view
    final View targetView;
    // 请求接口
    final WhetherUsefulRequest request;
    // 被点赞评论
    final ItemBuilder comment;

    /**
     * 构造函数
     *
     * @param owner      所属presenter
     * @param targetView 点赞view
     * @param request    请求接口
     * @param comment    被点赞评论
     */
    LikeCallback(CommentListPresenter owner, View targetView, WhetherUsefulRequest request, ItemBuilder comment) {
        this.owner = owner;
        this.targetView = targetView;
        this.request = request;
        this.comment = comment;
    }

    /**
     * 回调 点赞后重绘
     */
    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15705, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        // 开启点击
        targetView.setEnabled(true);
        // A non-zero error code stops here with no message; the view was already re-enabled above,
        // so it can be tapped again.
        if (request.getErrorCode() != 0) {
            return;
        }
        if (request.code == 0) {
            switch (comment.getType()) {
                case 3:
                    CommentHeader header = comment.getHeader();
                    header.liked = "1";
                    // likeCount is stored as text, so it is parsed, incremented and written back;
                    // e.g. "12" becomes "13".
                    header.likeCount = String.valueOf(Integer.parseInt(header.likeCount) + 1);
                    break;
                case 4:
                    CommentFooter footer = comment.getFooter();
                    footer.liked = "1";
                    footer.likeCount = String.valueOf(Integer.parseInt(footer.likeCount) + 1);
                    break;
            }
            // 项目更新，重绘界面
            owner.listener.onItemUpdated(comment);
        } else {
            // When code is non-zero the item is left unchanged, and the tips text is shown only if
            // the request returned some.
            if (!TextUtils.isEmpty(request.tips)) {
                ToastManager.getInstance(owner.context).showText(request.tips);
            }
        }
    }
}
