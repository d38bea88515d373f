/*
 * Shows an auto-scrolling image banner above a separate clickable bottom image, both sized from
 * the card width. Binding a CartoonFloor fills the banner adapter and restores the page that was
 * selected last time. selected() reports the banner item now showing and saves that position back
 * into the floor, and onItemClick reports the clicked item's link and key. Auto-scroll starts in
 * onAttached and stops in onDetached.
 */
package com.dangdang.buy2.home.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dangdang.adapter.vh.AttachListener;
import com.dangdang.buy2.R;
import com.dangdang.buy2.home.helper.BitmapHelper;
import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.buy2.home.pit.CartoonFloor;
import com.dangdang.buy2.home.pit.FloorHeader;
import com.dangdang.buy2.home.floor.BannerItem;
import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.dangdang.buy2.home.utils.CardStyle;
import com.dangdang.core.ui.autoscrollview.Banner;
import com.dangdang.core.ui.autoscrollview.adapter.CommonBannerAdapter;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class HomeFlipBannerVH extends BaseComponentVH implements AttachListener, Banner.OnSelectedListener, CommonBannerAdapter.OnItemClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * banner
     */
    private final Banner banner;

    /**
     * banner底部图片
     */
    private final ImageView bottomImage;
    /**
     * The banner reads its pages from this adapter, and onItemClick reads them back by index.
     */
    private final CommonBannerAdapter bannerAdapter;
    /**
     * 保存banner数据
     */
    CartoonFloor bannerData;
    /**
     * Holds the header's background image value, or "" when there is no header, and is passed as
     * the title to onBannerAction.
     */
    private String title;

    private List<BaseHomeItem> items;

    public HomeFlipBannerVH(Context context, @NonNull View itemView) {
        super(context, itemView);
        int width = CardStyle.getCardWidth(context);
        // For a 351 px card this gives a banner 351*110/375 = 102 px high and a bottom image
        // 351*68/351 = 68 px high.
        int bannerHeight = width * 110 / 375;
        int bottomHeight = width * 68 / 351;
        banner = itemView.findViewById(R.id.banner_view);
        bottomImage = itemView.findViewById(R.id.bottom_img_iv);
        banner.setAutoScroll(true);
        banner.setScrollInterval(3000L);
        banner.setPagerHeight(bannerHeight);
        // Scrolling is set to a 3000 ms interval and, like the selection listener below, is
        // configured before the adapter is attached.
        banner.resetScrollFactor();
        banner.resetPager();
        banner.setSelectedListener(this);
        bannerAdapter = new CommonBannerAdapter(context);
        bannerAdapter.itemClickListener = this;
        bannerAdapter.setImageOptions(BitmapHelper.createArgbBitmap());
        banner.setAdapter(bannerAdapter);
        //指示点图片
        banner.setLampDrawables(R.drawable.home_banner_normal_dot, R.drawable.home_banner_selected_dot);
        banner.setLampRightMargin(StringUtils.dp2px(context, 8));
        banner.setLampGravity(StringUtils.dp2px(context, 2));

        ViewGroup.LayoutParams lp = banner.getLayoutParams();
        lp.height = bannerHeight;
        banner.setLayoutParams(lp);
        ViewGroup.LayoutParams lpWw = bottomImage.getLayoutParams();
        lpWw.height = bottomHeight;
        bottomImage.setLayoutParams(lpWw);
    }

    @Override
    public final void bindComponent(@NonNull BaseFloor floorData) {
        if (PatchProxy.proxy(new Object[]{floorData}, this, patchRedirect, false, 14691, new Class[]{BaseFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        applyCornerStyle(floorData.getIndex());
        if (floorData instanceof CartoonFloor) {
            CartoonFloor floor = (CartoonFloor) floorData;
            if (PatchProxy.proxy(new Object[]{floor}, this, patchRedirect, false, 14692, new Class[]{CartoonFloor.class}, Void.TYPE).isSupported) {
                return;
            }
            int currentItem = floor.getPosition();
            FloorHeader header = floor.getHeaderInfo();
            this.title = header != null ? header.backgroundImg : "";
            this.bannerData = floor;
            this.items = floor.getItems();
            // The adapter gets the new list before banner.updateData() rebuilds the pages; a saved
            // position is only restored if it is still inside the list.
            bannerAdapter.setData(this.items);
            banner.updateData();
            if (currentItem >= 0 && currentItem < ListUtils.size(items)) {
                banner.setCurrentItem(currentItem, false);
                // Reports only when the list has exactly one item; reportFirstBannerExposeEvent
                // returns early otherwise.
                reportFirstBannerExposeEvent();
            }
            ImageLoader.getInstance().loadWithOptionsAndListener(getContext2(), floor.bannerImgUrl, bottomImage, BitmapHelper.createArgbBitmap(), null);
            // A new listener is bound to this floor on each bind, so bottom image clicks act on
            // the current floor.
            bottomImage.setOnClickListener(new HomeFlipBannerClickListener(this, floor));

        }
    }

    @Override
    public final void onRecycle() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14693, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onRecycle();
        if (bannerAdapter != null) {
            // Clears the banner pages so a reused holder shows no stale images before its next
            // bind.
            bannerAdapter.clear();
        }
    }

    @Override
    public void onDetached() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14694, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (banner != null) {
            // Auto-scroll is stopped here and restarted in onAttached.
            banner.stopAutoScroll();
        }
    }

    @Override
    public void onItemClick(int index) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(index)}, this, patchRedirect, false, 14695, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Clicks outside the adapter's range, or on items that are not BannerItem, are ignored.
        if (bannerAdapter != null && index >= 0 && index < bannerAdapter.getDataSize()) {
            Object item = bannerAdapter.getItem(index);
            if (item instanceof BannerItem) {
                BannerItem banner = (BannerItem) item;
                reportEvent(banner.linkUrl, banner.getKey());
            }
        }
    }

    @Override
    public void selected(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 14696, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Positions outside the current list are ignored. The listener is told whether this holder
        // sits at adapter position 0.
        if (position >= 0 && position < ListUtils.size(items)) {
            BaseHomeItem selectedItem = items.get(position);
            if (selectedItem instanceof BannerItem && listener != null) {
                listener.onBannerAction((BannerItem) selectedItem, title, getAdapterPosition() == 0);
            }
            if (bannerData != null) {
                // Saving the position into the floor is what lets bindComponent restore it through
                // getPosition().
                bannerData.setPosition(position);
            }
        }
    }

    /**
     * Banner第一张埋点
     */
    private void reportFirstBannerExposeEvent() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14697, new Class[0], Void.TYPE).isSupported || ListUtils.size(items) != 1) {
            return;
        }
        BaseHomeItem selectedItem = items.get(0);
        if (selectedItem instanceof BannerItem && listener != null) {
            listener.onBannerAction((BannerItem) selectedItem, this.title, getAdapterPosition() == 0);
        }
    }

    @Override
    public void onAttached() {
        if (banner != null) {
            // Resumes the auto-scroll that onDetached stopped.
            banner.startAutoScroll();
        }
    }
}
