/*
 * Builds an auto-scrolling image carousel for a home-page floor from a PitSlideBase and opens the
 * tapped slide's link. All setup happens in the constructor. It sizes the pager from the screen
 * width and configures scrolling and the indicator lamps on a Banner. It then wires a
 * CommonBannerAdapter with this object as its click listener, loads the items and refreshes.
 * Callers take the finished view from getView2, which stays null when the data or its item list is
 * empty. onItemClick reads back from the same adapter, so it depends on the constructor having
 * built it.
 */
package com.dangdang.buy2.home.binder;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.helper.BitmapHelper;
import com.dangdang.buy2.home.floor.BannerItem;
import com.dangdang.buy2.home.pit.PitSlideBase;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.ui.autoscrollview.Banner;
import com.dangdang.core.ui.autoscrollview.BannerImageProvider;
import com.dangdang.core.ui.autoscrollview.adapter.CommonBannerAdapter;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.DensityUtils;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Description: 首页通用轮播视图
 */
public final class BannerBinder implements CommonBannerAdapter.OnItemClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private PitSlideBase data;
    private Banner banner;
    private CommonBannerAdapter adapter;

    public BannerBinder(Context context, PitSlideBase data) {
        this.context = context;
        this.data = data;
        // The fields are assigned before the patch redirect check, so a patched constructor still
        // sees context and data.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13837, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Null data or an empty item list leaves banner and adapter null; getView2 then returns
        // null and onItemClick returns early.
        if (data == null || ListUtils.isEmpty(data.items)) {
            return;
        }
        //轮播配置
        int screenWidth = StringUtils.getScreenWidth(context);
        //计算轮播图高度
        int pagerHeight = (screenWidth - DensityUtils.dpToPx(33.0F)) / 2;
        banner = new Banner(context);
        //banner组件
        banner.setAutoScroll(data.scrollType != 1);
        // interval is in seconds and converted to milliseconds, so 3 becomes 3000.
        banner.setScrollInterval((long) (data.interval * 1000));
        banner.setPagerHeight(pagerHeight);
        banner.resetScrollFactor();
        banner.resetPager();
        //适配管理
        adapter = new CommonBannerAdapter(context);
        // Registering this binder routes taps to onItemClick with the adapter position.
        adapter.itemClickListener = this;
        adapter.setImageOptions(BitmapHelper.createArgbBitmap());
        //绑定
        banner.setAdapter(adapter);
        //指示器样式
        banner.setLampDrawables(R.drawable.home_21_banner_unselected_shape, R.drawable.home_21_banner_selected_shape);
        banner.setLampRightMargin(DensityUtils.dpToPx(8.0F));
        banner.setLampGravity(DensityUtils.dpToPx(2.0F));
        // The data is set after the adapter is attached and followed by updateData so the banner
        // rebuilds its pages for these items.
        adapter.setData(data.items);
        banner.updateData();
    }

    public final View getView2() {
        return banner;
    }

    @Override
    public final void onItemClick(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 13838, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Ignores taps when the adapter was never built or the position lies outside the current
        // data.
        if (adapter == null || position < 0 || position >= adapter.getDataSize()) {
            return;
        }
        BannerImageProvider provider = adapter.getItem(position);
        // Only BannerItem entries with a non-empty linkUrl navigate; the item key is passed as
        // both title and content of the dispatched action.
        if (provider instanceof BannerItem) {
            BannerItem callbackItem = (BannerItem) provider;
            if (!StringUtils.isEmpty(callbackItem.linkUrl)) {
                UrlDispatcher.getInstance().resolveAction(context, callbackItem.linkUrl).setTitle(callbackItem.getKey()).setContent(callbackItem.getKey()).open();
            }
        }
    }
}
