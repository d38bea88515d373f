/*
 * Auto-scrolling shop banner built on Banner. setBanners copies a ShopBanner list, sizes the
 * widget from the first item's name style, and hands the list to a BannerShopPagerAdapter that is
 * created once and then reused. The image height is computed once in the constructor from the
 * screen width, and both the adapter and resetBannerParams build on it. Looping is turned on only
 * for more than one banner, and the indicator lamps are restyled right after layoutPilotLamp on
 * every non-empty bind.
 */
package com.dangdang.buy2.productlist.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dangdang.buy2.R;
import com.dangdang.buy2.productlist.adapter.BannerShopPagerAdapter;
import com.dangdang.buy2.productlist.model.ShopBanner;
import com.dangdang.utils.DensityUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.ui.autoscrollview.Banner;
import com.dangdang.core.ui.autoscrollview.adapter.BasePagerSuperAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class ShopBannerWidget extends Banner {

    public static ChangeQuickRedirect patchRedirect;
    private Context context;
    private List<ShopBanner> banners;
    private BasePagerSuperAdapter pagerAdapter;
    /**
     * Kept so resetBannerParams can edit width and height in place. It is either the params
     * present at construction or the default set here.
     */
    private ViewGroup.LayoutParams layoutParams;
    /**
     * Name of the first banner; it picks the sizing style for the whole list.
     */
    String bannerType;
    private float bannerHeight;

    public ShopBannerWidget(Context context) {
        super(context);
        this.context = context;
        banners = new ArrayList<>();
        layoutParams = this.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            this.setLayoutParams(layoutParams);
        }
        // The image height keeps a 355:113 shape across the screen width minus two 10dp margins.
        // If the screen is 1080 px and dip2px(10) gives 30, the height is (1080 - 60) * 113 / 355
        // ≈ 324.68.
        this.bannerHeight = (StringUtils.getScreenWidth(this.context) - DensityUtils.dip2px(this.context, 10.0f) * 2) * 113.0f / 355.0f;
    }

    public final void setBanners(List<ShopBanner> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, ShopBannerWidget.patchRedirect, false, 21411, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Null or empty input returns without touching the current banners or the adapter.
        if (list != null && list.size() > 0) {
            this.bannerType = list.get(0).name;
            this.resetBannerParams(this.bannerType, list.size() == 1);
            // The list is copied into the owned banners field, so later changes to the caller's
            // list do not change it.
            banners.clear();
            banners.addAll(list);
            this.setScrollInterval(5000L);
            // The adapter is built only on the first non-empty bind, with the bannerHeight
            // computed in the constructor, and it is reused afterwards.
            if (this.pagerAdapter == null) {
                this.pagerAdapter = new BannerShopPagerAdapter(this.context, (int) this.bannerHeight);
            }
            this.pagerAdapter.setData(this.banners);
            this.setAdapter(this.pagerAdapter);
            // Since the list is non-empty here, one branch always runs: a single banner turns
            // looping off and more than one turns it on.
            if (this.banners.size() == 1) {
                this.setInfiniteLoop(false);
            } else if (this.banners.size() > 1) {
                this.setInfiniteLoop(true);
            }
            this.layoutPilotLamp();
            this.resetPilotLampStyle();
            this.updateData();
        }
    }

    private void resetBannerParams(String style, boolean isSingle) {
        if (!PatchProxy.proxy(new Object[]{style, isSingle ? (byte) 1 : (byte) 0}, this, ShopBannerWidget.patchRedirect, false, 21412, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            this.layoutParams.width = StringUtils.getScreenWidth(this.context);
            int styleIndex = -1;
            // style must be non-null because hashCode is called on it. Each hash case is confirmed
            // with equals, so a colliding name cannot select the wrong style, and any other name
            // leaves styleIndex at -1.
            switch (style.hashCode()) {
                case 97536:
                    if (style.equals("big")) {
                        styleIndex = 0;
                        break;
                    }
                    break;
                case 109548807:
                    if (style.equals("small")) {
                        styleIndex = 1;
                        break;
                    }
                    break;
                case -1039745817:
                    if (style.equals("normal")) {
                        styleIndex = 2;
                        break;
                    }
                    break;
            }
            // lineMargin stays 7dp unless a big or small list has several banners, which uses
            // 13dp. With dip2px(50)=150, dip2px(13)=39 and bannerHeight 324.68, a big list of
            // several banners gets (int)(150 + 324.68 + 39) = 513.
            float lineMargin = 7.0f;
            switch (styleIndex) {
                case 0:
                case 1:
                    if (!isSingle) {
                        lineMargin = 13.0f;
                    }
                    this.layoutParams.height = (int) (DensityUtils.dip2px(this.context, 50.0f) + this.bannerHeight + DensityUtils.dip2px(this.context, lineMargin));
                    return;
                // normal style leaves out the image height: 50dp plus 7dp when there are several
                // banners, so 150 + 21 = 171 at a 3x scale, or 150 for a single banner.
                case 2:
                    int extraHeight = isSingle ? 0 : DensityUtils.dip2px(this.context, 7.0f);
                    this.layoutParams.height = DensityUtils.dip2px(this.context, 50.0f) + extraHeight;
                    return;
                // Any other style leaves the height as it was, although the width has already been
                // set to the screen width.
                default:
                    return;
            }
        }
    }

    private void resetPilotLampStyle() {
        if (!PatchProxy.proxy(new Object[0], this, ShopBannerWidget.patchRedirect, false, 21410, new Class[0], Void.TYPE).isSupported) {
            // The bottom margin is set through a cast to RelativeLayout.LayoutParams, so the lamp
            // view's params must be of that type.
            this.setLampDrawables(R.drawable.shape_dot_rectangle_bottom, R.drawable.shape_dot_rectangle_top);
            ((RelativeLayout.LayoutParams) this.getLampView().getLayoutParams()).bottomMargin = DensityUtils.dip2px(this.context, 5.5f);
        }
    }
}
