/*
 * Image-load listener for a tab's floating icon, created in initPageFragment when the selected
 * tab's navigation model has a floatIconImageUrl. A successful load shows ivFeedBack and, only
 * when the model also has a floatIconLinkUrl, gives it a click handler that opens that link. A
 * failed load hides the icon.
 */
package com.dangdang.discovery.biz.richdiscovery.main;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichDiscoveryNavigationModel;
import com.dangdang.image.LoadListenerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RichDiscoveryActivity$5 extends LoadListenerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RichDiscoveryActivity activity;
    final RichDiscoveryNavigationModel model;

    RichDiscoveryActivity$5(RichDiscoveryActivity richDiscoveryActivity, final RichDiscoveryNavigationModel navigationModel) {
        this.activity = richDiscoveryActivity;
        this.model = navigationModel;
    }

    @Override
    public void onLoadCompleted(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 32560,
                new Class[]{Drawable.class}, void.class).isSupported) {
            return;
        }
        ViewUtils.setVisibilityIfChanged(this.activity.ivFeedBack, View.VISIBLE);
        if (!StringUtils.isEmpty(this.model.floatIconLinkUrl)) {
            // The handler is created per load, so the link always belongs to the tab whose image
            // just finished loading.
            this.activity.ivFeedBack.setOnClickListener(new RichDiscoveryActivity$5$1(this));
        }
    }

    @Override
    public void onLoadFailed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32561, new Class[0], void.class).isSupported) {
            return;
        }
        // ivFeedBack is shared by all tabs, so hiding it on failure keeps an icon from the
        // previous tab off screen.
        ViewUtils.setVisibilityIfChanged(this.activity.ivFeedBack, View.GONE);
    }
}
