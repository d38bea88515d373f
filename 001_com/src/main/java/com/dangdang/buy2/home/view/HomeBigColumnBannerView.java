/*
 * Shows a paged image banner sized for one of two columns, fills it from a list of PitStyleItem
 * entries, and logs an exposure event for each page the user lands on. Every constructor runs
 * init, which builds the banner once. bindData then supplies the items, the auto-scroll flag and
 * the interval, and it must run before any page can be tracked. Auto-scrolling starts in
 * onAttached and stops in onDetached, but only when bindData enabled it for more than one item.
 */
package com.dangdang.buy2.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.dangdang.adapter.vh.AttachListener;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.PageIdProvider;
import com.dangdang.buy2.home.adapter.HomeBigColumnPagerAdapter;
import com.dangdang.buy2.home.helper.BitmapHelper;
import com.dangdang.buy2.home.floor.PitStyleItem;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.Banner;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.DensityUtils;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import java.util.List;

/**
 * 嵌在pager中的响应大通栏广告的组件
 *
 */
public class HomeBigColumnBannerView extends RelativeLayout implements AttachListener, Banner.OnSelectedListener
{
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    /**
     * 活动集合
     */
    private List<PitStyleItem> items;
    /**
     * 滚动广告控件
     */
    private Banner banner;
    /**
     * 适配器
     */
    private HomeBigColumnPagerAdapter pagerAdapter;

    /**
     * True only when bindData got autoPlay 2 together with more than one item. It gates the start
     * and stop calls in the attach callbacks.
     */
    private boolean autoPlay = false;
    /**
     * Set only when the context is a PageIdProvider. Without it, no exposure is logged.
     */
    private PageIdProvider pageActivity;

    public HomeBigColumnBannerView(Context context) {
        super(context);
        this.context = context;
        this.init();
    }

    public HomeBigColumnBannerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        this.init();
    }

    public HomeBigColumnBannerView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.init();
    }

    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14397, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.context instanceof PageIdProvider) {
            this.pageActivity = (PageIdProvider) this.context;
        }
        inflate(getContext(), R.layout.home_big_column_banner_view, this);
        this.banner = (Banner) findViewById(R.id.banner_view);

        // The height keeps a 171:237 width-to-height ratio, truncated by integer math. A 342 px
        // wide column gives 342*237/171 = 474 px.
        int pagerHeight = getBannerWidth() * 237 / 171;
        this.banner.setPagerHeight(pagerHeight);

        this.banner.resetScrollFactor();

        this.banner.resetPager();

        this.pagerAdapter = new HomeBigColumnPagerAdapter(this.context);
        this.pagerAdapter.setImageOptions(BitmapHelper.createArgbBitmap());

        this.banner.setAdapter(this.pagerAdapter);

        this.banner.setLampDrawables(R.drawable.home_big_column_banner_normal_dot, R.drawable.home_big_column_banner_selected_dot);

        this.banner.layoutPilotLamp();

        this.banner.setLampGravity(DensityUtils.dp(2.0F));

        this.banner.setLampBottomMargin(UIUtil.dip2px(context, 6.0));

        // Page changes come back through selected(), which does the per-page tracking.
        banner.setSelectedListener(this);
    }

    public final void bindData(List<PitStyleItem> items, int autoPlay, int interval)
    {
        if (PatchProxy.proxy(new Object[]{items, Integer.valueOf(autoPlay), Integer.valueOf(interval)}, this, changeQuickRedirect, false, 14398, new Class[]{List.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null list leaves the previous data and settings untouched.
        if(items == null) {
            return;
        }

        this.items = items;
        // The banner's own auto-scroll flag below is set for autoPlay 2 even with one item. This
        // field, which drives starting and stopping, also requires more than one item.
        this.autoPlay = autoPlay == 2 && items.size() > 1;
        this.pagerAdapter.setData(items);
        // With exactly one item, the exposure for index 0 is logged right away at bind time.
        if (ListUtils.size(this.items) == 1) {
            trackItem(0);
        }
        this.banner.setAutoScroll(autoPlay == 2);
        // The interval is multiplied by 1000 before it reaches the banner, so 3 becomes 3000.
        this.banner.setScrollInterval(interval * 1000);

        this.pagerAdapter.itemClickListener = new BannerItemClickListener(this, items);
        // updateData runs last, so the banner rebuilds only after the adapter data and the click
        // listener are in place.
        this.banner.updateData();
    }

    private int getBannerWidth() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14399, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        int leftMargin = this.context.getResources().getDimensionPixelOffset(R.dimen.home_item_card_margin);
        int rightMargin = this.context.getResources().getDimensionPixelOffset(R.dimen.home_left_right_margin);
        // Screen width minus two card margins and one side margin, halved for two columns. For
        // example, 1080 - 2*24 - 32 = 1000, giving 500 px.
        int w = com.dangdang.utils.StringUtils.getScreenWidth(this.context) - (leftMargin << 1) - rightMargin;

        int col_num = 2;

        return w / col_num;
    }

    @Override public void onAttached()
    {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14400, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.banner != null && this.autoPlay)
        {
            this.banner.startAutoScroll();
        }
    }

    @Override public void onDetached()
    {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14401, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.banner != null && this.autoPlay)
        {
            this.banner.stopAutoScroll();
        }
    }

    @Override
    public void selected(int position) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 14402, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Positions 0 to size-1 are tracked here. The one-item case is covered in bindData.
        if(position >= 0 && position < ListUtils.size(this.items)) {
            trackItem(position);
        }
    }

    private void trackItem(int position) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 14403, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Both callers keep position inside items, so get stays in range. A null entry is skipped.
        PitStyleItem pitStyleItem = this.items.get(position);
        if (pitStyleItem != null) {
            String par = pitStyleItem.getKey();
            // Crowd info, when present, is appended after '#'. Key k1 with crowd c2 logs "k1#c2".
            if (!StringUtils.isEmpty(pitStyleItem.crowdInfo)) {
                par = par + "#" + pitStyleItem.crowdInfo;
            }
            if (this.pageActivity != null) {
                AppLogger.logEvent(getContext(), this.pageActivity.getPageID(), 6403, par);
            }
        }
    }

}
