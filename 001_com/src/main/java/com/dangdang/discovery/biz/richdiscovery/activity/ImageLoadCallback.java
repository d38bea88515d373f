/*
 * Reacts to the attachment image load that FeedBackInfoCallback starts, reaching the feedback
 * activity through that parent callback. On success the image view is made visible and clickable;
 * on failure it is made invisible.
 */
package com.dangdang.discovery.biz.richdiscovery.activity;

import android.graphics.drawable.Drawable;

import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.SimpleLoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ImageLoadCallback extends SimpleLoadListener {

    public static ChangeQuickRedirect redirectHolder;
    final FeedBackInfoCallback parent;

    ImageLoadCallback(FeedBackInfoCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void onLoadCompleted(Drawable resource) {
        if (PatchProxy.proxy(new Object[]{resource}, this, redirectHolder, false, 27333, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        // 0 is View.VISIBLE.
        ViewUtils.setVisibility(this.parent.activity.attachImage, 0);
        // The activity itself handles taps, and the listener is attached only after an image has
        // actually loaded.
        this.parent.activity.attachImage.setOnClickListener(this.parent.activity);
    }

    @Override
    public final void onLoadFailed() {
        if (PatchProxy.proxy(new Object[0], this, redirectHolder, false, 27334, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 4 is View.INVISIBLE, which hides the view but keeps its space in the layout.
        ViewUtils.setVisibility(this.parent.activity.attachImage, 4);
    }
}
