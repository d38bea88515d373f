/*
 * Applies the reply to a comment thumbs-up request. On error code 0 it bumps the like count and
 * restyles the tapped EasyTextView, choosing the model by the view's tag: a DetailStatus tag
 * updates the holder's comment, while an ItemStatus tag updates that status object. Error code
 * 123012 gets a fixed toast, and any other error shows the server's message.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail;

import android.text.TextUtils;

import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.richdiscovery.model.detail.DetailStatus;
import com.dangdang.discovery.biz.richdiscovery.model.detail.ItemStatus;
import com.dangdang.discovery.biz.richdiscovery.request.SetHelpfulRequest2;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Callback for thumbs-up demand.
 */
public final class CommentPraiseCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final RichDetailCommentVH holder;
    final SetHelpfulRequest2 request;
    /**
     * The tapped button. Its tag decides which model object changes, and it receives the new
     * count, icon text and icon color.
     */
    final EasyTextView textView;

    CommentPraiseCallback(RichDetailCommentVH holder, SetHelpfulRequest2 request, EasyTextView view) {
        this.holder = holder;
        this.request = request;
        this.textView = view;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 28191, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A null host context ends the callback before applyState or a toast needs it.
        if (holder.hostContext == null) {
            return;
        }
        if (request.getErrorCode() == 0) {
            // With a DetailStatus tag it is the holder's comment that changes, not the tag object,
            // and the state is set to "1" rather than toggled.
            if (textView.getTag() instanceof DetailStatus) {
                holder.comment.state = "1";
                // The count is a string. Empty or null becomes "1"; otherwise it is parsed and
                // incremented, so "41" becomes "42". Non-numeric text makes Integer.parseInt throw
                // NumberFormatException.
                if (TextUtils.isEmpty(holder.comment.countText)) {
                    holder.comment.countText = "1";
                } else {
                    holder.comment.countText = String.valueOf(1 + Integer.parseInt(holder.comment.countText));
                }
                // applyState must run after state and countText change so that displayCount,
                // stateText and stateColor match before the view reads them.
                holder.comment.applyState(holder.hostContext);
                textView.setContentText(holder.comment.displayCount);
                textView.setIconText(holder.comment.stateText);
                textView.setIconColor(holder.comment.stateColor);
            }
            if (textView.getTag() instanceof ItemStatus) {
                // Here the tag object itself is changed, so the new count stays attached to the
                // view.
                ItemStatus status = (ItemStatus) textView.getTag();
                status.praised = true;
                // Same counting rule as above: empty or null gives "1", and "7" becomes "8".
                if (TextUtils.isEmpty(status.countText)) {
                    status.countText = "1";
                } else {
                    status.countText = String.valueOf(1 + Integer.parseInt(status.countText));
                }
                status.applyState(holder.hostContext);
                textView.setContentText(status.displayCount);
                textView.setIconText(status.stateText);
                textView.setIconColor(status.stateColor);
            }
        } else {
            // This code gets the fixed "已经收到您的赞了哦" toast instead of the server's message, and the
            // model is left as it was.
            if (request.getErrorCode() == 123012) {
                ToastManager.getInstance(holder.hostContext).showText("已经收到您的赞了哦");
                return;
            }
            ToastManager.getInstance(holder.hostContext).showText(request.getErrorMsg());
        }
    }
}
