/*
 * Handles the reply to a like request for the article shown in RichDetailActivity. On success it
 * announces the like on the default EventBus, marks the article liked, raises its like count and
 * restyles the action button. A known error code gets a fixed toast, and any other error shows the
 * server's message.
 */
package com.dangdang.discovery.biz.richdiscovery.activity;

import android.graphics.Color;
import android.text.TextUtils;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.DiscoveryResources;
import com.dangdang.discovery.biz.richdiscovery.click.ActionInfo;
import com.dangdang.discovery.biz.richdiscovery.request.SetHelpfulRequest2;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public final class DetailLikeCallback implements RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RichDetailActivity activity;
    final SetHelpfulRequest2 response;

    DetailLikeCallback(RichDetailActivity activity, SetHelpfulRequest2 response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27321, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without a context, no toast or view update can be made, so the reply is dropped.
        if (activity.mContext == null) {
            return;
        } else {
            if (response.getErrorCode() == 0) {
                EventBus bus = EventBus.getDefault();
                // Other subscribers learn of the like through an ActionInfo of type 2 carrying the
                // article id.
                ActionInfo actionInfo = new ActionInfo(2);
                actionInfo.contentId = activity.presenter.getArticle().articleId;
                bus.post(actionInfo);

                // 赞+1
                activity.presenter.getArticle().liked = true;
                // The count is kept as a string. Example: "41" becomes "42", while an empty count
                // or one that CommonUtils.isNumeric rejects is replaced with "1".
                if (!TextUtils.isEmpty(activity.presenter.getArticle().likeCount) && CommonUtils.isNumeric(activity.presenter.getArticle().likeCount)) {
                    int count = Integer.parseInt(activity.presenter.getArticle().likeCount);
                    count = count + 1;
                    activity.presenter.getArticle().likeCount = "" + count;
                } else {
                    activity.presenter.getArticle().likeCount = "1";
                }
                // liked has just been set to true, so this check picks the liked text and the red
                // color.
                if (activity.presenter.getArticle().liked) {
                    activity.actionButton.setText(activity.getResources().getString(DiscoveryResources.StringRes2.liked));
                    activity.actionButton.setTextColor(Color.parseColor("#F85959"));
                } else {
                    activity.actionButton.setText(activity.getResources().getString(DiscoveryResources.StringRes2.like));
                    activity.actionButton.setTextColor(Color.parseColor("#333333"));

                }
            } else if (response.getErrorCode() == 123012) {
                ToastManager.getInstance(activity.mContext).showText("已经收到您的赞了哦");
            } else {
                ToastManager.getInstance(activity.mContext).showText(response.getErrorMsg());
            }
        }
    }
}
