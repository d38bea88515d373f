/*
 * Builds a home-page header with an auto-scrolling banner above a cartoon image and a bottom
 * image, all sized from the screen width during construction. A scrolling caller reads the expand
 * and collapse offsets and fadeRange, then calls fadeInBottom or fadeOutBottom to set the bottom
 * image's alpha; setExpanded sets the two image states outright. bindData loads the images and
 * banner items. For a collapsed header with a positive countdown, it also halts auto-play and
 * posts resumeTask on the shared handler; hideCountdown and onDetachedFromWindow cancel that work.
 * Clicks go either to the HomeEventListener or straight to UrlDispatcher navigation.
 */
package com.dangdang.buy2.home.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.callback.HomeEventListener;
import com.dangdang.buy2.home.helper.ImageOptionsHelper;
import com.dangdang.buy2.home.helper.StatusBarHelper;
import com.dangdang.buy2.home.model.HomeBannerDataItem;
import com.dangdang.buy2.home.model.banner.HomeBannerItem;
import com.dangdang.buy2.home.model.banner.HomeBannerLinkItem;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.core.ui.autoscrollview.Banner;
import com.dangdang.core.ui.autoscrollview.IBannerItem;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.ui.autoscrollview.adapter.CommonBannerAdapter;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

/**
 * Implements three click paths, each routed differently below: plain View clicks for the close
 * view and both images, banner-level item clicks, and adapter-level item clicks.
 */
