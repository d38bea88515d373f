/*
 * Shows a banner carousel floor, or hides the whole holder when there are no banners to show. The
 * constructor creates one LiveBannerWidget for the holder; each bind re-adds it to the container
 * and hands it the banner list, and onUnBind releases it.
 */
package com.dangdang.live.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.dangdang.business.discovery2.BannerListModel;
import com.dangdang.business.vh.common.base.DDLayoutVH;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.live.R;
import com.dangdang.live.view.LiveBannerWidget;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LiveBannerVH extends DDLayoutVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LiveBannerWidget bannerWidget;
    private FrameLayout container;

    @Override
    public void onBind(int i, Object obj) {
        if (!PatchProxy.proxy(new Object[]{new Integer(i), (BannerListModel) obj}, this, changeQuickRedirect, false, 35889, new Class[]{Integer.TYPE, BannerListModel.class}, Void.TYPE).isSupported) {
            BannerListModel bannerListModel = (BannerListModel) obj;
            // A null model or an empty banner list hides the floor and leaves the container
            // untouched.
            if (bannerListModel == null || ListUtils.isEmpty(bannerListModel.banners)) {
                hideVH();
                return;
            }
            showVH();
            // The container is cleared before the single widget is added back, because an Android
            // view can have only one parent and adding it twice would throw.
            this.container.removeAllViews();
            this.container.addView(this.bannerWidget);
            this.bannerWidget.setBanners(bannerListModel.banners);
        }
    }

    public LiveBannerVH(Context context, View view) {
        super(context, view);
        this.container = (FrameLayout) view.findViewById(R.id.fl_container);
        this.bannerWidget = new LiveBannerWidget(context);
    }

    @Override
    public int layoutId() {
        return R.layout.live_floor_banner_layout;
    }

    @Override
    public void onUnBind() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35890, new Class[0], Void.TYPE).isSupported) {
            super.onUnBind();
            // This checks the widget for null before releasing it; the superclass unbind has
            // already run at this point.
            if (this.bannerWidget != null) {
                this.bannerWidget.release();
            }
        }
    }
}
