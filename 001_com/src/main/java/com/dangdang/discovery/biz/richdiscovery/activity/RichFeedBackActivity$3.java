/*
 * Handles the response of the request that loads the feedback page's content. If the activity is
 * still alive and the response passes its check, it fills in the title and body text. When a
 * banner image URL is present, it also stores the banner link and starts loading the image with a
 * listener that shows or hides the banner.
 */
package com.dangdang.discovery.biz.richdiscovery.activity;

import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.biz.richdiscovery.operate.RichFeedbackOperate;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RichFeedBackActivity$3 implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RichFeedBackActivity activity;
    final RichFeedbackOperate operate;

    RichFeedBackActivity$3(RichFeedBackActivity richFeedBackActivity, RichFeedbackOperate richFeedbackOperate) {
        this.activity = richFeedBackActivity;
        this.operate = richFeedbackOperate;
    }

    @Override
    public void callBack() {
        // The isFinishing check keeps a late response from touching the views of a page the user
        // has already left. When the response check fails, the views stay as they were.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31650, new Class[0], Void.TYPE).isSupported && !this.activity.isFinishing() && this.operate.checkResponse()) {
            this.activity.tvTitle.setText(this.operate.title);
            this.activity.tvContent.setText(this.operate.content);
            if (!StringUtils.isEmpty(this.operate.bannerImageUrl)) {
                this.activity.bannerLinkUrl = this.operate.bannerLinkUrl;
                ImageLoader.getInstance().loadWithListener(this.activity.mContext, this.operate.bannerImageUrl, this.activity.ivBanner, new RichFeedBackActivity$3$1(this));
            }
        }
    }
}
