/*
 * Wraps a Banner pager with a BannerPagerAdapter and routes banner clicks to their link URLs.
 * initView sets a fixed pager height from a dimension, a 3-second auto-scroll interval, no
 * infinite loop and the pilot lamp off. Callers then feed items through setBannerData and may turn
 * the lamp on with startScroll. Clicks open the link through UrlRouter, using the tracked call
 * once setTrackFloor has set a floor id.
 */
package com.dangdang.buy2.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.dangdang.buy2.R;
import com.dangdang.core.ui.autoscrollview.Banner;
import com.dangdang.core.ui.autoscrollview.adapter.BannerPagerAdapter;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class BannerView extends RelativeLayout implements BannerPagerAdapter.OnBannerClickListener {
    public static ChangeQuickRedirect patchRedirect;

    private BannerPagerAdapter adapter;
    private Banner banner;

    /**
     * Stays 0 until setTrackFloor sets it; any positive value makes clicks go through the tracked
     * call.
     */
    private int floorId;

    public BannerView(Context context) {
        super(context);
        initView();
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9906, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        inflate(getContext(), R.layout.view_banner, this);
        banner = (Banner) findViewById(R.id.banner);
        int bannerHeight = getResources().getDimensionPixelOffset(R.dimen.dd_dimen_300px);
        banner.setPagerHeight(bannerHeight);
        banner.setAutoScrollInterval(3000L);
        banner.setInfiniteLoop(false);
        banner.setPilotLampEnabled(false);
        adapter = new BannerPagerAdapter(getContext());
        // The view listens to its own adapter, so every banner click reaches onClick below.
        adapter.setOnBannerClickListener(this);
        banner.setAdapter(adapter);
    }

    /**
     * 设置banner的高度
     */
    public final void setBannerHeight(int height) {
        if (PatchProxy.proxy(new Object[]{height}, this, patchRedirect, false, 9907, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        banner.setPagerHeight(height);
    }

    public final void startScroll() {
        if (PatchProxy.proxy(new Object[]{(byte) 1}, this, patchRedirect, false, 9908, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only turns the pilot lamp on; the auto-scroll interval is already set in initView.
        banner.setPilotLampEnabled(true);
    }

    public final void setBannerData(List<BannerPagerAdapter.BannerItem> bannerItems) {
        if (PatchProxy.proxy(new Object[]{bannerItems}, this, patchRedirect, false, 9909, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (adapter != null) {
            adapter.setData(bannerItems);
            // Refreshes after setData so the banner redraws with the new items.
            banner.refresh();
        }
    }

    public final void setTrackFloor() {
        floorId = 1821;
    }

    @Override
    public void onClick(int position, BannerPagerAdapter.BannerItem item) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), item}, this, patchRedirect, false, 9910, new Class[]{Integer.TYPE, BannerPagerAdapter.BannerItem.class}, Void.TYPE).isSupported) {
            return;
        }
        if (floorId > 0) {
            // The tracked call passes the floor id and a fixed floor tag along with the link.
            UrlRouter.openTracked(getContext(), item.bannerLinkUrl, floorId, null, "floor=轮播图");
        } else {
            UrlRouter.openLink(getContext(), item.bannerLinkUrl);
        }
    }
}
