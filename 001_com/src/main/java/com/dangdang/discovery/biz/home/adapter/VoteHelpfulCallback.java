/*
 * Applies the result of a helpful vote on a comment. It re-enables the tapped view, updates the
 * entity's helpful count and the user's helpful and useless status from the response code, shows
 * any tip text, and refreshes the adapter. The request object also holds the response and is read
 * here after the request finishes.
 */
package com.dangdang.discovery.biz.home.adapter;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.home.model2.DiscoveryFloorEntity;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.CommentUsefulRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 发送点赞请求的响应接口
 */
public final class VoteHelpfulCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final MainCommentAdapter adapter;
    final View view;
    final CommentUsefulRequest response;
    final DiscoveryFloorEntity.ListEntity entity;

    VoteHelpfulCallback(MainCommentAdapter adapter, View view,
                        CommentUsefulRequest response,
                        DiscoveryFloorEntity.ListEntity entity) {
        this.adapter = adapter;
        this.view = view;
        this.response = response;
        this.entity = entity;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31120, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A null adapter context ends the callback before the view or entity is touched.
        if (adapter.mContext == null) {
            return;
        }
        try {
            // The view is re-enabled before the response is checked, so it is enabled again even
            // when checkResponse fails. In that case no status changes and no refresh happens.
            view.setEnabled(true);
            if (response.checkResponse()) {
                // Only code 0 adds to total_helpful_num, so a count of 5 becomes 6, with helpful
                // status 1 and useless status 0.
                if (response.code == 0) // ok
                {
                    entity.total_helpful_num++;
                    entity.user_helpful_status = 1;
                    entity.user_useless_status = 0;
                } else {
                    // Other codes leave the count as it is. Codes 3011 and 3012 mark the user as
                    // helpful, 3013 and 3014 mark them as useless, and any other code changes no
                    // status but still shows the tip.
                    if (response.code == 3012 || response.code == 3011) {
                        // 之后设置为“有用”,并提示
                        entity.user_helpful_status = 1;
                        entity.user_useless_status = 0;
                    }
                    if (response.code == 3013 || response.code == 3014) {
                        // 之后设置为“没用”,并提示
                        entity.user_helpful_status = 0;
                        entity.user_useless_status = 1;
                    }
                    if (!TextUtils.isEmpty(response.tips)) {
                        ToastManager.getInstance(adapter.mContext).show(response.tips);
                    }
                }
                // refresh list.
                adapter.notifyDataSetHasChanged();
            }
        } catch (Throwable ignored) {
        }
    }
}
