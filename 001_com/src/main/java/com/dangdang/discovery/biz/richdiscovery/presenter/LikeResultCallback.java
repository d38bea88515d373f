/*
 * Handles the reply to a follow request made from an article's author floor. On success it
 * broadcasts an ActionInfo event on the default EventBus, flips the floor's attention flag and
 * updates the follow view's visibility. It then pushes the floor back to the page host and shows a
 * toast. Failures are ignored.
 */
package com.dangdang.discovery.biz.richdiscovery.presenter;

import android.view.View;

import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.discovery.biz.richdiscovery.article2.AuthorFloor;
import com.dangdang.discovery.biz.richdiscovery.click.ActionInfo;
import com.dangdang.discovery.biz.richdiscovery.request.FollowRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public final class LikeResultCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect quickRedirect;
    final AuthorFloor item;
    final View itemView;
    final ArticleClickHandler owner;
    final FollowRequest response;

    LikeResultCallback(ArticleClickHandler paramArticleClickHandler, FollowRequest paramFollowRequest, AuthorFloor paramAuthorFloor, View paramView) {
        owner = paramArticleClickHandler;
        response = paramFollowRequest;
        item = paramAuthorFloor;
        itemView = paramView;
    }

    @Override
    public final void callBack() {
        // Visibility value for a shown view, 0 being View.VISIBLE; the ternary swaps it for 8,
        // View.GONE.
        int i = 0;
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 27825, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (owner.isUnavailable()) {
            return;
        }
        if (response.getErrorCode() == 0) {
            EventBus bus = EventBus.getDefault();
            ActionInfo actionInfo = new ActionInfo(1);
            actionInfo.floorName = item.floorName;
            // The event carries action type 1 and the floor name, and it is posted before the
            // attention flag flips.
            bus.post(actionInfo);
            item.attention = (!item.attention);
            // hidden once followed, or when the author is the current user
            ViewUtils.setVisibility(itemView, item.attention || item.authorId.equals(AppPreferences.getCustomId(owner.context)) ? 8 : i);
            // Both the sort order and the updated floor object are handed to the page host after
            // the flag changes.
            owner.pageHost.updateOrder(item.sortOrder);
            owner.pageHost.updateFloor(item);
            ToastManager.getInstance(owner.context).showText("");
        }
    }
}
