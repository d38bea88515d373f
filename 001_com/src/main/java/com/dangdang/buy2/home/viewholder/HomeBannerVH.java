/*
 * Shows a floor's items in an auto-scrolling Banner whose height is scaled from the card width.
 * bindComponent applies the corner style, gives the items to the adapter, restores the page saved
 * in the floor, and keeps the header's background image URL in title. Page changes reach selected,
 * which notifies the listener and writes the page back into the floor. Clicks reach onItemClick,
 * which dispatches and tracks them. Auto-scroll starts and stops with the attach and detach
 * callbacks, and onRecycle clears the adapter.
 */
package com.dangdang.buy2.home.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dangdang.adapter.vh.AttachListener;
import com.dangdang.buy2.R;
import com.dangdang.buy2.home.helper.BitmapHelper;
import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.buy2.home.pit.FloorHeader;
import com.dangdang.buy2.home.floor.BannerItem;
import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.dangdang.buy2.home.utils.CardStyle;
import com.dangdang.buy2.home.utils.OperationClickTracker;
import com.dangdang.core.ui.autoscrollview.Banner;
import com.dangdang.core.ui.autoscrollview.BannerImageProvider;
import com.dangdang.core.ui.autoscrollview.adapter.CommonBannerAdapter;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class HomeBannerVH extends BaseComponentVH implements AttachListener, Banner.OnSelectedListener, CommonBannerAdapter.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Banner banner;
    private final CommonBannerAdapter adapter;
    private BaseFloor model;
    private List<BaseHomeItem> banners;
    private String title;

    public HomeBannerVH(Context context, @NonNull View itemView) {
        super(context, itemView);
        // Keeps a 375 by 110 width-to-height ratio. For a 750 px card width the height is 110 *
        // 750 / 375 = 220 px. Multiplying before dividing avoids losing precision in integer
        // division.
        int height = 110 * CardStyle.getCardWidth(context) / 375;

        banner = itemView.findViewById(R.id.banner_view);
        banner.setAutoScroll(true);
        banner.setScrollInterval(3000L);
        banner.setPagerHeight(height);
        banner.resetScrollFactor();
        banner.resetPager();
        banner.setSelectedListener(this);

        adapter = new CommonBannerAdapter(context);
        adapter.itemClickListener = this;
        adapter.setImageOptions(BitmapHelper.createArgbBitmap());
        banner.setAdapter(adapter);

        banner.setLampDrawables(R.drawable.home_banner_normal_dot, R.drawable.home_banner_selected_dot);
        banner.setLampRightMargin(StringUtils.dp2px(context, 8));
        banner.setLampGravity(StringUtils.dp2px(context, 2));

        // The computed height is applied to the banner view itself as well as to its pager through
        // setPagerHeight.
        ViewGroup.LayoutParams params = banner.getLayoutParams();
        params.height = height;
        banner.setLayoutParams(params);
    }

    @Override
    public final void bindComponent(@NonNull BaseFloor model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 14579, new Class[]{BaseFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        applyCornerStyle(model.getIndex());
        int position = model.getPosition();
        // title falls back to an empty string when the floor has no header.
        String backImageUrl = "";
        FloorHeader floorHeader = model.getHeaderInfo();
        if (floorHeader != null) {
            backImageUrl = floorHeader.backgroundImg;
        }
        title = backImageUrl;
        this.model = model;
        // banners holds the floor's list so that selected and reportBanner can index into it by
        // page position.
        banners = model.getItems();
        adapter.setData(banners);
        banner.updateData();
        // Only a saved position inside the list is restored, and reportBanner runs only in that
        // case. For an empty list, or a position of 2 with two items, the banner stays where
        // updateData left it and nothing is reported.
        if (position >= 0 && position < ListUtils.size(banners)) {
            banner.setCurrentItem(position, false);
            reportBanner();
        }
    }

    @Override
    public final void onRecycle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14580, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onRecycle();
        if (adapter != null) {
            adapter.clear();
        }
    }

    @Override
    public void onAttached() {
        if (banner != null) {
            banner.startAutoScroll();
        }
    }

    @Override
    public void onDetached() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14581, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (banner != null) {
            banner.stopAutoScroll();
        }
    }

    @Override
    public void onItemClick(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 14582, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only BannerItem entries are reported. The tracker receives a 1-based slot, so the first
        // image is sent as "1".
        if (adapter != null && position >= 0 && position < adapter.getDataSize()) {
            BannerImageProvider item = adapter.getItem(position);
            if (item instanceof BannerItem) {
                BannerItem bannerItem = (BannerItem) item;
                reportEvent(bannerItem.linkUrl, bannerItem.getKey());
                OperationClickTracker.trackOperationClick(getContext2(), model.getTitle(), model.getSubTitle(), bannerItem.linkUrl, "1",
                        bannerItem.imgUrl, position + 1 + "");
            }
        }
    }

    @Override
    public void selected(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 14583, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Notifies the listener about the newly shown item, along with whether this holder sits at
        // adapter position 0. It then saves the page into the floor so the next bindComponent
        // restores it.
        if (position >= 0 && position < ListUtils.size(banners)) {
            BaseHomeItem item = banners.get(position);
            if (item instanceof BannerItem && listener != null) {
                listener.onBannerAction((BannerItem) item, title, getAdapterPosition() == 0);
            }
            if (model != null) {
                model.setPosition(position);
            }
        }
    }

    private void reportBanner() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14584, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With exactly one item, the item is reported directly from bindComponent. For longer
        // lists the report comes from selected as pages change.
        if (ListUtils.size(banners) == 1) {
            BaseHomeItem item = banners.get(0);
            if (item instanceof BannerItem && listener != null) {
                listener.onBannerAction((BannerItem) item, title, getAdapterPosition() == 0);
            }
        }
    }
}
