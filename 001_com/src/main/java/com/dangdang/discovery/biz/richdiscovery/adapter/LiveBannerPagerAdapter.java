/*
 * Fills pager pages with banners. Each page shows the banner's picture and, when tapped, logs an
 * event and dispatches the banner's jump URL. getRootViewId names the item layout, and onBind
 * fills that layout's SuperViewHolder with one banner.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.adapter.BasePagerSuperAdapter;
import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.LiveBannerModel;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.byteam.superadapter.SuperViewHolder;

public class LiveBannerPagerAdapter extends BasePagerSuperAdapter<LiveBannerModel.Banner> {
    public static ChangeQuickRedirect changeQuickRedirect;
    Context context;

    public LiveBannerPagerAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getRootViewId() {
        // This layout must contain the iv_banner view that onBind looks up.
        return R.layout.live_banner_item_layout;
    }

    @Override
    public void onBind(LiveBannerModel.Banner banner, SuperViewHolder superViewHolder, int i) {
        if (PatchProxy.proxy(new Object[]{banner, superViewHolder, new Integer(i)}, this, changeQuickRedirect, false, 31708, new Class[]{LiveBannerModel.Banner.class, SuperViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null banner leaves the page as it is: no image is loaded and no click listener is set.
        if (banner != null) {
            ImageView ivBanner = (ImageView) superViewHolder.getView(R.id.iv_banner);
            ImageLoader.getInstance().load(this.context, banner.getPic(), ivBanner);
            // The listener captures this banner, so each page dispatches its own URL.
            ivBanner.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 31709, new Class[]{View.class}, Void.TYPE).isSupported) {
                        // The early return still makes the exit and tracking calls, so every path
                        // through onClick pairs the enter call with an exit.
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    // If StringUtils.isEmpty judges the jump URL empty, the tap does nothing
                    // beyond the tracking calls. Otherwise the event is logged before the URL is
                    // resolved and executed.
                    if (!StringUtils.isEmpty(banner.getJumpUrl())) {
                        AppLogger.logEvent(LiveBannerPagerAdapter.this.context, 21002, 24017);
                        UrlDispatcher.getInstance().resolveAction(LiveBannerPagerAdapter.this.context, banner.getJumpUrl()).execute();
                    }
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }
}