@NBSInstrumented
public class HomeSuperBannerView extends FrameLayout implements View.OnClickListener, Banner.OnItemClickListener, CommonBannerAdapter.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Banner banner;
    private ImageView bottomImage;
    /**
     * The collapse offsets add the content's top padding to the heights, and the expand offsets
     * leave it out. Within each pair, end minus start equals fadeRange.
     */
    private int collapseEndOffset;
    private int collapseStartOffset;
    private View contentView;
    private ImageView cartoonImage;
    private int expandEndOffset;
    private int expandStartOffset;
    private CommonBannerAdapter bannerAdapter;
    private View closeView;
    TextView timeText;
    int countdownSeconds;
    /**
     * False while a countdown started by bindData is pending. setAutoPlay(true) does nothing until
     * hideCountdown sets it back to true.
     */
    boolean autoPlayEnabled;
    /**
     * Written only by setExpanded. While true, bindData starts no countdown and both fade methods
     * leave the bottom image untouched.
     */
    private boolean expanded;
    private List<HomeBannerItem> items;
    /**
     * Distance in pixels over which the bottom image fades (cartoonHeight minus bottomHeight); it
     * is the divisor in both fade methods.
     */
    private int fadeRange;
    private HomeEventListener listener;
    private HomeBannerDataItem data;
    /**
     * Shared by bindData, hideCountdown and onDetachedFromWindow. It is set to null on detach and
     * recreated by bindData.
     */
    Handler handler;
    private Runnable resumeTask;

    /**
     * Each constructor repeats the same field setup before initViews, so any new field initialised
     * here must be added to all three. resumeTask is built from this view before any data is
     * bound.
     */
    public HomeSuperBannerView(@NonNull Context context) {
        super(context);
        this.handler = new Handler();
        this.autoPlayEnabled = true;
        this.expanded = false;
        this.resumeTask = new BannerResumeTask(this);
        initViews();
    }

    public HomeSuperBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.handler = new Handler();
        this.autoPlayEnabled = true;
        this.expanded = false;
        this.resumeTask = new BannerResumeTask(this);
        initViews();
    }

    public HomeSuperBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.handler = new Handler();
        this.autoPlayEnabled = true;
        this.expanded = false;
        this.resumeTask = new BannerResumeTask(this);
        initViews();
    }

    private void initViews() {
        // PatchProxy.proxy lets a hot patch registered in changeQuickRedirect take over the call,
        // and the original body runs only when the result is not supported. The same guard wraps
        // most methods in this class.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10255, new Class[0], Void.TYPE).isSupported) {
            // Inflates the header layout into this view itself. Every findViewById below depends
            // on ids in that layout, and setupBanner must run last because it resizes these views.
            inflate(getContext(), R.layout.home_super_header_view, this);
            this.banner = (Banner) findViewById(R.id.banner_view);
            this.bottomImage = (ImageView) findViewById(R.id.header_bottom_iv);
            this.cartoonImage = (ImageView) findViewById(R.id.header_cartoon_iv);
            this.contentView = findViewById(R.id.header_content);
            this.timeText = (TextView) findViewById(R.id.header_time_tv);
            this.closeView = findViewById(R.id.header_close_view);
            this.closeView.setOnClickListener(this);
            this.cartoonImage.setOnClickListener(this);
            this.bottomImage.setOnClickListener(this);
            setupBanner();
        }
    }

    private void setupBanner() {
        if (!PatchProxy.proxy(new Object[0], this, HomeSuperBannerView.changeQuickRedirect, false, 10256, new Class[0], Void.TYPE).isSupported) {
            int statusBarHeight = StatusBarHelper.getStatusBarHeight(getContext());
            int topHeight = getResources().getDimensionPixelOffset(R.dimen.home_title_bar_height);
            int topOffSet = getResources().getDimensionPixelOffset(R.dimen.home_page_top_offset);
            // topOffset is the status bar height plus the title bar height plus the page top
            // offset. It becomes the content's top padding and is folded into both collapse
            // offsets.
            int topOffset = statusBarHeight + topHeight + topOffSet;
            this.contentView.setPadding(0, topOffset, 0, 0);

            // Heights scale with the screen width
            int screenWidth = CommonUtils.getScreenWidth(this.getContext());
            // Integer math truncates. For a 1080 px screen width: banner 1080*110/375 = 316,
            // cartoon 1080*148/351 = 455, bottom 1080*68/351 = 209.
            int bannerHeight = screenWidth * 110 / 375;
            int cartoonHeight = screenWidth * 148 / 351;
            int bottomHeight = screenWidth * 68 / 351;

            // With the example widths, fadeRange = 455 - 209 = 246 px.
            this.fadeRange = cartoonHeight - bottomHeight;

            // Example: expandStartOffset = 316 + 209 = 525 and expandEndOffset = 316 + 455 = 771,
            // which differ by fadeRange.
            this.expandStartOffset = bannerHeight + bottomHeight;
            this.expandEndOffset = bannerHeight + cartoonHeight;

            // These equal the expand offsets shifted down by topOffset. With a topOffset of 200
            // they are 725 and 971.
            this.collapseStartOffset = topOffset + bannerHeight + bottomHeight;
            this.collapseEndOffset = topOffset + bannerHeight + cartoonHeight;

            // Only the heights are written into the existing layout params, so widths from the
            // layout are kept.
            ViewGroup.LayoutParams bannerParams = this.banner.getLayoutParams();
            bannerParams.height = bannerHeight;
            this.banner.setLayoutParams(bannerParams);

            ViewGroup.LayoutParams bottomParams = this.bottomImage.getLayoutParams();
            bottomParams.height = bottomHeight;
            this.bottomImage.setLayoutParams(bottomParams);

            ViewGroup.LayoutParams cartoonParams = this.cartoonImage.getLayoutParams();
            cartoonParams.height = cartoonHeight;
            this.cartoonImage.setLayoutParams(cartoonParams);

            // While auto-play runs, pages advance every 3000 ms. The indicator is initialised
            // after the banner height is set. The adapter is attached last, once its click
            // listener and image options are in place.
            this.banner.setAutoLoop(true);
            this.banner.setDelayTime(3000L);
            this.banner.setBannerHeight(bannerHeight);
            this.banner.initIndicator();
            this.banner.setOnItemClickListener(this);
            this.banner.setIndicatorDrawables(R.drawable.home_banner_normal_dot, R.drawable.home_banner_selected_dot);
            this.banner.setIndicatorMargin(CommonUtils.dipToPx(this.getContext(), 8));
            this.banner.setIndicatorSpacing(CommonUtils.dipToPx(this.getContext(), 2));
            this.bannerAdapter = new CommonBannerAdapter(this.getContext());
            this.bannerAdapter.setOnItemClickListener(this);
            this.bannerAdapter.setImageOptions(ImageOptionsHelper.getDefaultOptions());
            this.banner.setAdapter(this.bannerAdapter);
        }
    }

    public final void bindData(HomeBannerDataItem data) {
        // data must be non-null, since it is dereferenced without a check.
        if (!PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 10257, new Class[]{HomeBannerDataItem.class}, Void.TYPE).isSupported) {
            this.data = data;
            this.items = data.getBannerItems();
            ImageLoader.getInstance().loadImage(this.getContext(), data.cartoonImageUrl, this.cartoonImage, ImageOptionsHelper.getDefaultOptions(), null);
            ImageLoader.getInstance().loadImage(this.getContext(), data.bottomImageUrl, this.bottomImage, ImageOptionsHelper.getDefaultOptions(), null);
            // The adapter receives the same list stored in items, and notifyDataChanged makes the
            // banner redraw from it.
            this.bannerAdapter.setData(this.items);
            this.banner.notifyDataChanged();
            // The countdown starts only for a collapsed header, so setExpanded(true) must come
            // before bindData to suppress it. Clearing autoPlayEnabled means a later
            // setAutoPlay(true) cannot restart the carousel until hideCountdown runs.
            if (!this.expanded && data.countdown > 0) {
                this.autoPlayEnabled = false;
                this.banner.stopAutoPlay();
                this.countdownSeconds = data.countdown;
                if (this.handler == null) {
                    this.handler = new Handler();
                }
                if (this.handler != null) {
                    // Drops any task posted by an earlier bind, so binding twice never runs two
                    // countdown tasks. After detach the handler is null and is recreated above.
                    this.handler.removeCallbacksAndMessages(null);
                    this.handler.post(this.resumeTask);
                }

                // The close view is shown only on this countdown path. setExpanded(true) and
                // hideCountdown hide it again.
                ViewUtils.show(this.closeView);
            }
        }
    }

    public final void setExpanded(boolean expanded) {
        if (!PatchProxy.proxy(new Object[]{expanded ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 10258, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            // Both branches set the alpha outright. Expanded shows the bottom image fully opaque
            // and hides the cartoon and close view. Collapsed makes the bottom image transparent
            // and shows the cartoon, so fades start from zero. The close view is left as it is
            // when collapsing.
            this.expanded = expanded;
            if (expanded) {
                // The nested guards let a patch replace each branch on its own.
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10260, new Class[0], Void.TYPE).isSupported) {
                    this.bottomImage.setAlpha(1.0F);
                    ViewUtils.hide(this.cartoonImage);
                    ViewUtils.hide(this.closeView);
                }

            } else {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10259, new Class[0], Void.TYPE).isSupported) {
                    this.bottomImage.setAlpha(0.0F);
                    ViewUtils.show(this.cartoonImage);
                }

            }
        }
    }

    private void reportClick(String link, String title) {
        if (!PatchProxy.proxy(new Object[]{link, title}, this, changeQuickRedirect, false, 10261, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            // Navigates to link, passing title as both the page name and the module name; this
            // method does nothing else.
            UrlDispatcher.getInstance().build(this.getContext(), link).setPageName(title).setModuleName(title).navigate();
        }
    }

    public final void hideCountdown() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10262, new Class[0], Void.TYPE).isSupported) {
            // Allows auto-play again but does not start the banner; a later setAutoPlay(true) or
            // startAutoPlay does that. All pending handler work, including resumeTask, is dropped.
            this.autoPlayEnabled = true;
            if (this.handler != null) {
                this.handler.removeCallbacksAndMessages(null);
            }

            ViewUtils.hide(this.closeView);
        }
    }

    public final void fadeInBottom(int offset) {
        if (!PatchProxy.proxy(new Object[]{offset}, this, changeQuickRedirect, false, 10263, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // Skipped while expanded, since setExpanded has already fixed the alpha.
            if (!this.expanded && this.bottomImage != null) {
                // Alpha = min(offset, fadeRange) / fadeRange. With fadeRange 246, an offset of 123
                // gives 0.5 and an offset of 300 clamps to 1.0. Only the upper end is clamped.
                float alpha = (float) Math.min(offset, this.fadeRange) * 1.0F / (float) this.fadeRange;
                this.bottomImage.setAlpha(alpha);
            }

        }
    }

    public final void fadeOutBottom(int offset) {
        if (!PatchProxy.proxy(new Object[]{offset}, this, changeQuickRedirect, false, 10264, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            if (!this.expanded && this.bottomImage != null) {
                // Alpha falls linearly from 1 at collapseStartOffset to 0 at collapseEndOffset,
                // because the two differ by fadeRange. Example: (971 - 848) / 246 = 0.5. Offsets
                // outside that span give values outside 0 to 1, and they are not clamped here.
                float alpha = (float) (this.collapseEndOffset - offset) * 1.0F / (float) this.fadeRange;
                this.bottomImage.setAlpha(alpha);
            }

        }
    }

    public final void setAutoPlay(boolean play) {
        if (!PatchProxy.proxy(new Object[]{play ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 10265, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            // Starting is gated by autoPlayEnabled, but stopping is not. A pending countdown
            // blocks play, yet any caller can still pause.
            if (play) {
                if (this.autoPlayEnabled) {
                    this.startAutoPlay();
                }
            } else if (this.banner != null) {
                this.banner.stopAutoPlay();
            }

        }
    }

    public final void startAutoPlay() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10266, new Class[0], Void.TYPE).isSupported) {
            // With zero or one item the banner stays still; only two or more items start the loop.
            if (ListUtils.size(this.items) > 1) {
                if (this.banner != null) {
                    this.banner.startAutoPlay();
                }

            }
        }
    }

    @Override
    public final void onBannerItemClick(int position) {
        if (!PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 10267, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // Positions are checked against items. The listener receives only HomeBannerLinkItem
            // entries, always with the flag true, and other item types are ignored.
            if (position >= 0 && position < ListUtils.size(this.items)) {
                HomeBannerItem item = this.items.get(position);
                if (item instanceof HomeBannerLinkItem && this.listener != null) {
                    HomeBannerLinkItem linkItem = (HomeBannerLinkItem) item;
                    this.listener.onBannerItemClick(linkItem, true);
                }

            }
        }
    }

    @Override
    public final void onAdapterItemClick(int position) {
        if (!PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 10268, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // Unlike onBannerItemClick, this checks the position against the adapter's own data
            // and navigates directly instead of notifying the listener.
            if (this.bannerAdapter != null && position >= 0 && position < this.bannerAdapter.getDataSize()) {
                IBannerItem iBannerItem = this.bannerAdapter.getItem(position);
                if (iBannerItem instanceof HomeBannerLinkItem) {
                    HomeBannerLinkItem item = (HomeBannerLinkItem) iBannerItem;
                    this.reportClick(item.linkUrl, item.getTitle());
                }

            }
        }
    }

    @Override
    public void onClick(View view) {
        // The tracking calls bracket the handler. onClickEventExit sits outside the patch guard,
        // so each enter is matched by an exit even when a patch handles the click.
        com.bytedance.applog.tracker.Tracker.onClick(view);
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10269, new Class[]{View.class}, Void.TYPE).isSupported) {
            if (view == this.closeView) {
                if (this.listener != null) {
                    this.listener.onSuperBannerClose();
                }
            } else if (view == this.cartoonImage) {
                if (this.data != null) {
                    // The tracking name is the data's track name plus a suffix per image:
                    // -animationView for the cartoon and -banner for the bottom image. Image
                    // clicks before bindData do nothing because data is still null.
                    this.reportClick(this.data.cartoonLinkUrl, this.data.getTrackName() + "-animationView");
                }
            } else if (view == this.bottomImage && this.data != null) {
                this.reportClick(this.data.bottomLinkUrl, this.data.getTrackName() + "-banner");
            }

        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onDetachedFromWindow() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10270, new Class[0], Void.TYPE).isSupported) {
            super.onDetachedFromWindow();
            if (this.handler != null) {
                this.handler.removeCallbacksAndMessages(null);
                // The handler is recreated by the next bindData that starts a countdown.
                this.handler = null;
            }

            if (this.banner != null) {
                // Stops the carousel when the view leaves the window.
                this.banner.stopAutoPlay();
            }

        }
    }

    public final void setListener(HomeEventListener listener) {
        this.listener = listener;
    }

    /**
     * Returns collapseStartOffset for true and collapseEndOffset for false. Both are fixed in
     * setupBanner during construction.
     */
    public final int getCollapseOffset(boolean start) {
        return start ? this.collapseStartOffset : this.collapseEndOffset;
    }

    public final int getCollapseStartOffset() {
        return this.collapseStartOffset;
    }

    public final int getCollapseEndOffset() {
        return this.collapseEndOffset;
    }

    /**
     * Returns expandStartOffset for true and expandEndOffset for false; their difference equals
     * fadeRange.
     */
    public final int getExpandOffset(boolean start) {
        return start ? this.expandStartOffset : this.expandEndOffset;
    }

    public final int getExpandStartOffset() {
        return this.expandStartOffset;
    }

    public final int getFadeRange() {
        return this.fadeRange;
    }

    public final boolean isAutoPlayEnabled() {
        return this.autoPlayEnabled;
    }

    public final HomeBannerDataItem getData() {
        return this.data;
    }
}
