/*
 * Handles the reply to a follow or unfollow request. On error code 0 it posts an ActionInfo event
 * with the article id, flips the detail's followed flag, restyles the follow button from the
 * detail's recomputed fields, passes a tagged View to the holder's click listener and shows a
 * toast. Any other code changes nothing and shows nothing.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail;

import android.view.View;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.richdiscovery.click.ActionInfo;
import com.dangdang.discovery.biz.richdiscovery.model.detail.RichDetail;
import com.dangdang.discovery.biz.richdiscovery.request.FollowRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

/**
 * Callback handler for attention action
 */
public final class AttentionCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final RichDetailHeadVH holder;
    final FollowRequest request;
    /**
     * The same RichDetail that AttentionClickListener takes from holder.detail, so toggling it
     * here changes the holder's model.
     */
    final RichDetail attention;

    AttentionCallback(RichDetailHeadVH holder, FollowRequest request, RichDetail attention) {
        this.holder = holder;
        this.request = request;
        this.attention = attention;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 28199, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A null host context ends the callback before the toast or the new View needs it.
        if (holder.hostContext == null) {
            return;
        }
        if (request.getErrorCode() == 0) {
            EventBus bus = EventBus.getDefault();
            ActionInfo actionInfo = new ActionInfo(1);
            actionInfo.label = holder.data.articleId;
            bus.post(actionInfo);
            // The flag flips only after the server confirms. applyFollowButton must come next so
            // followText, followColor and the other fields match the new state before the button
            // reads them.
            attention.followed = !attention.followed;
            attention.applyFollowButton(holder.hostContext);
            holder.followButton
                    .setContentColor(attention.followTextColor)
                    .setContentText(attention.followText)
                    .setSolidColor(attention.followColor)
                    .setStrokeColor(attention.followColor).apply();
            holder.followButton.setBackgroundResource(attention.followBackgroundRes);
            // A throwaway View carries the new followed flag under key Integer.MIN_VALUE and tag
            // 35, so the holder's click listener gets this change through its normal onClick
            // entry.
            View attentionView = new View(holder.hostContext);
            attentionView.setTag(Integer.MIN_VALUE, attention.followed);
            attentionView.setTag(35);
            holder.clickListener.onClick(attentionView);
            // The toast text follows the new flag: "关注成功" after following, "取消关注成功" after
            // unfollowing.
            ToastManager.getInstance(holder.hostContext).showText(attention.followed ? "关注成功" : "取消关注成功");
        }
    }
}
