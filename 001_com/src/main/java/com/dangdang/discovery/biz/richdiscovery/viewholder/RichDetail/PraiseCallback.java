/*
 * Applies the reply to an article like request started by PraiseClickListener, reaching the
 * RichDetailPraiseVH through that listener's holder field. On error code 0 it posts an ActionInfo
 * event for the article, marks the item praised, bumps its count and restyles the praise text.
 * Error 123012 gets a fixed toast; other errors show the server's message.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail;

import android.text.TextUtils;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.richdiscovery.click.ActionInfo;
import com.dangdang.discovery.biz.richdiscovery.request.SetHelpfulRequest2;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

/**
 * Callback for praise click listener.
 */
public final class PraiseCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Holds the listener, not the view holder, so every view access goes through holder.holder.
     */
    final PraiseClickListener holder;
    final SetHelpfulRequest2 request;

    PraiseCallback(PraiseClickListener holder, SetHelpfulRequest2 request) {
        this.holder = holder;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 28220, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (holder.holder.hostContext == null) {
            return;
        }
        if (request.getErrorCode() == 0) {
            EventBus bus = EventBus.getDefault();
            // This posts ActionInfo type 2, while AttentionCallback posts type 1 for follow
            // changes.
            ActionInfo actionInfo = new ActionInfo(2);
            actionInfo.label = holder.holder.wrapper.articleId;
            bus.post(actionInfo);
            // The praise state is set to "1" rather than toggled, so success leaves the item
            // liked.
            holder.holder.detailItem.praiseState = "1";
            // Empty or null counts start at "1"; otherwise the count is parsed and incremented, so
            // "9" becomes "10". Non-numeric text makes Integer.parseInt throw.
            if (TextUtils.isEmpty(holder.holder.detailItem.praiseCount)) {
                holder.holder.detailItem.praiseCount = "1";
            } else {
                holder.holder.detailItem.praiseCount = String.valueOf(1 + Integer.parseInt(holder.holder.detailItem.praiseCount));
            }
            // applyFollowStatus recomputes praiseStateText, praiseCountText and praiseStateColor,
            // so it must run before the three setters below read them.
            holder.holder.detailItem.applyFollowStatus(holder.holder.hostContext);
            holder.holder.praiseText.setIconText(holder.holder.detailItem.praiseStateText);
            holder.holder.praiseText.setContentText(holder.holder.detailItem.praiseCountText);
            holder.holder.praiseText.setIconColor(holder.holder.detailItem.praiseStateColor);
        } else {
            // This code gets the fixed "已经收到您的赞了哦" toast, and the item is left unchanged.
            if (request.getErrorCode() == 123012) {
                ToastManager.getInstance(holder.holder.hostContext).showText("已经收到您的赞了哦");
                return;
            }
            ToastManager.getInstance(holder.holder.hostContext).showText(request.getErrorMsg());
        }
    }
}
