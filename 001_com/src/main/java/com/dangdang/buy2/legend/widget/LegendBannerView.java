/*
 * An auto-scrolling ad carousel bound from a BannerList. The constructor sizes the Banner to the
 * screen width and wires this view as its position listener and as the adapter's click listener;
 * onBind stores the list, reports the first slide, fills the adapter and starts looping. Position
 * changes send show reports, clicks navigate through the list's header and report the click URL,
 * scrolling stops on detach, and the banner is released at ON_DESTROY.
 */
package com.dangdang.buy2.legend.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;

import com.android.volley.toolbox.PostStringRequest;
import com.android.volley.toolbox.RequestQueueHolder;
import com.dangdang.buy2.R;
import com.dangdang.business.vh.common.base.Bindable;
import com.dangdang.buy2.legend.bean.BannerItem;
import com.dangdang.buy2.legend.bean.BannerList;
import com.dangdang.buy2.legend.lifecycle.LifecycleEventListener;
import com.dangdang.buy2.legend.helper.LegendParams;
import com.dangdang.core.ui.autoscrollview.Banner;
import com.dangdang.core.ui.autoscrollview.adapter.CommonBannerAdapter;
import com.dangdang.utils.StringUtils;
import com.dangdang.helper.AdvHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/***
 * 传奇页面的信息流广告
 */
public class LegendBannerView extends FrameLayout implements Bindable, LifecycleEventListener, Banner.OnPositionListener, CommonBannerAdapter.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Latest bound list; onItemClick and onPosition do nothing while it is null.
     */
    private BannerList data;
    private Banner bannerView;
    private CommonBannerAdapter adapter;

    public LegendBannerView(Context context) {
        this(context, null);
    }
    public LegendBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LegendBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17487, new Class[0], Void.TYPE).isSupported) {
            inflate(getContext(), R.layout.legend_banner_view, this);
            bannerView = findViewById(R.id.banner_view);
            // The banner height keeps a 1242:366 ratio of the usable width. Example: a screen
            // width of 1080 and an offset of 60 give (1080 - 60) * 366 / 1242 = 300, truncated by
            // integer division; multiplying before dividing keeps precision.
            int startAndEdge = getResources().getDimensionPixelOffset(R.dimen.legend_card_left_right_offset);
            int heightBanner = (StringUtils.getScreenWidth(getContext()) - startAndEdge) * 366 / 1242;
            ViewGroup.LayoutParams params = bannerView.getLayoutParams();
            params.height = heightBanner;
            bannerView.setLayoutParams(params);
            bannerView.setPagerHeight(heightBanner);
            bannerView.setScrollInterval(3000L);
            bannerView.resetPager();
            bannerView.setPositionListener(this);
            adapter = new CommonBannerAdapter(getContext());
            // Taps on adapter items come back to onItemClick with the item's position.
            adapter.itemClickListener = this;
            bannerView.setAdapter(adapter);
        }
    }

    @Override
    public void onBind(int position, Object value) {
        BannerList bannerList = (BannerList) value;
        if (PatchProxy.proxy(new Object[]{position, bannerList}, this, changeQuickRedirect, false, 17488, new Class[]{Integer.TYPE, BannerList.class}, Void.TYPE).isSupported) {
            return;
        }
        data = bannerList;
        // data is assigned first so onPosition can look up slide 0 and report it before scrolling
        // starts.
        onPosition(0);
        // value must be non-null here, since its banners field is read directly.
        adapter.setData(bannerList.banners);
        bannerView.setAutoScrollEnabled(true);
        bannerView.setLoopEnabled(true);
        bannerView.startAutoScroll();
    }

    @Override
    public void onItemClick(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 17489, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (data != null) {
            // A null item from getBanner ends the click with no navigation and no report.
            BannerItem item = data.getBanner(position);
            if (item != null) {
                // A report is sent only when the list has a header, but the ad click is counted
                // either way.
                if (data.header != null) {
                    data.header.navigate(LegendParams.forUrl(item.link).setAction("floor=banner"));
                }
                AdvHelper.reportClickUrl(getContext(), item.adClickUrl);
            }
        }
    }

    @Override
    public final void onPosition(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 17490, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (data != null) {
            BannerItem item = data.getBanner(position);
            // 曝光上报，每个广告只上报一次
            if (!PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 17491, new Class[]{BannerItem.class}, Void.TYPE).isSupported && item != null && !StringUtils.isEmpty(item.adShowUrl) && !item.showed) {
                // BannerResponseListener receives this view and the item, so the response can be
                // tied back to the ad that was shown.
                PostStringRequest request = new PostStringRequest(item.adShowUrl, new BannerResponseListener(this, item));
                RequestQueueHolder.send(getContext(), request);
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17492, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // super runs first, then auto-scroll stops so the carousel does not keep advancing
        // off-window; the next onBind starts it again.
        super.onDetachedFromWindow();
        // The null check covers a patched constructor that skipped creating bannerView.
        if (bannerView != null) {
            bannerView.stopAutoScroll();
        }
    }

    @Override
    public final void onLifecycleEvent(Lifecycle.Event event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 17493, new Class[]{Lifecycle.Event.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only ON_DESTROY is handled; other lifecycle events are ignored.
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (bannerView != null) {
                bannerView.release();
            }
        }
    }
}
