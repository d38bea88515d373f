package com.dangdang.discovery.biz.richdiscovery.activity;

import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.biz.richdiscovery.operate.RichFeedbackOperate;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RichFeedBackActivity$3 implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RichFeedBackActivity this$0;
    final RichFeedbackOperate val$operate;

    RichFeedBackActivity$3(RichFeedBackActivity richFeedBackActivity, RichFeedbackOperate richFeedbackOperate) {
        this.this$0 = richFeedBackActivity;
        this.val$operate = richFeedbackOperate;
    }

    @Override
    public void callBack() {
        // The response is ignored if the page is closing or checkResponse fails, and then the
        // views keep their layout defaults.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31650, new Class[0], Void.TYPE).isSupported && !this.this$0.isFinishing() && this.val$operate.checkResponse()) {
            this.this$0.tvTitle.setText(this.val$operate.title);
            this.this$0.tvContent.setText(this.val$operate.content);
            if (!StringUtils.isEmpty(this.val$operate.bannerImageUrl)) {
                // The link is stored only together with an image URL, so without an image a banner
                // tap never dispatches.
                this.this$0.bannerLinkUrl = this.val$operate.bannerLinkUrl;
                ImageLoader.getInstance().loadWithListener(this.this$0.mContext, this.val$operate.bannerImageUrl, this.this$0.ivBanner, new RichFeedBackActivity$3$1(this));
            }
        }
    }
}
