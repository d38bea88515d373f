/*
 * Builds an auto-scrolling, looping image banner for a floor module and keeps its position across
 * recycling. bind sizes the root frame from the screen width and turns each ComponentImage into an
 * EntryViewImage. It then creates a new Banner and ImagePagerAdapter, adds the banner to the
 * frame, and attaches ShortBannerSelectListener and ShortBannerImageClickListener. recycle saves
 * the current page, releases the banner and empties the frame; because each bind adds a fresh
 * banner, recycle must run between binds. setFlag switches impression logging, and resolvePageId
 * supplies the page id for logs.
 */
package com.dangdang.buy2.index.bindview;

import android.content.Context;
import android.widget.FrameLayout;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.PageIdProvider;
import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.buy2.index.model.FloorModule;
import com.dangdang.buy2.index.component.ComponentImage;
import com.dangdang.buy2.model.EntryView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.Banner;
import com.dangdang.core.ui.autoscrollview.adapter.ImagePagerAdapter;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public final class ShortBannerStyle implements FlagSettable, ItemBinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Replaced on every bind; kept only so recycle can read its position and release it.
     */
    private Banner banner = null;
    private FrameLayout galleryRoot;
    private ImagePagerAdapter pagerAdapter;
    /**
     * Saved by recycle and restored by the next bind through setCurrentItem; it is still 0 on a
     * first bind, which enables the first-page log.
     */
    private int currentIndex = 0; //轮播索引值 记录当前显示索引position
    /**
     * Read by ShortBannerSelectListener to decide whether to log; recycle sets it back to true.
     */
    boolean scrollEnabled = true; //该楼层滚动状态

    @Override
    public final void bind(Context context, SuperViewHolder holder, FloorModule item) {
        // When the PatchProxy hook reports the call as supported, nothing is built.
        if (PatchProxy.proxy(new Object[]{context, holder, item}, this, changeQuickRedirect, false, 16089, new Class[]{Context.class, SuperViewHolder.class, FloorModule.class}, Void.TYPE).isSupported) {
            return;
        }
        galleryRoot = (FrameLayout) holder.getView(R.id.index_view_style_gallary_root);
        // Without the root frame, nothing is sized or built.
        if (galleryRoot == null) {
            return;
        }
        // Height keeps a 220:750 ratio to screen width with integer division; for example, a 1080
        // px screen gives 1080 * 220 / 750 = 316 px, which is also passed to the pager below.
        int bannerHeight = StringUtils.getScreenWidth(context) * 220 / 750;
        galleryRoot.getLayoutParams().height = bannerHeight;
        if (TabUtils.hasTabs(item)) {

            EntryView.EntryViewImageScroll entry = new EntryView.EntryViewImageScroll();
            List<FloorItem> floorItems = item.items;
            for (FloorItem floorItem : floorItems) {
                // The cast requires every item to be a ComponentImage. Its type becomes
                // main_logger, which the click listener later passes to navigate.
                ComponentImage componentImage = (ComponentImage) floorItem;
                EntryView.EntryViewImage imageEntry = new EntryView.EntryViewImage();
                imageEntry.linkUrl = componentImage.linkUrl;
                imageEntry.imageUrl = componentImage.imgUrl;
                imageEntry.main_logger = componentImage.type;
                imageEntry.dd_name = componentImage.subTitle;
                imageEntry.dd_src = componentImage.imageUrl;
                entry.add(imageEntry);
            }

            pagerAdapter = new ImagePagerAdapter(context, "");
            pagerAdapter.setLogID(resolvePageId(context), 0);

            banner = new Banner(context);
            banner.setAdapter(pagerAdapter);
            // Pages advance every 5000 ms, that is, every 5 seconds.
            banner.setScrollInterval(5000L);
            banner.setAutoScroll(true);
            banner.setInfiniteLoop(true);
            banner.resetScrollFactor();
            banner.setLampDrawables(R.drawable.ic_index_banner_point, R.drawable.ic_index_banner_point_selected);
            // The entries are loaded and the pager rebuilt before setCurrentItem, so the saved
            // index is applied to the new data.
            banner.setEntry(entry);
            banner.setPagerHeight(bannerHeight);
            banner.resetPager();
            banner.updateData();
            banner.setCurrentItem(currentIndex, true);
            banner.setSelectedListener(new ShortBannerSelectListener(this, item, context));
            galleryRoot.addView(banner);
            // The first page is logged here because no selection callback reports it. This runs
            // while currentIndex is 0 and there are at least two items, so a single-image banner
            // gets no log from this line.
            if (currentIndex == 0 && ListUtils.size(item.items) > 1) { //第一次加载
                FloorItem firstItem = item.items.get(0); //banner 第一个Item
                AppLogger.logEvent(context, resolvePageId(context), 6403, "", "", 0, firstItem.type);
            }
            // Taps route through the click listener, which reads pageId or linkUrl from each
            // entry.
            pagerAdapter.setOnImageClickListener(new ShortBannerImageClickListener(this, context));
        }
    }

    @Override
    public final void recycle(SuperViewHolder holder) {
        // When the PatchProxy hook reports the call as supported, the banner is neither saved nor
        // released.
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 16090, new Class[]{SuperViewHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        if (banner != null) {
            // The position is read before release so the next bind can restore it.
            currentIndex = banner.getCurrentItem();
            banner.release();
        }
        if (galleryRoot != null) {
            // Removes the banner this bind added, so the next bind starts with an empty frame.
            galleryRoot.removeAllViews();
        }
        // A reused instance starts with impression logging on until setFlag says otherwise.
        scrollEnabled = true;
    }

    /**
     * 接收影响Item滚动状态标志位
     */
    @Override
    public final void setFlag(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    /**
     * Uses the hosting Context's page id when it implements PageIdProvider, and otherwise returns
     * the fixed 2002. The adapter's log id, the first-page log and the select listener all take
     * their id from here.
     */
    final int resolvePageId(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 16091, new Class[]{Context.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (context instanceof PageIdProvider) {
            return ((PageIdProvider) context).getPageID();
        }
        return 2002;
    }

}
