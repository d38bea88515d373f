/*
 * Shows a list of ad banners as an auto-scrolling, looping pager whose height follows the screen
 * width. onBind stores the AdBannerList, reports exposure for position 0 and hands the banners to
 * the adapter. As pages change, the banner calls onPosition, and showBanner posts that banner's
 * exposure URL. A tap reaches onItemClick, which opens the banner link through the list's
 * extraInfo and sends a CPM click report. Auto-scroll stops on detach, and the banner is released
 * on a lifecycle ON_DESTROY event.
 */
package com.dangdang.buy2.legendfunny.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;

import com.android.volley.toolbox.PostStringRequest;
import com.android.volley.toolbox.RequestQueueHolder;
import com.dangdang.business.vh.common.base.Bindable;
import com.dangdang.buy2.R;
import com.dangdang.buy2.legendfunny.data.AdBanner;
import com.dangdang.buy2.legendfunny.data.AdBannerList;
import com.dangdang.buy2.legendfunny.helper.SearchParams;
import com.dangdang.buy2.legendfunny.listener.LifecycleListener;
import com.dangdang.core.ui.autoscrollview.Banner;
import com.dangdang.core.ui.autoscrollview.adapter.CommonBannerAdapter;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.helper.CpmReporter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LegendBannerView extends FrameLayout implements Bindable, LifecycleListener
        , Banner.OnPositionListener, CommonBannerAdapter.OnItemClickListener {

    /**
     * Every method passes its arguments to PatchProxy.proxy with this redirect; when the result
     * reports isSupported, the method returns at once and skips its own body.
     */
    public static ChangeQuickRedirect patchRedirect;

    private Banner banner;
    private CommonBannerAdapter bannerAdapter;
    /**
     * Set by onBind and read by the click and position callbacks, which do nothing while it is
     * null.
     */
    private AdBannerList bannerData;

    public LegendBannerView(Context context) {
        this(context, null);
    }

    public LegendBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LegendBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if(PatchProxy.proxy(new Object[0],this, patchRedirect, false, 14712, new Class[0], Void.TYPE).isSupported)return;

        inflate(getContext(), R.layout.legend_banner_view, this);
        banner = findViewById(R.id.banner_view);
        int offset = getResources().getDimensionPixelOffset(R.dimen.legend_card_left_right_offset);
        // The height keeps a 366:1242 ratio to the width left after the side offset; e.g. width
        // 1080 and offset 30 give 1050 * 366 / 1242 = 309 px after integer division.
        int height = ( CommonUtils.getScreenWidth(getContext())-offset) * 366 / 1242;
        ViewGroup.LayoutParams lp = banner.getLayoutParams();
        lp.height = height;
        banner.setLayoutParams(lp);
        banner.setPagerHeight(height);

        // Pages advance every 3000 ms, and touching the banner pauses scrolling.
        banner.setAutoScrollInterval(3000L);
        banner.enableTouchPause();
        banner.setPositionListener(this);

        bannerAdapter = new CommonBannerAdapter(getContext());
        // Taps on adapter items come back to onItemClick with the item's position.
        bannerAdapter.itemClickListener = this;
        banner.setAdapter(bannerAdapter);
    }

    @Override
    public final void onItemClick(int position) {
        if(PatchProxy.proxy(new Object[]{position},this, patchRedirect, false, 14714, new Class[]{int.class}, Void.TYPE).isSupported)return;

        if (bannerData != null) {
            AdBanner banner = bannerData.getBanner(position);
            // A null result from getBanner is skipped, so neither the jump nor the click report
            // happens.
            if (banner != null) {
                // 点击跳转
                if (bannerData.extraInfo != null) {
                    // Navigation happens only when extraInfo is set; the search params carry the
                    // banner link and the source tag floor=banner, while the click report below is
                    // sent either way.
                    bannerData.extraInfo.onHelperReady(SearchParams.withUrl(banner.link)
                            .setSource("floor=banner"));
                }
                // 点击计费
                CpmReporter.sendCpmMessage(getContext(), banner.adClickUrl);
            }
        }
    }

    @Override
    public final void onPosition(int realPosition) {
        if(PatchProxy.proxy(new Object[]{realPosition},this, patchRedirect, false, 14715, new Class[]{int.class}, Void.TYPE).isSupported)return;

        if (bannerData != null) {
            // 上报曝光
            showBanner(bannerData.getBanner(realPosition));
        }
    }

    private void showBanner(AdBanner banner) {
        if (PatchProxy.proxy(new Object[]{banner}, this, patchRedirect, false, 14716, new Class[]{AdBanner.class}, Void.TYPE).isSupported) {
            return;
        }
        // An exposure request goes out only for a banner with a non-empty adShowUrl whose visible
        // flag is still false; the response goes to a BannerResponseListener holding this view and
        // banner.
        if (banner != null
                && !CommonUtils.isEmptyString(banner.adShowUrl)
                && !banner.visible) {
            PostStringRequest request = new PostStringRequest(banner.adShowUrl, new BannerResponseListener(this, banner));
            RequestQueueHolder.send(getContext(), request);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if( PatchProxy.proxy(new Object[0],this, patchRedirect, false, 14717, new Class[0], Void.TYPE).isSupported)return;
        super.onDetachedFromWindow();
        // super runs first, then auto-scroll is stopped so pages stop turning on a detached view.
        if (banner != null) {
            banner.stopAutoScroll();
        }
    }

    @Override
    public void onBind(int position, Object itemData) {
        // itemData must be an AdBannerList; the cast runs before the patch check.
        AdBannerList data = (AdBannerList) itemData;
        if(PatchProxy.proxy(new Object[]{position,data},this, patchRedirect, false, 14713, new Class[]{int.class,AdBannerList.class}, Void.TYPE).isSupported)return;

        bannerData = data;
        // Reports exposure for the first banner right away; it reads bannerData directly, so the
        // adapter does not need its data yet.
        onPosition(0);

        bannerAdapter.setData(bannerData.banners);
        banner.setAutoScroll(true);
        banner.setInfiniteLoop(true);
        banner.refresh();
    }

    @Override
    public final void onLifecycleEvent(Lifecycle.Event event) {
        if(PatchProxy.proxy(new Object[]{event},this, patchRedirect, false, 14718, new Class[]{Lifecycle.Event.class}, Void.TYPE).isSupported)return;

        // Only ON_DESTROY is handled; it releases the banner, which is separate from the
        // auto-scroll stop on detach.
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (banner != null)
                banner.release();
        }
    }
}
