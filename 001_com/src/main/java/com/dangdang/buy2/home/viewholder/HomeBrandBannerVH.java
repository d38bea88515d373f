/*
 * Shows a home-page floor made of an auto-scrolling image banner, a background behind it styled
 * from the floor header, and, for SuperBannerFloor data, a second background image with up to
 * three icon slots. The constructor sets up the Banner and sizes the middle icon from the screen
 * width. bindComponent gives the floor's items to the CommonBannerAdapter, styles the background,
 * then calls bindBrandIcons. Exposure events go to AppLogger as event 6403 when a slot is bound or
 * a banner page is selected. Auto-scroll is started and stopped both by the attach/detach
 * callbacks and by the ON_RESUME/ON_PAUSE methods, and starts only when the adapter holds more
 * than one item.
 */
package com.dangdang.buy2.home.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.dangdang.adapter.vh.AttachListener;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.PageIdProvider;
import com.dangdang.buy2.home.helper.BitmapHelper;
import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.buy2.home.pit.FloorHeader;
import com.dangdang.buy2.home.pit.SuperBannerFloor;
import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.dangdang.buy2.home.floor.CrowdBannerItem;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.Banner;
import com.dangdang.core.ui.autoscrollview.BannerImageProvider;
import com.dangdang.core.ui.autoscrollview.adapter.CommonBannerAdapter;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.util.ColorParser;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.OptionRequestBuilder;
import com.dangdang.image.RequestBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class HomeBrandBannerVH extends BaseComponentVH implements LifecycleObserver, AttachListener, Banner.OnSelectedListener, CommonBannerAdapter.OnItemClickListener {
    /**
     * Each PatchProxy.proxy call in this class passes this redirect; when the result reports
     * isSupported, a patch has handled the call and the method body (or the guarded block) is
     * skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    //轮播图
    private final Banner banner;
    private final CommonBannerAdapter bannerAdapter;
    private final ImageView bannerBg;
    private final ImageView brandBg;
    private final ImageView leftIcon;
    final ImageView midIcon;
    private final ImageView rightIcon;
    //数据来源
    private String source;
    /**
     * Last bound floor; selected() writes the current page back into it through setPosition.
     */
    private BaseFloor floor;
    final int midIconWidth;
    /**
     * The same list that is given to bannerAdapter; selected() and trackPosition() index into it,
     * so selected() checks positions against its size.
     */
    private List<BaseHomeItem> items;
    //轮播图高度
    final int bannerHeight;
    /**
     * Set only when the context implements PageIdProvider; while it is null, trackPosition logs
     * nothing.
     */
    private PageIdProvider pageContext;
    /**
     * Cached at construction and stays 0 when the context is not a PageIdProvider; the icon and
     * brand-background exposure logs use this value.
     */
    private int pageId;

    /**
     * Shared options for every image load in this holder, with the transparent drawable passed to
     * setAllResources.
     */
    private final RequestBuilder imageOptions = new OptionRequestBuilder()
            .setAllResources(R.drawable.transparent);

    public HomeBrandBannerVH(Context context, @NonNull View itemView) {
        super(context, itemView);
        if (context instanceof PageIdProvider) {
            pageContext = (PageIdProvider) context;
        }
        if (context instanceof PageIdProvider) {
            pageId = ((PageIdProvider) context).getPageID();
        }
        banner = (Banner) itemView.findViewById(R.id.banner_view);
        bannerBg = itemView.findViewById(R.id.banner_bg);
        brandBg = itemView.findViewById(R.id.brand_bg);
        leftIcon = itemView.findViewById(R.id.left_icon_iv);
        midIcon = itemView.findViewById(R.id.mid_icon_iv);
        rightIcon = itemView.findViewById(R.id.right_icon_iv);
        // Pages advance every 3000 ms (3 seconds); the dot drawables and margins are set here for
        // the banner's own indicator.
        banner.setAutoScroll(true);
        banner.setScrollInterval(3000L);
        banner.resetScrollFactor();
        banner.resetPager();
        banner.setLampDrawables(R.drawable.home_banner_normal_dot, R.drawable.home_banner_selected_dot);
        banner.setLampRightMargin(StringUtils.dp2px(context, 12));
        banner.setLampGravity(StringUtils.dp2px(context, 2));
        banner.setSelectedListener(this);
        bannerAdapter = new CommonBannerAdapter(context);
        // The click listener is set before setAdapter, so every click the adapter reports reaches
        // onItemClick.
        bannerAdapter.itemClickListener = this;
        bannerAdapter.setImageOptions(BitmapHelper.createArgbBitmap());
        banner.setAdapter(bannerAdapter);
        int screenWidth = StringUtils.getScreenWidth(getContext2());
        // 轮播高度
        bannerHeight = screenWidth * 241 / 1242;
        // The shift left by one doubles (bannerHeight - 8dp); at density 3 with a 1080 px screen,
        // 8dp = 24 and 32dp = 96, so the width is 1080 - 2 * (209 - 24) - 96 = 614 px.
        midIconWidth = screenWidth - ((bannerHeight - StringUtils.dp2px(getContext2(), 8)) << 1) - StringUtils.dp2px(getContext2(), 32);
        ViewGroup.LayoutParams params = midIcon.getLayoutParams();
        params.width = midIconWidth;
        midIcon.setLayoutParams(params);
    }

    @Override
    public final void bindComponent(@NonNull BaseFloor data) {
        if (PatchProxy.proxy(new Object[]{data}, this, patchRedirect, false, 14612, new Class[]{BaseFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        this.floor = data;
        // items and the adapter data both come from data.getItems(), so the indexes used in
        // selected() and trackPosition() match the adapter's positions.
        items = floor.getItems();
        bannerAdapter.setData(data.getItems());
        // With exactly one item, startAutoScroll never starts scrolling because it needs more than
        // one item, so the exposure for position 0 is logged here at bind time.
        if (ListUtils.size(items) == 1) {
            trackPosition(0);
        }
        // updateData runs after setData so that the banner rebuilds its pages from the new adapter
        // contents.
        banner.updateData();
        // The floor's extra string is kept as source; every brand exposure key gets "#" + source
        // appended when it is not empty.
        source = data.extra;
        FloorHeader floorHeader = data.getHeaderInfo();
        // Inline patch guard: if this block is patched, only the header styling is skipped and
        // binding continues with the brand area.
        if (!PatchProxy.proxy(new Object[]{floorHeader}, this, patchRedirect, false, 14613, new Class[]{FloorHeader.class}, Void.TYPE).isSupported) {
            if (floorHeader != null) {
                // bgStyle 1 paints a solid color and bgStyle 2 loads an image; any other value, or
                // a null header, leaves bannerBg as the previous bind left it.
                if (floorHeader.bgStyle == 1) {
                    if (!StringUtils.isEmpty(floorHeader.backgroundColor)) {
                        // The image is cleared first so that an image from an earlier style-2 bind
                        // does not cover the new color; ColorParser is given white as the default
                        // color.
                        bannerBg.setImageDrawable(null);
                        // 背景色赋值
                        bannerBg.setBackgroundColor(ColorParser.parseColor(floorHeader.backgroundColor, Color.WHITE));
                    }
                } else if (floorHeader.bgStyle == 2) {
                    if (!StringUtils.isEmpty(floorHeader.backgroundImg)) {
                        // 图片赋值
                        ImageLoader.getInstance().loadWithOptionsAndListener(getContext2(), floorHeader.backgroundImg, bannerBg, imageOptions, null);
                        // 背景图点击事件
                        bannerBg.setOnClickListener(new BrandBannerClickListener(this, floorHeader));
                    } else {
                        // A style-2 header without an image URL clears the drawable, so an image
                        // from a recycled bind is not shown.
                        bannerBg.setImageDrawable(null);
                    }
                }
            }
        }
        // Only SuperBannerFloor data has the brand background and icon slots; for other floors
        // these views keep their earlier state.
        if (data instanceof SuperBannerFloor) {
            SuperBannerFloor brandBanner = (SuperBannerFloor) data;
            if (!PatchProxy.proxy(new Object[]{brandBanner}, this, patchRedirect, false, 14614, new Class[]{SuperBannerFloor.class}, Void.TYPE).isSupported) {
                // 没数据隐藏
                if (StringUtils.isEmpty(brandBanner.bgImgUrl) && ListUtils.isEmpty(brandBanner.items3)) {
                    brandBg.setVisibility(View.GONE);
                    leftIcon.setVisibility(View.GONE);
                    midIcon.setVisibility(View.GONE);
                    rightIcon.setVisibility(View.GONE);
                    return;
                }
                brandBg.setVisibility(View.VISIBLE);
                String key;
                if (!StringUtils.isEmpty(brandBanner.bgImgUrl)) {
                    // The key is built from the header text plus a slot tag; for example, header
                    // "Books" with source "home" gives "Books-brand0#home", and with an empty
                    // source it gives "Books-brand0".
                    key = brandBanner.getHeaderText() + "-brand0";
                    if (!StringUtils.isEmpty(source)) {
                        key += "#" + source;
                    }
                    // The exposure is logged on every bind, not on click; the same key is handed
                    // to the click listener.
                    AppLogger.logEvent(getContext2(), pageId, 6403, key);
                    // 图片赋值
                    ImageLoader.getInstance().loadWithOptionsAndListener(getContext2(), brandBanner.bgImgUrl, brandBg, imageOptions, null);
                    // 背景图点击事件
                    brandBg.setOnClickListener(new BrandBannerItemClickListener(this, brandBanner, key));
                } else {
                    // 没有图片金刚位没有背景
                    brandBg.setImageDrawable(null);
                }
                // 金刚位赋值
                bindBrandIcons(brandBanner.items3, brandBanner.getHeaderText());
            }
        }
    }

    /**
     * 金刚位赋值
     */
    private void bindBrandIcons(List<CrowdBannerItem> items, String brandTitle) {
        if (PatchProxy.proxy(new Object[]{items, brandTitle}, this, patchRedirect, false, 14615, new Class[]{List.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // 初始化隐藏
        ViewUtils.hide(leftIcon);
        ViewUtils.hide(midIcon);
        ViewUtils.hide(rightIcon);
        // All three slots were hidden just above, so a slot stays hidden when the list is too
        // short or its imgUrl is empty. Only indexes 0, 1 and 2 map to views, so items after the
        // third are ignored. Each slot that is shown logs the key brandTitle-brandN, with N =
        // index + 1, plus "#source" when source is set.
        int size = ListUtils.size(items);
        for (int i = 0; i < size; i++) {
            CrowdBannerItem item = items.get(i);
            switch (i) {
                case 0: {
                    if (!StringUtils.isEmpty(item.imgUrl)) {
                        ViewUtils.show(leftIcon);
                        String key = brandTitle + "-brand1";
                        if (!StringUtils.isEmpty(source)) {
                            key += "#" + source;
                        }
                        AppLogger.logEvent(getContext2(), pageId, 6403, key);
                        // 图片赋值
                        ImageLoader.getInstance().loadWithOptionsAndListener(getContext2(), item.imgUrl, leftIcon, imageOptions, null);
                        // 点击事件
                        leftIcon.setOnClickListener(new BrandBannerActionClickListener(this, item, key));
                    } else {
                        // 图片链接为空隐藏位置
                        ViewUtils.hide(leftIcon);
                    }
                    break;
                }
                case 1: {
                    // The middle slot is the only one whose image load passes a listener
                    // (BrandBannerImageLoadListener). Each of the three slots uses its own click
                    // listener class.
                    if (!StringUtils.isEmpty(item.imgUrl)) {
                        ViewUtils.show(midIcon);
                        String key = brandTitle + "-brand2";
                        if (!StringUtils.isEmpty(source)) {
                            key += "#" + source;
                        }
                        AppLogger.logEvent(getContext2(), pageId, 6403, key);
                        // 图片赋值
                        ImageLoader.getInstance().loadWithOptionsAndListener(getContext2(), item.imgUrl, midIcon, imageOptions, new BrandBannerImageLoadListener(this));
                        // 点击事件
                        midIcon.setOnClickListener(new BrandBannerDetailClickListener(this, item, key));
                    } else {
                        ViewUtils.hide(midIcon);
                    }
                    break;
                }
                case 2: {
                    if (!StringUtils.isEmpty(item.imgUrl)) {
                        ViewUtils.show(rightIcon);
                        String key = brandTitle + "-brand3";
                        if (!StringUtils.isEmpty(source)) {
                            key += "#" + source;
                        }
                        AppLogger.logEvent(getContext2(), pageId, 6403, key);
                        // 图片赋值
                        ImageLoader.getInstance().loadWithOptionsAndListener(getContext2(), item.imgUrl, rightIcon, imageOptions, null);
                        // 点击事件
                        rightIcon.setOnClickListener(new BrandBannerLinkClickListener(this, item, key));
                    } else {
                        ViewUtils.hide(rightIcon);
                    }
                    break;
                }
            }
        }
    }

    /**
     * 滚动开始
     */
    @Override
    public void onAttached() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14616, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both attach and ON_RESUME lead here; the isScrolling check in startAutoScroll turns a
        // second call into a no-op.
        startAutoScroll();
    }

    /**
     * 停止滚动
     */
    @Override
    public void onDetached() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14617, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        stopAutoScroll();
    }

    /**
     * 轮播图点击事件
     */
    @Override
    public void onItemClick(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 14618, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // This local source hides the source field, so the floor's extra string is not used in
        // click reports.
        String source = null;
        // Positions outside the adapter's data are ignored, and so are items that are not
        // CrowdBannerItem.
        if (bannerAdapter != null && position >= 0 && position < bannerAdapter.getDataSize()) {
            BannerImageProvider item = bannerAdapter.getItem(position);
            if (item instanceof CrowdBannerItem) {
                CrowdBannerItem disneyItem = (CrowdBannerItem) item;
                CrowdBannerItem floor2 = disneyItem;
                if (floor2 != null) {
                    // The report key is the item key joined to crowdInfo with "#": key "k" and
                    // crowdInfo "c" give "k#c"; an empty key gives just "c"; an empty crowdInfo
                    // gives just "k".
                    if (!StringUtils.isEmpty(disneyItem.crowdInfo)) {
                        source = floor2.getKey();
                        String str = disneyItem.crowdInfo;
                        if (!StringUtils.isEmpty(source)) {
                            str = (source + "#") + disneyItem.crowdInfo;
                        }
                        source = str;
                    } else {
                        source = floor2.getKey();
                    }
                    // The item's link URL and the key built above are passed to reportEvent.
                    reportEvent(disneyItem.linkUrl, source);
                }
            }
        }
    }

    /**
     * 轮播图当前选择器位置
     */
    @Override
    public void selected(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 14619, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Out-of-range positions, including any position when items is null or empty, are ignored;
        // valid ones are logged and stored on the floor.
        if (position >= 0 && position < ListUtils.size(this.items)) {
            trackPosition(position);
            if (floor != null) {
                floor.setPosition(position);
            }
        }
    }

    /**
     * 轮播图日志追踪
     */
    private void trackPosition(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 14620, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Callers guarantee that items is non-null and that position is in range: bindComponent
        // calls this only when the list size is 1, and selected() checks the bounds.
        BaseHomeItem item = this.items.get(position);
        String crowdInfo = "";
        // The instanceof test is false for a null item, so reading crowdInfo before the null check
        // below does not dereference null.
        if (item instanceof CrowdBannerItem) {
            crowdInfo = ((CrowdBannerItem) item).crowdInfo;
        }
        if (item == null || this.pageContext == null) {
            return;
        }
        // For example, key "k" with crowdInfo "c" logs "k#type=pit#c"; without crowdInfo it logs
        // "k#type=pit".
        String x = item.getKey() + "#type=pit";
        if (!StringUtils.isEmpty(crowdInfo)) {
            x = (x + "#") + crowdInfo;
        }
        // The page ID is read from pageContext on each call, not from the pageId cached in the
        // constructor.
        AppLogger.logEvent(getContext2(), this.pageContext.getPageID(), 6403, x);
    }

    //生命周期方法
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resuse() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14621, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        startAutoScroll();
    }

    /**
     * Runs on ON_PAUSE and stops scrolling the same way onDetached does.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void pause() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14622, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        stopAutoScroll();
    }

    /**
     * 开始轮播
     */
    private void startAutoScroll() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14623, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Scrolling starts only when it is not already running and the adapter holds at least two
        // items, since one item has nothing to rotate to.
        if (this.banner != null && !this.banner.isScrolling() && this.bannerAdapter != null && this.bannerAdapter.getDataSize() > 1) {
            this.banner.startAutoScroll();
        }
    }

    /**
     * 停止轮播
     */
    private void stopAutoScroll() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14624, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // stopAutoScroll is called only while the banner is scrolling, so repeated detach or pause
        // calls do nothing.
        if (this.banner != null && this.banner.isScrolling()) {
            this.banner.stopAutoScroll();
        }
    }
}
