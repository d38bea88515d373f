/*
 * Runs when the social message request finishes. If the response passes checkResponse and holds a
 * social message group, that group is posted on the default EventBus for any subscriber to show.
 */
package com.dangdang.buy2.index.fragment;

import com.dangdang.buy2.index.model.ProductGroup;
import com.dangdang.buy2.index.modules.SocialMessageRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

/**
 * 请求成功后通过 EventBus 发送结果
 */
public final class EventPostCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeRedirect;

    final IndexFragment fragment;

    final SocialMessageRequest model;

    EventPostCallback(IndexFragment fragment, SocialMessageRequest model) {
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 16412, new Class[0], Void.TYPE).isSupported) return;
        if (model.checkResponse()) {
             ProductGroup socialMessage = model.getSocialMessage();
             // A null group is dropped rather than posted, so subscribers never get null from
             // here; a failed response posts nothing either.
             if(socialMessage!=null) EventBus.getDefault().post(socialMessage);
        }
    }
}
