/*
 * Binds the coupon-center banner row. It sizes a frame container from the screen width, creates
 * one auto-scrolling banner and its adapter the first time, and on every bind feeds the adapter
 * the row's banner list. Source and tag from setSource reach the adapter only at the next bind, so
 * set them before binding.
 */
package com.dangdang.buy2.coupon.view.viewholder;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dangdang.buy2.R;
import com.dangdang.buy2.coupon.CouponViewBinder;
import com.dangdang.buy2.coupon.CouponContract.CouponCenterPresenter;
import com.dangdang.buy2.coupon.model.ActivityItem;
import com.dangdang.buy2.coupon.view.adapter.CouponBannerAdapter;
import com.dangdang.core.ui.autoscrollview.Banner;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperViewHolder;

/**
 * 领券中心轮播图.
 */

public final class CouponBannerViewHolder implements CouponViewBinder {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * The View bind holder.
     *
     * @param holder    the holder
     * @param position  the position
     * @param itemType  the item type
     * @param data      the data
     * @param presenter the presenter
     */
    @Override
    public final void bind(SuperViewHolder holder, int position, int itemType, ActivityItem data, Object presenter) {
        // The presenter arrives untyped and is cast before the patch check, so a presenter of
        // another type throws ClassCastException here.
        CouponCenterPresenter couponPresenter = (CouponCenterPresenter) presenter;
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position), new Integer(itemType), data, couponPresenter}, this, patchRedirect, false, 10203, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, ActivityItem.class, CouponCenterPresenter.class}, Void.TYPE).isSupported) {
            return;
        }
        bannerRoot = (FrameLayout) holder.getView(R.id.banner_root_view);
        // A layout without the banner container returns early, and no banner is built.
        if (bannerRoot == null) {
            return;
        }
        // Height keeps a 351:103 ratio over the screen width minus 12dp on each side. A 1080px
        // screen at 3x density gives 1080 - 72 = 1008, and 1008 * 103 / 351 = 295 after integer
        // division.
        int padding = CommonUtils.getScreenWidth(holder.itemView.getContext()) - (CommonUtils.dpToPx(holder.itemView.getContext(), 12) << 1);
        int height = padding * 103 / 351;
        ViewGroup.LayoutParams lp = bannerRoot.getLayoutParams();
        lp.height = height;
        // Banner and adapter are built once per holder and reused on rebinds, so the container
        // never gets a second banner child.
        if (adapter == null) {
            adapter = new CouponBannerAdapter();
            banner = new Banner(holder.itemView.getContext());
            banner.setAdapter(adapter);
            banner.setAutoScrollInterval(5000L);
            banner.setAutoScroll(true);
            banner.layoutPilotLamp();
            banner.setPagerHeight(height);
            banner.setPilotLampEnabled(true);
            banner.enableTouchPause();
            banner.setPositionListener(new BannerPageListener(this));
            bannerRoot.addView(banner);
        }
        // Reapplied on every bind, so a later setSource call takes effect on the next bind.
        adapter.setSource(this.source, this.tag);
        adapter.setData(data.banner);
        banner.refresh();
        banner.setInfiniteLoop(true);
        // This runs after setData and refresh so the position applies to the new list. Each bind
        // moves the banner to page 1500 without animation, with looping on.
        banner.setCurrentItem(1500, false);
    }

    /**
     * The Banner.
     */
    private Banner banner = null;
    /**
     * The Adapter.
     */
    private CouponBannerAdapter adapter;
    private FrameLayout bannerRoot;
    private String source;
    private String tag;

    public final void setSource(String source, String tag) {
        this.source = source;
        this.tag = tag;
    }
}
