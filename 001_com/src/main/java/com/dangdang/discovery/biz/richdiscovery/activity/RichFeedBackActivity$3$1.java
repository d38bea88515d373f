package com.dangdang.discovery.biz.richdiscovery.activity;

import android.graphics.drawable.Drawable;

import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.LoadListenerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RichFeedBackActivity$3$1 extends LoadListenerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RichFeedBackActivity$3 this$1;

    RichFeedBackActivity$3$1(RichFeedBackActivity$3 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onLoadCompleted(Drawable d) {
        if (!PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 31651, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            // The banner becomes VISIBLE (0) only once its image has arrived.
            ViewUtils.setVisibility(this.this$1.this$0.ivBanner, 0);
            this.this$1.this$0.ivBanner.setOnClickListener(this.this$1.this$0);
        }
    }

    @Override
    public void onLoadFailed() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31652, new Class[0], Void.TYPE).isSupported) {
            // INVISIBLE (4) keeps the banner's layout space, unlike GONE.
            ViewUtils.setVisibility(this.this$1.this$0.ivBanner, 4);
        }
    }
}
