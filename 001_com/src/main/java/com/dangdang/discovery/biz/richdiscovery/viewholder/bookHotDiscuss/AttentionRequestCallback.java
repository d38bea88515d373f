/*
 * Completes a follow or unfollow request: once the operate reports a good response, it flips the
 * bound model's isAttention flag, redraws the view holder's attention label and, only when the
 * topic is now followed, shows a success toast.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.bookHotDiscuss;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.richdiscovery.operate.AttentionTopicOperate;
import com.dangdang.helper.DDApplication;
import com.dangdang.request.ApiRequest2.RequestCallback;

public class AttentionRequestCallback implements RequestCallback {
    final DetailBookHotDiscussVH vh;
    final AttentionTopicOperate operate;

    AttentionRequestCallback(DetailBookHotDiscussVH vh, AttentionTopicOperate operate) {
        this.vh = vh;
        this.operate = operate;
    }

    @Override
    public void callBack() {
        // On a failed response the model and the label are left exactly as they were.
        if (operate.checkResponse()) {
            vh.model.isAttention = !vh.model.isAttention;
            vh.setTvAttention();
            if (vh.model.isAttention) {
                ToastManager.getInstance(DDApplication.getInstance()).show("关注成功~");
            }
        }
    }
}
