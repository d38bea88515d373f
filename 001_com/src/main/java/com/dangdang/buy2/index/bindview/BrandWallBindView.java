/*
 * Renders a brand-wall floor as an auto-scrolling Banner of pages, each holding up to ten of the
 * module's items, with a WidgetPilotLamp dot row marking the current page. bind builds a fresh
 * Banner on every call and adds it to the container. recycle releases it, clears the container and
 * saves the page index, so the next bind starts from that page. BannerPageListener3 reaches
 * pilotLamp and autoScroll through package access to keep the dots in step with the pager.
 */
package com.dangdang.buy2.index.bindview;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.adapter.BrandWallAdapter;
import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.buy2.index.model.FloorModule;
import com.dangdang.buy2.widget.WidgetPilotLamp;
import com.dangdang.core.ui.autoscrollview.Banner;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public final class BrandWallBindView implements FlagSettable, ItemBinder {
    public static ChangeQuickRedirect quickRedirect;
    private Banner banner;
    /**
     * The page to resume on after recycle. It is read back from the lamp, and bind takes it modulo
     * the new page count only for the lamp.
     */
    private int currentPosition = 0;
    private FrameLayout container;
    /**
     * Set through setFlag and reset to true by recycle; this class does not read it itself.
     */
    boolean autoScroll = true;
    WidgetPilotLamp pilotLamp;

    @Override // com.dangdang.buy2.index.bindview.ItemBinder
    public final void bind(Context context, SuperViewHolder superViewHolder, FloorModule floorModule) {
        if (PatchProxy.proxy(new Object[]{context, superViewHolder, floorModule}, this, quickRedirect, false, 16062, new Class[]{Context.class, SuperViewHolder.class, FloorModule.class}, Void.TYPE).isSupported || !TabUtils.hasTabs(floorModule)) {
            return;
        }
        this.container = (FrameLayout) superViewHolder.getView(R.id.container);
        this.pilotLamp = (WidgetPilotLamp) superViewHolder.getView(R.id.pilotLamp);
        this.pilotLamp.setCount(0); // clears the dots of an earlier bind; the count is set below
        this.pilotLamp.setBackgrounds(R.drawable.icon_carousel_seletced, R.drawable.icon_carousel_normal);
        String str = floorModule.section.titleImageUrl;
        ImageView imageView = (ImageView) superViewHolder.getView(R.id.brand_wall_top_iv);
        // Without a title URL the image becomes INVISIBLE rather than GONE, so it still takes up
        // its space in the layout.
        if (StringUtils.isNotEmpty(str)) {
            ImageLoader.getInstance().load(context, floorModule.section.titleImageUrl, imageView);
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.INVISIBLE);
        }
        List<FloorItem> list = floorModule.items;
        List<FloorModule> arrayList = new ArrayList<>();
        // split the items into pages of ten
        if (list != null && !list.isEmpty()) {
            // Example: 23 items give two full pages (0-9 and 10-19) and a third page of 3 (20-22),
            // while exactly 20 items give two pages and no remainder page. Pages are subList views
            // over the module's list, not copies.
            int size = list.size();
            int fullPageCount = size / 10;
            for (int j = 0; j < fullPageCount; j++) {
                FloorModule floorModule2 = new FloorModule();
                floorModule2.items = list.subList(j * 10, (j * 10) + 10);
                arrayList.add(floorModule2);
            }
            int remainder = size % 10;
            if (remainder != 0) {
                FloorModule floorModule3 = new FloorModule();
                floorModule3.items = list.subList(size - remainder, size);
                arrayList.add(floorModule3);
            }
        }
        int size2 = arrayList.size();
        // With one page or none, the dot row is hidden.
        if (size2 > 1) {
            this.pilotLamp.setCount(arrayList.size());
            this.pilotLamp.selectPage(this.currentPosition % size2);
            this.pilotLamp.setVisibility(View.VISIBLE);
        } else {
            this.pilotLamp.setVisibility(View.GONE);
        }
        int screenWidth = StringUtils.getScreenWidth(context);
        BrandWallAdapter brandWallAdapter = new BrandWallAdapter(context, arrayList);
        this.banner = new Banner(context);
        // Pager height is two fifths of the screen width. On a 1080 px wide screen, 1080 / 5 =
        // 216, and shifting left once gives 432.
        this.banner.setPagerHeight((screenWidth / 5) << 1);
        this.banner.setAdapter(brandWallAdapter);
        this.banner.setScrollInterval(3000L);
        this.banner.setAutoScroll(true);
        this.banner.setInfiniteLoop(true);
        this.banner.resetPager();
        this.banner.resetScrollFactor();
        this.banner.setLampVisible(false);
        this.banner.updateData();
        this.container.addView(this.banner);
        this.banner.setCurrentItem(this.currentPosition, true);
        this.banner.setSelectedListener(new BannerPageListener3(this));
    }

    @Override // com.dangdang.buy2.index.bindview.ItemBinder
    public final void recycle(SuperViewHolder superViewHolder) {
        if (PatchProxy.proxy(new Object[]{superViewHolder}, this, quickRedirect, false, 16063, new Class[]{SuperViewHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.banner != null) {
            // The saved index comes from the lamp, not the banner, so it is the last page
            // BannerPageListener3 reported.
            this.currentPosition = this.pilotLamp.getCurrentIndex();
            this.banner.release();
        }
        if (this.container != null) {
            this.container.removeAllViews();
        }
        this.autoScroll = true;
    }

    @Override // com.dangdang.buy2.index.bindview.FlagSettable
    public final void setFlag(boolean z) {
        this.autoScroll = z;
    }
}
