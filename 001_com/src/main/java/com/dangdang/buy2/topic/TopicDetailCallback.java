/*
 * Fills the topic page once a TopicInfoRequest returns. The product header views get the name,
 * author, publisher, date and cover image. The topicItems list shared with TopicActivity is
 * replaced by the returned list, then the layout is adjusted. A failed response shows the server's
 * error message as a toast, and nothing runs once the activity is no longer alive.
 */
package com.dangdang.buy2.topic;

import com.dangdang.model.TopicData;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.TopicInfoRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TopicDetailCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final TopicActivity activity;
    final TopicInfoRequest response;

    TopicDetailCallback(TopicActivity activity, TopicInfoRequest response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void callBack() {
        // The alive check keeps views of a closed activity from being touched when a slow response
        // arrives.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20268, new Class[0], Void.TYPE).isSupported && TopicActivity.isActivityAlive(this.activity)) {
            if (this.response.checkResponse()) {
                TopicData data = this.response.getTopicInfo();
                if (data != null) {
                    // A missing product block only skips the header; the topic list below is still
                    // refreshed.
                    TopicData.ProductInfo productInfo = data.getProduct_info();
                    if (productInfo != null) {
                        this.activity.productView.setText(productInfo.getProduct_name());
                        this.activity.authView.setText(productInfo.getAuthor_name());
                        this.activity.publishView.setText(productInfo.getPublisher());
                        this.activity.dateView.setText(productInfo.getPublish_date());
                        ImageLoader.getInstance().load(this.activity, productInfo.getProduct_img(), this.activity.productImage);
                    }
                    // The list is cleared before the null check, so a response with no topic list
                    // empties the page instead of leaving stale items.
                    this.activity.topicItems.clear();
                    if (data.getTopic_list() != null) {
                        this.activity.topicItems.addAll(data.getTopic_list());
                        // The layout is adjusted only when a list arrived; these returns also keep
                        // the error toast below from showing on success.
                        TopicActivity.adjustLayoutAfterMeasure(this.activity);
                        return;
                    }
                    return;
                }
                return;
            }
            // Reached only when checkResponse fails.
            ToastManager.getInstance(this.activity).showText(this.response.getErrorMsg());
        }
    }
}
