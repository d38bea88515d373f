/*
 * Shows a floor of banner images that scroll automatically. The constructor wires a
 * `CommonBannerAdapter` into the `Banner` and sizes its height from the screen width. `onBind`
 * feeds the floor's banner list to the adapter, sets looping, dot indicators and a 2-second
 * interval, and installs a click listener. The listener routes to `trackBannerClick`, which logs
 * the click and dispatches the banner's jump URL. The adapter and the `Banner` are created once
 * and reused across binds.
 */
package com.dangdang.buy2.author.viewholder;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.author.floor.AuthorBanner;
import com.dangdang.buy2.author.floor.AuthorBannerList;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.Banner;
import com.dangdang.core.ui.autoscrollview.adapter.CommonBannerAdapter;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 作家动态-轮播图
 */
public class AuthorBannerVH extends DDCommonVH {
    /**
     * Scrolling banner view whose adapter is `bannerAdapter`; `updateData` must run after the
     * adapter gets new data for the change to show.
     */
    private Banner banner;
    /**
     * Supplies the banner pages; its `itemClickListener` is replaced on every bind so that clicks
     * use the latest list and position.
     */
    private CommonBannerAdapter bannerAdapter;
    private CardView cardView;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Binding an empty or null list leaves the previous adapter data and listener in place; only
     * the top padding is updated.
     */
    @Override
    public void onBind(int position, Object item) {
        final AuthorBannerList data = (AuthorBannerList) item;
        if (PatchProxy.proxy(new Object[]{position, data}, this, changeQuickRedirect, false, 8035, new Class[]{Integer.TYPE, AuthorBannerList.class}, Void.TYPE).isSupported) {
            return;
        }
        //根据位置，设置上边距
        root.setPadding(0, position == 1 ? 0 : StringUtils.dp2px(context, 32), 0, 0);
        // The floor at position 1 gets no top padding, and every other floor gets a 32dp gap above
        // it.
        if (data != null) {
            final List<AuthorBanner> banners = data.getBanners();
            if (!ListUtils.isEmpty(banners)) {
                bannerAdapter.setData(banners);
                if (banners.size() > 0) {
                    banner.setAutoScroll(true);
                    // The interval is in milliseconds, so pages advance every 2 seconds.
                    banner.setScrollInterval(2000L);
                    banner.setInfiniteLoop(true);
                    banner.setLampVisible(true);
                    //小圆点图片
                    banner.setLampDrawables(R.drawable.author_banner_normal_dot, R.drawable.author_banner_selected_dot);
                    banner.setLampRightMargin(StringUtils.dp2px(context, 16));
                    banner.setLampGravity(StringUtils.dp2px(context, 3));
                    banner.updateData();
                }
                // The lambda captures this bind's `banners`, `position` and `data`, so a click
                // always reports the list that was bound most recently.
                bannerAdapter.itemClickListener = index -> trackBannerClick(banners, position, data, index);
            }
        }
    }


    /**
     * Layout setup runs once per holder, not per bind.
     */
    public AuthorBannerVH(Context context, View view) {
        super(context, view);
        banner = (Banner) view.findViewById(R.id.author_banner);
        cardView = (CardView) view.findViewById(R.id.cv_banner);
        //广告图片适配器
        bannerAdapter = new CommonBannerAdapter(context);
        bannerAdapter.setScaleType(ImageView.ScaleType.CENTER_CROP);
        banner.setAdapter(bannerAdapter);
        //轮播图的宽高
        FrameLayout.LayoutParams bannerParam = (FrameLayout.LayoutParams) banner.getLayoutParams();
        DisplayMetrics metric = context.getResources().getDisplayMetrics();
        int screenWidth = metric.widthPixels;// 屏幕宽度
        // The height is 29.5% of the width left after a 36dp inset. For example, a 1080px screen
        // at density 3 gives (1080 - 108) * 0.295 = 286.74, which truncates to 286px.
        bannerParam.height = (int) ((screenWidth - StringUtils.dp2px(context, 36)) * 0.295);
        //设置控件宽高
        banner.setLayoutParams(bannerParam);
    }

    /**
     * 轮播图点击统计
     */
    private void trackBannerClick(List<AuthorBanner> banners, int position, AuthorBannerList data, int position1) {
        // Here `position` is the floor index and `position1` is the tapped page index inside
        // `banners`.
        if (PatchProxy.proxy(new Object[]{banners, position, data, position1}, this, changeQuickRedirect, false, 8036, new Class[]{List.class, Integer.TYPE, AuthorBannerList.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A banner with an empty jump URL is neither logged nor opened.
        String bannerJump = banners.get(position1).getBannerJump();
        if (!StringUtils.isEmpty(bannerJump)) {
            // The log string has the form
            // `floorIndex=2#floorType=X#pos=0#bannerId=...#bannerUrl=...`, built from the floor
            // and the tapped banner.
            String floorDesc = "floorIndex=" + position + "#floorType=" + data.getFloorType() + "#pos=" + position1 +
                    "#bannerId=" + banners.get(position1).getBannerId() + "#bannerUrl=" + banners.get(position1).getBannerImgUrl();
            AppLogger.logEvent(context, 2501, 9061, bannerJump, "", 0, floorDesc, "");
            // The same `floorDesc` travels with the dispatched action as extra info, so the target
            // page receives the click context that was logged.
            UrlDispatcher.getInstance().resolveAction(context, bannerJump).setExtraInfo(floorDesc).dispatch();
        }
    }
}
