/*
 * Reacts to loading a tab's floating icon into the activity's headerImage. A successful load makes
 * the view visible and, when the tab has a link, sets TabClickListener on it; a failed load
 * removes the view from layout.
 */
package com.dangdang.discovery.biz.richdiscovery.main;

import android.graphics.drawable.Drawable;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.discovery.biz.richdiscovery.card.CategoryInfo2;
import com.dangdang.image.SimpleLoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TabImageLoadListener extends SimpleLoadListener {
    /**
     * Tab whose floatIconLinkUrl is checked here; TabClickListener reads both this tab and the
     * activity through these fields.
     */
    final CategoryInfo2 tab;
    final RichDiscoveryActivity activity;
    public static ChangeQuickRedirect changeQuickRedirect;

    TabImageLoadListener(RichDiscoveryActivity richDiscoveryActivity, CategoryInfo2 categoryInfo2) {
        this.activity = richDiscoveryActivity;
        this.tab = categoryInfo2;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        if (!PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 27953, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            ViewUtils.setVisibility(this.activity.headerImage, 0);
            // An empty or missing link URL leaves the click listener unset here.
            if (!CommonUtils.isEmptyString(this.tab.floatIconLinkUrl)) {
                this.activity.headerImage.setOnClickListener(new TabClickListener(this));
            }
        }
    }

    @Override
    public final void onLoadFailed() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27954, new Class[0], Void.TYPE).isSupported) {
            // 8 is View.GONE, so an icon that failed to load takes no space.
            ViewUtils.setVisibility(this.activity.headerImage, 8);
        }
    }
}
