/*
 * Handles the result of loading the activity's header image. On success it shows the drawable in
 * headArcImage and, when isSwitchOn is set, switches the header icon, status bar and close button
 * to their light styling. On failure it calls the activity to load the image again.
 */
package com.dangdang.discovery.biz.richdiscovery.main;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.dangdang.discovery.R;
import com.dangdang.image.LoadListener;
import com.dangdang.utils.StatusBarUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HeaderImageLoadListener implements LoadListener {
    final RichDiscoveryActivity activity;
    public static ChangeQuickRedirect changeQuickRedirect;

    HeaderImageLoadListener(RichDiscoveryActivity richDiscoveryActivity) {
        this.activity = richDiscoveryActivity;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        // Nothing is updated once the activity is finishing, so a late callback leaves views that
        // are being torn down alone.
        if (!PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 27950, new Class[]{Drawable.class}, Void.TYPE).isSupported && !this.activity.isFinishing()) {
            this.activity.headArcImage.setImageDrawable(drawable);
            if (this.activity.isSwitchOn) {
                ((ImageView) this.activity.findViewById(R.id.header_icon)).setImageResource(R.drawable.header_icon_light);
                StatusBarUtil.setStatusBarTransparent(this.activity);
                // -1 is the ARGB int for opaque white.
                this.activity.closeButton.setTextColor(-1);
            }
        }
    }

    @Override
    public final void onLoadFailed() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27951, new Class[0], Void.TYPE).isSupported) {
            // Hands the failure back to the activity by calling loadHeadImage again.
            this.activity.loadHeadImage();
        }
    }
}
