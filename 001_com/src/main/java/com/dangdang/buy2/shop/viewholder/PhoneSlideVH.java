/*
 * Shows a floor's images as an auto-scrolling banner whose height follows a 640:280 ratio of the
 * screen width. bind turns each image item into a BannerSlide carrying its link type and value,
 * hands the slides to a BannerPagerAdapter and refreshes the banner; with no usable data it shows
 * a default background instead. Each method first asks PatchProxy and returns early when it
 * reports the call as supported.
 */
package com.dangdang.buy2.shop.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.shop.core.floor.FloorItem;
import com.dangdang.buy2.shop.model.floor.PhoneSlideData;
import com.dangdang.buy2.shop.model.floor.item.ImageItem;
import com.dangdang.core.ui.autoscrollview.Banner;
import com.dangdang.core.ui.autoscrollview.adapter.BannerPagerAdapter;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class PhoneSlideVH extends BaseShopVH<PhoneSlideData> {
    public static ChangeQuickRedirect patchRedirect;
    private ImageView defaultBg;
    private Banner banner;
    private BannerPagerAdapter bannerAdapter;
    private ArrayList<BannerPagerAdapter.BannerItem> bannerSlides;

    public PhoneSlideVH(Context context, View v) {
        super(context, v);
        // 0xFFFFFFFF is opaque white, so the floor has a white base behind the banner.
        v.setBackgroundColor(0xFFFFFFFF);
        defaultBg = (ImageView) v.findViewById(R.id.shop_banner_default_bg);
        banner = (Banner) v.findViewById(R.id.shop_banner);
        banner.requestFocus();
        bannerAdapter = new BannerPagerAdapter(this.context);
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        lp.width = StringUtils.getScreenWidth(this.context);
        // Integer math: a 1080 px width gives 1080 * 280 / 640 = 472 px high.
        lp.height = lp.width * 280 / 640;
        v.setLayoutParams(lp);
    }

    @Override
    public final void bind(int position, FloorItem<PhoneSlideData> data) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), data}, this, patchRedirect, false, 23734, new Class[]{Integer.TYPE, FloorItem.class}, Void.TYPE).isSupported) {
            return;
        }
        super.bind(position, data);
        // A valid floor with a null or empty image list counts as having no data and falls to the
        // default background.
        boolean hasData = isDataValid(data) && data.getData().data != null && !data.getData().data.isEmpty();
        if (hasData) {
            defaultBg.setVisibility(View.GONE);
            banner.setVisibility(View.VISIBLE);
            // Slides advance every 3000 ms.
            banner.setScrollInterval(3000L);
            if (bannerSlides == null) {
                bannerSlides = new ArrayList<>();
                for (ImageItem imageItem : data.getData().data) {
                    final BannerSlide slide = new BannerSlide();
                    slide.bannerImageUrl = imageItem.imageUrl;
                    slide.linkType = imageItem.type;
                    slide.linkValue = imageItem.value;
                    bannerSlides.add(slide);
                }
            }
            // The click listener gets this holder rather than a slide, so it can reach the floor's
            // data when a slide is tapped.
            bannerAdapter.setOnBannerClickListener(new SlideItemClickListener(this));
            bannerAdapter.setData(bannerSlides);
            banner.setAdapter(bannerAdapter);
            // Looping is turned on only with two or more slides; a single slide does not wrap
            // around to itself.
            if (bannerSlides.size() == 1) {
                banner.setInfiniteLoop(false);
            } else if (bannerSlides.size() > 1) {
                banner.setInfiniteLoop(true);
            }
            banner.layoutPilotLamp();
            banner.updateData();
        } else {
            // The default image replaces the banner, and the banner is hidden, so the floor keeps
            // its height without showing stale slides.
            defaultBg.setVisibility(View.VISIBLE);
            banner.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onRecycled() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23735, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onRecycled();
    }

    /**
     * Adds the link type and value of one image item to the banner's slide, for use when that
     * slide is clicked.
     */
    final class BannerSlide extends BannerPagerAdapter.BannerItem {
        String linkType;
        String linkValue;
    }
}
