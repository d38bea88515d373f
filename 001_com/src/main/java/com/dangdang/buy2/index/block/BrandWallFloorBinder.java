/*
 * Binds a brand-wall floor: an optional header image and a paged carousel that splits the floor's
 * items into pages of ten. A custom dot indicator is shown only when there are two or more pages.
 * A new Banner is built on every bind and added to the container. resetViews releases the Banner,
 * empties the container and saves the indicator's index, so the next bind resumes on that page.
 * BrandWallPageListener moves the indicator whenever the carousel changes page.
 */
package com.dangdang.buy2.index.block;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.adapter.BrandWallAdapter;
import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.buy2.index.model.FloorModule;
import com.dangdang.buy2.index.model.FloorSection;
import com.dangdang.buy2.widget.WidgetPilotLamp;
import com.dangdang.core.ui.autoscrollview.Banner;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

/**
 * 品牌墙
 */
public final class BrandWallFloorBinder implements ToggleListener, ItemBinder {
    /**
     * Patch hook read by PatchProxy.proxy; a supported result skips the original method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * View that receives the Banner on each bind; kept so resetViews can remove it.
     */
    private FrameLayout container;
    /**
     * Dot indicator, package-visible so BrandWallPageListener can select pages on it.
     */
    WidgetPilotLamp pilotLamp;
    /**
     * Set by onStateChanged and restored to true in resetViews.
     */
    boolean autoScroll = true; // 自动轮播标志
    private Banner banner;
    /**
     * Page index saved from the indicator in resetViews and used to restore the carousel and
     * indicator on the next bind; starts at 0.
     */
    private int currentPosition = 0;

    @Override
    public final void bindItem(Context context, SuperViewHolder holder, FloorSection data) {
        if (PatchProxy.proxy(new Object[] { context, holder, data }, this, changeQuickRedirect, false,
                13256, new Class[] { Context.class, SuperViewHolder.class, FloorSection.class }, Void.TYPE).isSupported) {
            return;
        }
        if(!CardUtils.hasItems(data)) return;
        container = holder.getView(R.id.container);
        pilotLamp = holder.getView(R.id.pilotLamp);
        pilotLamp.setDotMargin(0);
        pilotLamp.setBackgrounds(R.drawable.icon_carousel_seletced, R.drawable.icon_carousel_normal);

        String imageUrl = data.header.titleImage;
        ImageView topImage = holder.getView(R.id.brand_wall_top_iv);

        // The header image is shown only when CommonUtils accepts the URL as valid; otherwise it
        // becomes INVISIBLE and still keeps its layout space.
        if (CommonUtils.isValidValue(imageUrl)) {
            ImageLoader.getInstance().load(context, data.header.titleImage, topImage);
            topImage.setVisibility(View.VISIBLE);
        } else {
            topImage.setVisibility(View.INVISIBLE);
        }

        // 品牌墙所需一个list sectionList
        List<FloorItem> floorItems = data.items;
        List<FloorModule> sectionList = new ArrayList<>();/*通过品牌墙里的数据，构造成banner所需的数据List<Section>*/
        if (floorItems != null && !floorItems.isEmpty()) {
            // Ten items per page. For example, 23 items give 23 / 10 = 2 full pages holding items
            // 0–9 and 10–19, and 23 % 10 = 3 leftover items form a third page holding items 20–22.
            int numblock = 10;
            final int size = floorItems.size();
            int num = size / numblock;/*满页的页数*/
            for (int i = 0; i < num; i++) {/*新构造一页（banner的一个section）*/
                FloorModule section = new FloorModule();
                // subList returns a view backed by data.items, so each page refers to that list
                // rather than to a copy.
                section.items = floorItems.subList(i * numblock, (i + 1) * numblock);
                sectionList.add(section);
            }
            int leftblocks = size % numblock;/*如果有剩余的*/
            if (leftblocks != 0) {
                FloorModule section = new FloorModule();
                section.items = floorItems.subList(size - leftblocks, size);
                sectionList.add(section);
            }
        }
        int nums = sectionList.size();
        // With zero or one page the indicator is hidden. Otherwise it is sized to the page count
        // and the saved position is wrapped into range: position 4 with 3 pages selects page 1.
        if (nums > 1) {
            pilotLamp.setCount(sectionList.size());
            pilotLamp.selectPage(currentPosition % nums);
            pilotLamp.setVisibility(View.VISIBLE);
        } else {
            pilotLamp.setVisibility(View.GONE);
        }

        int screenWidth = CommonUtils.getScreenWidth(context);
        BrandWallAdapter bwAdapter = new BrandWallAdapter(context, sectionList);
        banner = new Banner(context);
        // Twice a fifth of the width: a 1080 px screen gives (1080 / 5) << 1 = 216 * 2 = 432 px.
        banner.setPagerHeight((screenWidth / 5) << 1); //宽度的2/5
        banner.setAdapter(bwAdapter);
        banner.setAutoScrollInterval(3000L);
        banner.setAutoScroll(true);
        banner.setInfiniteLoop(true);
        banner.enableTouchPause();
        // Pages advance every 3000 ms in an endless loop. The Banner's own indicator is turned off
        // because pilotLamp is driven instead.
        banner.setPilotLampEnabled(false);
        banner.refresh();
        // A fresh Banner is added on every bind, so the container has to be emptied by resetViews
        // in between, or banners would stack.
        container.addView(banner);
        banner.setCurrentItem(currentPosition, true); // 借助position的变化,记录品牌墙的位置
        banner.setPositionListener(new BrandWallPageListener(this));
    }

    @Override
    public final void resetViews(SuperViewHolder holder) {
        if (PatchProxy.proxy(new Object[] { holder }, this, changeQuickRedirect, false,
                13257, new Class[] { SuperViewHolder.class }, Void.TYPE).isSupported) {
            return;
        }

        // The indicator's index is read before the Banner is released, so the page to resume on is
        // kept for the next bind.
        if (banner != null) {
            currentPosition = pilotLamp.getCurrentIndex();
            banner.release();
        }
        if (container != null) {
            container.removeAllViews();
        }
        autoScroll = true;
    }

    /**
     * Records the toggle state passed through ToggleListener; resetViews puts it back to true.
     */
    @Override
    public final void onStateChanged(boolean autoScroll) {
        this.autoScroll = autoScroll;
    }

}
