/*
 * Shows a shop floor's image carousel. The constructor sizes the root to the screen width and sets
 * its height from the subclass's aspect ratio. bind then turns each ImageItem of the floor into a
 * ShopBannerItem, hands the list to a SlideBannerAdapter and sets the Banner to loop when there is
 * more than one image. When the floor has no images, a default background takes the banner's
 * place. The adapter builds or reuses each page view and maps the Banner's page position back onto
 * the item list, and subclasses supply only getAspectRatio.
 */
package com.dangdang.buy2.shop.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.shop.core.floor.FloorItem;
import com.dangdang.buy2.shop.model.floor.PhoneSlideData;
import com.dangdang.buy2.shop.model.floor.item.ImageItem;
import com.dangdang.core.ui.autoscrollview.Banner;
import com.dangdang.core.ui.autoscrollview.adapter.BannerPagerAdapter;
import com.dangdang.utils.DensityUtils;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

/**
 * 轮播图ViewHolder框架
 */
public abstract class BaseNewPhoneSlideVH extends BaseShopVH<PhoneSlideData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected View bannerLayout;
    private ImageView defaultBg;
    private Banner banner;
    private BannerPagerAdapter bannerAdapter;
    /**
     * Reused across binds: it is cleared and refilled each time bind has data, then passed to the
     * adapter.
     */
    private ArrayList<BannerPagerAdapter.BannerItem> bannerItems = new ArrayList<>();

    public BaseNewPhoneSlideVH(Context context, View root) {
        super(context, root);
        this.bannerLayout = root.findViewById(R.id.shop_banner_layout);
        this.defaultBg = (ImageView) root.findViewById(R.id.shop_banner_default_bg);
        this.banner = (Banner) root.findViewById(R.id.shop_banner);
        this.banner.requestFocus();
        this.bannerAdapter = new SlideBannerAdapter(context);
        ViewGroup.LayoutParams params = root.getLayoutParams();
        params.width = StringUtils.getScreenWidth(context);
        // Height is the width less 14dp, times the ratio; for example, a width of 1080 px at
        // density 3 with a ratio of 0.5 gives (1080 - 42) × 0.5 = 519 px. getAspectRatio runs here
        // before the subclass constructor body, so it must not depend on subclass instance fields.
        params.height = (int) (((float) (params.width - DensityUtils.dip2px(context, 14.0f))) * getAspectRatio());
        root.setLayoutParams(params);
    }

    @Override
    public final void bind(int position, FloorItem<PhoneSlideData> floorData) {
        if (PatchProxy.proxy(new Object[]{position, floorData}, this, changeQuickRedirect, false, 23603, new Class[]{Integer.TYPE, FloorItem.class}, Void.TYPE).isSupported) {
            return;
        }
        super.bind(position, floorData);
        // Missing data, a null list or an empty list all show the default background instead of
        // the banner, so the rest of bind always has at least one image.
        if (!isDataValid(floorData) || floorData.getData().data == null || floorData.getData().data.isEmpty()) {
            this.defaultBg.setVisibility(View.VISIBLE);
            this.banner.setVisibility(View.GONE);
            return;
        }
        this.defaultBg.setVisibility(View.GONE);
        this.banner.setVisibility(View.VISIBLE);
        this.banner.setScrollInterval(3000L);
        this.bannerItems.clear();
        for (ImageItem item : floorData.getData().data) {
            ShopBannerItem bannerItem = new ShopBannerItem();
            bannerItem.bannerImageUrl = item.imageUrl;
            bannerItem.type = item.type;
            bannerItem.value = item.value;
            this.bannerItems.add(bannerItem);
        }
        this.bannerAdapter.setOnBannerClickListener(new BannerItemClickListener(this));
        this.bannerAdapter.setData(this.bannerItems);
        this.banner.setAdapter(this.bannerAdapter);
        // Looping is on only with two or more images, and a single image stays still; a size of
        // zero cannot reach here because of the early return above.
        if (this.bannerItems.size() == 1) {
            this.banner.setInfiniteLoop(false);
        } else if (this.bannerItems.size() > 1) {
            this.banner.setInfiniteLoop(true);
        }
        this.banner.layoutPilotLamp();
        this.banner.updateData();
    }

    /**
     * Height-to-width ratio of the banner area, read once by the constructor to size the root.
     */
    public abstract float getAspectRatio();

    @Override
    public final void onRecycled() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23604, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onRecycled();
    }

    private static final class SlideBannerAdapter extends BannerPagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        SlideBannerAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, changeQuickRedirect, false, 23605, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            if (result.isSupported) {
                return (View) result.result;
            }
            BannerPagerAdapter.ViewHolder viewHolder;
            View contentView;
            if (convertView == null) {
                viewHolder = new BannerPagerAdapter.ViewHolder();
                contentView = LayoutInflater.from(this.context).inflate(R.layout.shop_vh_phone_slide_banner_item_layout, parent, false);
                viewHolder.imageView = (ImageView) contentView.findViewById(R.id.banner_image);
                // The holder is stored under a tag id so that a reused convertView can hand it
                // back in the else branch.
                contentView.setTag(R.id.tag_viewpager_view, viewHolder);
            } else {
                viewHolder = (BannerPagerAdapter.ViewHolder) convertView.getTag(R.id.tag_viewpager_view);
                contentView = convertView;
            }
            if (this.banners.size() > 0) {
                // The position is wrapped onto the item list; with 3 items, position 7 shows item
                // 1.
                int imagePosition = position % this.banners.size();
                BannerPagerAdapter.BannerItem bannerItem = this.banners.get(imagePosition);
                viewHolder.imageView.setBackgroundDrawable(null);
                viewHolder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                loadImage(bannerItem.bannerImageUrl, viewHolder.imageView, null);
                // The listener receives the unwrapped position together with the item.
                viewHolder.imageView.setOnClickListener(new BannerClickListener(this, position, bannerItem));
            }
            return contentView;
        }
    }

    /**
     * Carries the ImageItem's type and value next to the base item's image URL; the private
     * constructor means only the enclosing class creates instances.
     */
    final class ShopBannerItem extends BannerPagerAdapter.BannerItem {
        String type;
        String value;

        private ShopBannerItem() {
        }
    }
}
