/*
 * Binds a floor of image items to an auto-scrolling, looping banner inside a fixed-ratio
 * container. Each bind builds a new adapter and banner from the items, restores the page saved by
 * the last resetViews, attaches the page and click listeners, and logs the first image. resetViews
 * saves the current page, releases the banner and empties the container, so it has to run before
 * the holder is bound again. trackingEnabled and logId are shared with the listeners, which read
 * them on every event.
 */
package com.dangdang.buy2.index.block;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.buy2.index.model.FloorSection;
import com.dangdang.buy2.index.model.item.ImageItem;
import com.dangdang.buy2.model.EntryView;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.ui.autoscrollview.Banner;
import com.dangdang.core.ui.autoscrollview.adapter.ImagePagerAdapter;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.CommonUtils;

import org.byteam.superadapter.SuperViewHolder;

public final class CompactImageGalleryBinder implements ToggleListener,
        ItemBinder {

    private Banner banner = null;

    private FrameLayout galleryRoot;
    private ImagePagerAdapter pagerAdapter;
    /**
     * Page saved in resetViews and restored on the next bind, so a rebound cell resumes on the
     * same image.
     */
    private int bannerIndex = 0;
    boolean trackingEnabled = true;

    /**
     * Passed to the pager adapter and read by the page-change listener; setLogId only affects
     * banners built afterwards.
     */
    int logId = 2002;
    
    @Override
    public final void bindItem(final Context context,
                               final SuperViewHolder holder,
                               final FloorSection floor) {
        galleryRoot = (FrameLayout) holder
                .getView(R.id.index_view_style_gallary_root);

        // A holder without the gallery root is left as it is.
        if (galleryRoot == null) {
            return;
        }

        // The height keeps a 220:750 ratio to screen width; a 1080 px screen gives 220*1080/750 =
        // 316.8, truncated to 316.
        int height = 220 * CommonUtils.getScreenWidth(context) / 750;
        ViewGroup.LayoutParams lps = galleryRoot.getLayoutParams();
        // The height is set before the item check, so an empty floor still takes up the banner
        // space.
        lps.height = height;

        if (!CardUtils.hasItems(floor)) {
            return;
        }
        EntryView.EntryViewImageScroll gallery = new EntryView.EntryViewImageScroll();
        for (FloorItem item : floor.items) {
            // Assumes every item is an ImageItem; any other type throws ClassCastException here.
            ImageItem itemImage = (ImageItem) item;
            EntryView.EntryViewImage viewImage = new EntryView.EntryViewImage();
            viewImage.linkUrl = itemImage.linkUrl;
            viewImage.imageUrl = itemImage.imgUrl;
            viewImage.main_logger = itemImage.sectionTitle;
            viewImage.dd_name = itemImage.ddName;
            viewImage.dd_src = itemImage.ddSrc;
            gallery.add(viewImage);
        }

        pagerAdapter = new ImagePagerAdapter(context, "");
        pagerAdapter.setLogID(logId, 0);
        banner = new Banner(context);
        banner.setAdapter(pagerAdapter);
        banner.setAutoScrollInterval(5000L);
        banner.setAutoScroll(true);
        banner.setInfiniteLoop(true);
        banner.setPilotLampDrawables(R.drawable.ic_index_banner_point, R.drawable.ic_index_banner_point_selected);
        banner.setEntry(gallery);
        banner.setPagerHeight(height);
        banner.enableTouchPause();
        banner.refresh();
        
        // Returns to the saved page; on a first bind bannerIndex is 0.
        banner.setCurrentItem(bannerIndex, true);

        banner.setPositionListener(new CompactGalleryPageChangeListener(this, floor, context));


        // A new banner is added on each bind, so without the removeAllViews in resetViews the
        // banners would pile up.
        galleryRoot.addView(banner);

        // 首次展示时上报第一张图的曝光
        if ((bannerIndex == 0) && (ListUtils.size(floor.items) > 1)) {
            // Runs only when starting at page 0 with at least two items; a single image gets no
            // log here.
            FloorItem item = floor.items.get(0);
            DebugLog.logEventDetailed(context, logId,
                    6403, "", "", 0, item.sectionTitle);
        }

        pagerAdapter.setOnItemClickListener(new CompactGalleryItemClickListener(this, context));

    }

    @Override
    public final void resetViews(SuperViewHolder holder) {
        if (banner != null) {
            // The position is read before release so the next bind can restore it.
            bannerIndex = banner.getCurrentPosition();
            banner.release();
        }
        if (galleryRoot != null) {
            galleryRoot.removeAllViews();
        }
        trackingEnabled = true;
    }

    @Override
    public final void onStateChanged(boolean enabled) {
        this.trackingEnabled = enabled;
    }

    public final void setLogId(int logId) {
        this.logId = logId;
    }
}
