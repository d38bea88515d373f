/*
 * Listens for the banner image download that starts once the feedback page's content arrives. On
 * success it shows the banner and makes it clickable through the activity's click handler. On
 * failure it sets the banner to INVISIBLE, so it keeps its layout space.
 */
package com.dangdang.discovery.biz.richdiscovery.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.LoadListenerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RichFeedBackActivity$3$1 extends LoadListenerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RichFeedBackActivity$3 callback;

    RichFeedBackActivity$3$1(RichFeedBackActivity$3 callback) {
        this.callback = callback;
    }

    @Override
    public void onLoadCompleted(Drawable d) {
        if (!PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 31651, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            ViewUtils.setVisibility(this.callback.activity.ivBanner, View.VISIBLE);
            // Clicks land in the activity's onClick, which opens bannerLinkUrl only when a link
            // was stored.
            this.callback.activity.ivBanner.setOnClickListener(this.callback.activity);
        }
    }

    @Override
    public void onLoadFailed() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31652, new Class[0], Void.TYPE).isSupported) {
            ViewUtils.setVisibility(this.callback.activity.ivBanner, View.INVISIBLE);
        }
    }
}
