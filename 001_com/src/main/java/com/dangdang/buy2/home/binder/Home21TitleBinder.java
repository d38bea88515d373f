/*
 * Drives the home screen's top title bar: bindData takes a PitHomeModel and fills the message
 * icon, background, badge colors, the left image card or text-link flipper, and the function
 * icons, then scroll callbacks feed onOffsetChanged, which resizes the bar, slides and narrows the
 * search box and fades the ads and background. When the model has no function icons the bar enters
 * pinned mode, held in the pinned flag, where scrolling only fades the white background.
 * hasBgColor, set when the config supplies a solid color, stops the scroll fades from painting
 * over that color. Lifecycle callbacks stop and restart the flipper and, on resume, fire the
 * message and search-word requests, while taps route through onClick to app URLs with tracking
 * strings built from the cached province and floor id. Most methods first ask PatchProxy whether a
 * replacement is registered on redirectPatch and, if so, return without running their own body.
 */
package com.dangdang.buy2.home.binder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.helper.StatusBarHelper;
import com.dangdang.buy2.home.pit.FloorHeader;
import com.dangdang.buy2.home.pit.PitButton;
import com.dangdang.buy2.home.pit.PitHomeModel;
import com.dangdang.buy2.home.floor.TitleLink;
import com.dangdang.buy2.legend.helper.SearchFlipperHelper;
import com.dangdang.buy2.mastersearch.request.SearchWordRequest;
import com.dangdang.buy2.widget.gradient.GradientFrameLayout;
import com.dangdang.buy2.widget.gradient.GradientTextView;
import com.dangdang.buy2.widget.gradient.GradientView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.util.ColorParser;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.helper.ProvinceStore;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.dangdang.request.MessageCheckRequest;
import com.dangdang.business.util.StatusBarUtils2;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * Serves as the one click listener for the search bar, scan entry, message icon and three function
 * icons, and as a lifecycle observer for the flipper and the resume requests.
 */
@NBSInstrumented
public class Home21TitleBinder implements View.OnClickListener, LifecycleObserver {

    /**
     * Passed into most PatchProxy.proxy checks below, together with a fixed per-method number and
     * the argument types.
     */
    public static ChangeQuickRedirect redirectPatch;

    Context context;
    PitHomeModel pitModel;
    private final View titleView;
    private final int paddingTop;
    private final int expandedHeight;
    private final int barHeightDiff;
    private final int scrollDistance;
    /**
     * True after a bind whose model has no function icons; from then on onOffsetChanged only fades
     * the background and leaves the offset-0 layout from bindFuncIcon in place.
     */
    private boolean pinned = false;
    /**
     * Province text from getAddress, looked up again while it is still empty.
     */
    private String addressCache;

    final int iconHeight, screenWidth;
    private final int itemMargin;
    final ImageView backgroundImage, msgIcon;
    final ViewFlipper adFlipper, homeFlipper;
    final GradientFrameLayout searchBar;
    final GradientTextView msgNumText;
    final GradientView msgDotView;
    final View funcLayout;

    private final View scanView;
    private final ImageView funcIcon1, funcIcon2, funcIcon3;

    /**
     * Items from the last non-pinned bind; onClick reads them to pick each icon's link, and a null
     * item makes that icon's tap open nothing.
     */
    private PitButton msgItem, leftAdItem, middleAdItem, rightAdItem;
    /**
     * Shared load options for the function icons with transparent placeholder, error and fallback
     * images, so a failed load leaves the slot blank.
     */
    private final RequestBuilder imageOptions;

    public Home21TitleBinder(Context context, View titleView) {
        this.context = context;
        this.titleView = titleView;
        // The top inset is added to the expanded height, so the background covers the status bar
        // area, and is also the content's top margin, so the title content starts below it.
        int st = StatusBarHelper.getTopInset(context);

        screenWidth = CommonUtils.getScreenWidth(context);

        paddingTop = context.getResources().getDimensionPixelSize(R.dimen.home_list_padding_top);
        itemMargin = context.getResources().getDimensionPixelSize(R.dimen.home_item_card_margin);
        iconHeight = context.getResources().getDimensionPixelSize(R.dimen.home_top_icon_height);
        expandedHeight = context.getResources().getDimensionPixelSize(R.dimen.home_title_expaned_height) + st;
        scrollDistance = DensityUtils.dip2px(context, 20.0F);
        int titleBarHeight = context.getResources().getDimensionPixelSize(R.dimen.home_title_bar_height);
        int searchBarHeight = context.getResources().getDimensionPixelSize(R.dimen.home_search_bar_height);
        // Vertical span of the search bar's slide: the bar height plus half the gap to the title
        // bar, e.g. a 30px search bar in a 44px title bar gives 30 + 7 = 37px.
        barHeightDiff = searchBarHeight + (titleBarHeight - searchBarHeight) / 2;


        imageOptions = new RequestBuilder()
                .setFormatConfig(RequestBuilder.BitmapConfig.ARGB_8888)
                .setFormatOption(RequestBuilder.BitmapConfig.ARGB_8888)
                .setPlaceholderRes(R.drawable.transparent)
                .setError(R.drawable.transparent)
                .setFallback(R.drawable.transparent);

        backgroundImage = (ImageView) titleView.findViewById(R.id.title_background_iv);
        adFlipper = (ViewFlipper) titleView.findViewById(R.id.ad_view_flipper);
        homeFlipper = (ViewFlipper) titleView.findViewById(R.id.home_view_flipper);
        msgIcon = (ImageView) titleView.findViewById(R.id.home_msg_iv);
        searchBar = (GradientFrameLayout) titleView.findViewById(R.id.home_search_bar_layout);
        scanView = titleView.findViewById(R.id.home_scan_tv);
        msgNumText = (GradientTextView) titleView.findViewById(R.id.home_msg_num_tv);
        msgDotView = (GradientView) titleView.findViewById(R.id.home_msg_dot_view);

        funcIcon1 = (ImageView) titleView.findViewById(R.id.function_icon_iv1);
        funcIcon2 = (ImageView) titleView.findViewById(R.id.function_icon_iv2);
        funcIcon3 = (ImageView) titleView.findViewById(R.id.function_icon_iv3);

        funcLayout = titleView.findViewById(R.id.function_layout);

        searchBar.setOnClickListener(this);
        scanView.setOnClickListener(this);
        funcIcon1.setOnClickListener(this);
        funcIcon2.setOnClickListener(this);
        funcIcon3.setOnClickListener(this);
        msgIcon.setOnClickListener(this);

        View titleContent = titleView.findViewById(R.id.home_title_content);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) titleContent.getLayoutParams();
        layoutParams.topMargin = st;
        titleContent.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams bgImageLayoutParams = backgroundImage.getLayoutParams();
        // The background image keeps the full expanded height; updateTitleHeight later shifts it
        // instead of resizing it.
        bgImageLayoutParams.height = expandedHeight;
        backgroundImage.setLayoutParams(bgImageLayoutParams);
    }

    /**
     * Set when the config supplies a solid background color; while true the scroll handlers leave
     * the background alpha and the search bar tint alone so the color is kept.
     */
    boolean hasBgColor = false;

    /**
     * Order matters: the message icon, background and badge colors apply in both modes, then
     * bindFuncIcon decides pinned mode and returns early; only the non-pinned path refreshes the
     * three ad items and the function icons.
     */
    public final void bindData(PitHomeModel pitModel) {
        if (PatchProxy.proxy(new Object[]{pitModel}, this, redirectPatch, false, 13798, new Class[]{PitHomeModel.class},
                void.class).isSupported) {
            return;
        }
        this.pitModel = pitModel;
        bindMsgIcon(pitModel);
        bindTitleBg(pitModel);
        bindMsgDotStyle(pitModel);

        // 功能图标都没有，不参与吸顶
        boolean needPinned = bindFuncIcon(pitModel);
        if (needPinned) {
            return;
        }

        // Clears pinned left from an earlier empty bind and captures the ad items before
        // applyOffset, bindLeftAd and onClick read them.
        pinned = false;
        leftAdItem = pitModel.imageContent;
        middleAdItem = pitModel.firstButton;
        rightAdItem = pitModel.secondButton;

        // Starts expanded: an offset equal to paddingTop gives translation 0 and fraction 0, so
        // the ads are opaque and the white background is transparent.
        applyOffset(paddingTop);

        bindLeftAd(pitModel);
        loadAdImage(funcIcon2, middleAdItem);
        loadAdImage(funcIcon3, rightAdItem);
    }

    private void bindMsgIcon(PitHomeModel pitModel) {
        if (PatchProxy.proxy(new Object[]{pitModel}, this, redirectPatch, false, 13815, new Class[]{PitHomeModel.class},
                void.class).isSupported) {
            return;
        }
        // Without a message item the icon falls back to the bundled drawable at 22dp width, and a
        // tap opens the default message center route.
        if (pitModel == null || pitModel.pitMsg == null) {
            msgItem = null;
            // 默认消息图标
            setViewWidth(msgIcon, CommonUtils.dp2px(context, 22));
            msgIcon.setImageResource(R.drawable.home_message_ic);
            return;
        }

        msgItem = pitModel.pitMsg;
        // Options for this load use the default icon as placeholder, error and fallback, so a
        // missing or failing URL still shows an icon.
        RequestBuilder options = new RequestBuilder()
                .setFormatConfig(RequestBuilder.BitmapConfig.ARGB_8888)
                .setFallback(R.drawable.home_message_ic)
                .setPlaceholderRes(R.drawable.home_message_ic)
                .setError(R.drawable.home_message_ic);

        ImageLoader.getInstance().loadWithOptionsAndListener(context, msgItem.imgUrl, msgIcon, options, new TitleImageFitCallback(this));
    }

    private void bindTitleBg(PitHomeModel pitModel) {
        if (PatchProxy.proxy(new Object[]{pitModel}, this, redirectPatch, false, 13801, new Class[]{PitHomeModel.class},
                void.class).isSupported) {
            return;
        }
        if (pitModel == null || pitModel.config == null) {
            return;
        }
        // bgStyle 1 paints the parsed solid color, with white passed as the fallback color; 2
        // loads an image through TitleBitmapCallback or clears it when no URL is given; any other
        // value, or an empty color in style 1, leaves the background and hasBgColor as they were.
        int bgType = pitModel.config.bgStyle;
        if (bgType == 1) {
            if (!StringUtils.isEmpty(pitModel.config.bgColor)) {
                hasBgColor = true;
                this.backgroundImage.setImageDrawable(null);
                this.backgroundImage
                        .setBackgroundColor(ColorParser.parseColor(pitModel.config.bgColor, Color.WHITE));
            }
        } else if (bgType == 2) {
            if (!StringUtils.isEmpty(pitModel.config.backgroundImg)) {
                ImageLoader.getInstance().loadCallbackRaw(context, pitModel.config.backgroundImg, new TitleBitmapCallback(this));
            } else {
                hasBgColor = false;
                this.backgroundImage.setImageDrawable(null);
            }
        }
    }

    private void bindMsgDotStyle(PitHomeModel pitModel) {
        if (PatchProxy.proxy(new Object[]{pitModel}, this, redirectPatch, false, 13800, new Class[]{PitHomeModel.class},
                void.class).isSupported) {
            return;
        }

        // dark stays false without a config; otherwise FloorHeader's own PatchProxy hook can
        // supply it, else it is true unless topFontStyle is "1". The status bar call receives
        // !dark.
        boolean dark = false;
        if (pitModel != null && pitModel.config != null) {
            FloorHeader floorHeader = pitModel.config;
            PatchProxyResult result = PatchProxy.proxy(new Object[0], floorHeader, FloorHeader.patchRedirect, false,
                    14210, new Class[0], boolean.class);
            dark = result.isSupported ? ((Boolean) result.result).booleanValue() : !"1".equals(floorHeader.topFontStyle);
        }
        if (context instanceof Activity) {
            StatusBarUtils2.setStatusBarTransparent((Activity) context, !dark);
        }

        // A dark header gets a white dot and a white badge with accent-colored digits; a light
        // header gets accent fills with white digits.
        int color = dark ? Color.WHITE : Color.parseColor("#fd424d");
        msgDotView.setSolidColor(color);
        msgNumText.setSolidColor(color);
        msgNumText.setTextColor(dark ? Color.parseColor("#fd424d") : Color.WHITE);
    }

    private boolean bindFuncIcon(PitHomeModel pitModel) {

        // Returns true when pinned mode is entered, which makes bindData skip the ad binding.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pitModel}, this, redirectPatch, false, 13799,
                new Class[]{PitHomeModel.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        // 功能图标都没有，不参与吸顶
        if (pitModel == null || pitModel.isEmptyPit()) {
            pinned = true;
            ViewUtils.hide(funcIcon2);
            ViewUtils.hide(funcIcon3);

            applyOffset(0);
            titleView.post(new Home21TitleRunnable(this));
            return true;
        }
        return false;
    }

    private void bindLeftAd(PitHomeModel pitModel) {
        if (PatchProxy.proxy(new Object[]{pitModel}, this, redirectPatch, false, 13813, new Class[]{PitHomeModel.class},
                void.class).isSupported) {
            return;
        }
        if (pitModel == null) {
            ViewUtils.hide(funcIcon1);
            ViewUtils.hide(adFlipper);
            return;
        }

        // The left slot shows either the image card or the scrolling text links: a card hides the
        // flipper, and no card hides the card view.
        if (leftAdItem != null) {  // 顶部栏左侧展示卡
            loadAdImage(funcIcon1, leftAdItem);
            ViewUtils.hide(adFlipper);
        } else { // 文字链
            ViewUtils.hide(funcIcon1);
            List<TitleLink> links = pitModel.textItems;
            String textColor = pitModel.textColor;
            String bgImgUrl = pitModel.bgImgUrl;
            renderViewFlipper(links, textColor, bgImgUrl);
        }
    }

    private void renderViewFlipper(List<TitleLink> liks, String textColor, String bgImgUrl) {
        if (PatchProxy.proxy(new Object[]{liks, textColor, bgImgUrl}, this, redirectPatch, false, 13802,
                new Class[]{List.class, String.class, String.class},
                void.class).isSupported) {
            return;
        }
        // Clears views from any earlier bind so repeated binds do not stack duplicate links.
        if (adFlipper.getChildCount() > 0) {
            adFlipper.removeAllViews();
        }

        if (ListUtils.isEmpty(liks)) {
            ViewUtils.hide(adFlipper);
        } else {
            // A custom background image loads asynchronously through TitleBackgroundCallback;
            // without one the bundled ad background is set at once.
            if (!StringUtils.isEmpty(bgImgUrl)) {
                ImageLoader.getInstance().loadCallbackRaw(context, bgImgUrl, new TitleBackgroundCallback(this));
            } else {
                adFlipper.setBackgroundResource(R.drawable.home_top_ad_bg);
            }

            // One inflated TextView per link, in list order; textColor is parsed with a fixed
            // fallback color, and each click listener keeps its own link item.
            for (TitleLink item : liks) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.home_ad_content_view, null);
                tv.setTextColor(ColorParser.parseColor(textColor, Color.parseColor("#AF7839")));
                tv.setText(item.title);
                tv.setOnClickListener(new TitleAdClickListener(this, item));
                adFlipper.addView(tv);
            }
            // Flipping starts here even with one child, while resume restarts it only when there
            // are at least two.
            adFlipper.startFlipping();
            ViewUtils.show(adFlipper);
        }
    }

    /**
     * Scroll entry point: in pinned mode only the background fades, otherwise applyOffset
     * recomputes the whole layout.
     */
    public final void onOffsetChanged(int offset) {
        if (PatchProxy.proxy(new Object[]{offset}, this, redirectPatch, false, 13803, new Class[]{int.class},
                void.class).isSupported) {
            return;
        }
        if (pinned) {
            if (!PatchProxy.proxy(new Object[]{offset}, this, redirectPatch, false, 13805, new Class[]{int.class},
                    void.class).isSupported) {
                if (!hasBgColor) {
                    // The nested PatchProxy check guards this inline fade on its own. With
                    // barHeightDiff 37, offset -20 gives 20/37 ≈ 0.54 and a white alpha of 137; at
                    // -37 and below the fraction stays 1.
                    float fraction = Math.abs(Math.max(-barHeightDiff, offset)) * 1.0f / barHeightDiff;
                    setBackgroundAlpha(fraction);
                }
            }

            return;
        }

        applyOffset(offset);
    }

    private void applyOffset(int offset) {
        if (PatchProxy.proxy(new Object[]{offset}, this, redirectPatch, false, 13804, new Class[]{int.class},
                void.class).isSupported) {
            return;
        }
        // ty is how far the search bar rises: 0 when offset equals paddingTop, floored at
        // -barHeightDiff; e.g. paddingTop 100, barHeightDiff 37 and offset 80 give ty -20 and
        // fraction 0.54, so the ads show at alpha 0.46 and the background at 0.54.
        int ty = Math.max(-barHeightDiff, offset - paddingTop);
        searchBar.setTranslationY(ty);

        float fraction = Math.abs(ty) * 1.0f / barHeightDiff;
        updateSearchBarPosition(offset);
        updateTitleHeight(offset);
        updateAdAlpha(1 - fraction);
        updateBackgroundAlpha(fraction);
        updateSearchBarTint(fraction);
    }

    private void updateBackgroundAlpha(float fraction) {
        if (PatchProxy.proxy(new Object[]{fraction}, this, redirectPatch, false, 13806, new Class[]{float.class},
                void.class).isSupported) {
            return;
        }
        // Skipped while a solid color must be kept, and in pinned mode, where onOffsetChanged does
        // the fade itself.
        if (hasBgColor || pinned) {
            return;
        }
        setBackgroundAlpha(fraction);
    }

    private void setBackgroundAlpha(float fraction) {
        if (PatchProxy.proxy(new Object[]{fraction}, this, redirectPatch, false, 13807, new Class[]{float.class},
                void.class).isSupported) {
            return;
        }
        // Turns the fraction into the alpha of a white background, capped at 255; fraction 0.5
        // gives alpha 127.
        int alpha = Math.min(255, (int) (fraction * 255));
        int bg = Color.argb(alpha, 255, 255, 255);
        titleView.setBackgroundColor(bg);
    }

    private void updateSearchBarTint(float fraction) {
        if (PatchProxy.proxy(new Object[]{fraction}, this, redirectPatch, false, 13808, new Class[]{float.class},
                void.class).isSupported) {
            return;
        }
        if (hasBgColor) {
            return;
        }
        // Grays the search bar fill by up to 11 steps: fraction 0.5 gives x 5 and fill
        // (250,250,250), fraction 1 gives (244,244,244).
        int degress = 11;
        int x = Math.min((int) (fraction * degress), degress);
        int argb = Color.argb(255, 255 - x, 255 - x, 255 - x); // 不是从0开始
        searchBar.setSolidColor(argb);
    }

    /**
     * 更新搜索框宽度，动态结果往右滑
     */
    private void updateSearchBarPosition(int offset) {
        if (PatchProxy.proxy(new Object[]{offset}, this, redirectPatch, false, 13809, new Class[]{int.class},
                void.class).isSupported) {
            return;
        }
        // The fraction grows from 0 to 1 as offset falls from paddingTop to paddingTop -
        // scrollDistance, then holds at 1 below that. The right margin grows from itemMargin
        // toward screenWidth - funcLayout.getLeft(), e.g. screen 1080, funcLayout left 800 and
        // margin 30 give diff 250, and fraction 0.4 gives 130. getLeft reflects the last completed
        // layout.
        float fraction = Math.abs(Math.max(-scrollDistance, (offset - paddingTop))) * 1.0f / scrollDistance;
        int diff = screenWidth - funcLayout.getLeft() - itemMargin;
        int margin = itemMargin + (int) (fraction * diff);
        setRightMargin(searchBar, margin);
    }

    private void updateTitleHeight(int offset) {
        if (PatchProxy.proxy(new Object[]{offset}, this, redirectPatch, false, 13810, new Class[]{int.class},
                void.class).isSupported) {
            return;
        }
        // diff is offset - paddingTop floored at -paddingTop, so the bar shrinks from
        // expandedHeight down to expandedHeight - paddingTop; e.g. offset 40 with paddingTop 100
        // gives diff -60.
        int diff = Math.max(-paddingTop, offset - paddingTop);
        int newHeight = expandedHeight + diff;
        ViewGroup.LayoutParams titleLp = titleView.getLayoutParams();
        // Layout params are set only on a change, so repeated callbacks with the same offset
        // request no new layout.
        if (titleLp.height != newHeight) {
            titleLp.height = newHeight;
            titleView.setLayoutParams(titleLp);
        }
        // Shifting by the same diff keeps the image's bottom edge on the bar's new bottom edge: a
        // 300px bar with diff -60 becomes 240px and the image spans -60 to 240.
        backgroundImage.setTranslationY(diff); // 图片始终在顶部
    }

    private void updateAdAlpha(float offsetAlpha) {
        if (PatchProxy.proxy(new Object[]{offsetAlpha}, this, redirectPatch, false, 13811, new Class[]{float.class},
                void.class).isSupported) {
            return;
        }
        // Only visible ad views are faded; a hidden view keeps its old alpha until it is shown and
        // faded again.
        if (ViewUtils.isVisible(adFlipper)) {
            adFlipper.setAlpha(offsetAlpha);
        }
        if (ViewUtils.isVisible(funcIcon1)) {
            funcIcon1.setAlpha(offsetAlpha);
        }
    }

    public final void openSearch() {
        if (PatchProxy.proxy(new Object[0], this, redirectPatch, false, 13812, new Class[0],
                void.class).isSupported) {
            return;
        }
        // Extras come from the word shown in homeFlipper; when there is none the bundle is null
        // and no transition flag is added.
        Bundle bundle = SearchFlipperHelper.getDisplayedBundle(homeFlipper);
        if (bundle != null) {
            bundle.putBoolean("lottie_transition_animation", true);
        }
        UrlDispatcher.getInstance().resolveAction(context, "index_search://").setTrackParams("floor=下拉搜索").setExtras(bundle).start();
    }

    private void loadAdImage(ImageView iconView, PitButton item) {
        if (PatchProxy.proxy(new Object[]{iconView, item}, this, redirectPatch, false, 13814,
                new Class[]{ImageView.class, PitButton.class},
                void.class).isSupported) {
            return;
        }
        // A null item or empty image URL hides the slot; otherwise the slot is shown before the
        // asynchronous load starts.
        if (item == null || StringUtils.isEmpty(item.imgUrl)) {
            ViewUtils.hide(iconView);
            return;
        }
        ViewUtils.show(iconView);
        ImageLoader.getInstance().loadWithOptionsAndListener(context, item.imgUrl, iconView, imageOptions, new TitleImageScaleCallback(this, iconView));
    }

    void postSearchBarTask() {
        if (PatchProxy.proxy(new Object[0], this, redirectPatch, false, 13818, new Class[0],
                void.class).isSupported) {
            return;
        }
        // Posting defers SearchBarRunnable to a later turn of the search bar's message queue,
        // after this call returns.
        if (searchBar != null) {
            searchBar.post(new SearchBarRunnable(this));
        }
    }

    void setViewWidth(View view, int width) {
        if (PatchProxy.proxy(new Object[]{view, width}, this, redirectPatch, false, 13816, new Class[]{View.class,
                int.class}, void.class).isSupported) {
            return;
        }
        // Null views are ignored; the view must already have layout params.
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = width;
            view.setLayoutParams(layoutParams);
        }
    }

    final void setRightMargin(View view, int rightMargin) {
        if (PatchProxy.proxy(new Object[]{view, rightMargin}, this, redirectPatch, false, 13817,
                new Class[]{View.class, Integer.TYPE}, void.class).isSupported) {
            return;
        }

        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // The view's layout params must be FrameLayout.LayoutParams or the cast throws; the
            // margin is reapplied only on a change, since updateSearchBarPosition calls this on
            // every scroll.
            FrameLayout.LayoutParams miniStrageLayoutParams = (FrameLayout.LayoutParams) layoutParams;
            if (miniStrageLayoutParams.rightMargin != rightMargin) {
                miniStrageLayoutParams.rightMargin = rightMargin;
                view.setLayoutParams(miniStrageLayoutParams);
            }
        }
    }

    public final void setTitleAlpha(int dy) {
        if (PatchProxy.proxy(new Object[]{dy}, this, redirectPatch, false, 13819, new Class[]{int.class},
                void.class).isSupported) {
            return;
        }
        // dy is capped at paddingTop, so the title fades linearly and is fully transparent from
        // paddingTop pixels on; e.g. dy 50 with paddingTop 100 leaves alpha 0.5.
        float alpha = Math.min(dy, paddingTop) * 1.0f / paddingTop;
        titleView.setAlpha(1 - alpha);
    }

    private String getAddress() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirectPatch, false, 13820, new Class[0],
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Looked up on first use and kept; an empty result is looked up again on the next call.
        if (TextUtils.isEmpty(addressCache)) {
            addressCache = ProvinceStore.getProvinceOrDefault(context);
        }
        return addressCache;
    }

    final String getTrackingParams() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirectPatch, false, 13821, new Class[0],
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Without a config the string is empty, so a function icon tap tracks only its suffix,
        // e.g. "-pit1".
        if (pitModel == null || pitModel.config == null) {
            return "";
        }
        // Result has the form "address=<province>#floor=<floorId>", and onClick appends the pit
        // suffix.
        return "address=" + getAddress() + "#floor=" + pitModel.config.floorId;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void pause() {
        if (PatchProxy.proxy(new Object[0], this, redirectPatch, false, 13824, new Class[0],
                void.class).isSupported) {
            return;
        }
        // Stops the flipper while the screen is paused.
        if (adFlipper != null) {
            if (adFlipper.isFlipping()) {
                adFlipper.stopFlipping();
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resume() {
        if (PatchProxy.proxy(new Object[0], this, redirectPatch, false, 13825, new Class[0],
                void.class).isSupported) {
            return;
        }
        // Each resume fires two requests, each behind its own PatchProxy check: a
        // MessageCheckRequest without cache, loading view or toast, handled by TitleTextCallback,
        // and a "boxrotation" SearchWordRequest handled by SearchTipCallback.
        if (!PatchProxy.proxy(new Object[0], this, redirectPatch, false, 13822, new Class[0],
                void.class).isSupported) {
            MessageCheckRequest apiResponse = new MessageCheckRequest(context);
            apiResponse.setCacheEnable(false);
            apiResponse.setShowLoading(false);
            apiResponse.setShowToast(false);
            apiResponse.asyncJsonRequest(new TitleTextCallback(this, apiResponse));
        }
        if (!PatchProxy.proxy(new Object[0], this, redirectPatch, false, 13823, new Class[0], void.class).isSupported) {
            SearchWordRequest request = new SearchWordRequest(context, "boxrotation");
            request.setShowLoading(false);
            request.setShowToast(false);
            request.asyncJsonRequest(new SearchTipCallback(this, request));
        }
        // Restarts flipping only when there are at least two links to rotate.
        if (adFlipper != null && adFlipper.getChildCount() > 1) {
            if (!adFlipper.isFlipping()) {
                adFlipper.startFlipping();
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        // Releases the context reference when the lifecycle owner is destroyed.
        context = null;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Instrumentation enter and exit wrap the handler; the PatchProxy path also calls both
        // exit hooks before returning so tracking stays paired.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, redirectPatch, false, 13826, new Class[]{View.class},
                void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Views are matched by identity; each branch starts an app URL with floor and tracking
        // strings, most of which carry the cached province.
        if (v == searchBar) {
            Bundle bundle = SearchFlipperHelper.getDisplayedBundle(homeFlipper);

            AppLogger.logEvent(context, 2002, 4606, "", "2002", 0, "floor=搜索框" + "#address=" + getAddress());

            UrlDispatcher.getInstance().resolveAction(context, "index_search://")
                    .setFloor("floor=搜索框")
                    .setTrackParams("floor=搜索框" + "#address=" + getAddress())
                    .setExtras(bundle)
                    .start();
        } else if (v == scanView) {
            String trackingParams = "floor=扫一扫#address=" + getAddress();
            UrlDispatcher.getInstance().resolveAction(context, "barcodescan://")
                    .setFloor("floor=扫一扫")
                    .setTrackParams(trackingParams)
                    .start();
        } else if (v == msgIcon) {
            //消息中心快速入口
            String link = "msgcenter://";
            // A link from the message item replaces the default message center route only when it
            // is non-empty.
            if (msgItem != null && !StringUtils.isEmpty(msgItem.linkUrl)) {
                link = msgItem.linkUrl;
            }
            String trackingParams = "floor=消息中心按钮#address=" + getAddress();
            UrlDispatcher.getInstance().resolveAction(context, link)
                    .setFloor("floor=消息中心按钮")
                    .setTrackParams(trackingParams)
                    .start();
        } else if (v == funcIcon1) {
            // Each function icon opens its item's link, tracked with getTrackingParams plus its
            // pit index; a null item makes the tap open nothing, though the tracking hooks still
            // run.
            if (leftAdItem != null) {
                String trackingParams = getTrackingParams() + "-pit1";
                UrlDispatcher.getInstance().resolveAction(context, leftAdItem.linkUrl)
                        .setFloor(trackingParams)
                        .setTrackParams(trackingParams)
                        .start();
            }
        } else if (v == funcIcon2) {
            if (middleAdItem != null) {
                String trackingParams = getTrackingParams() + "-pit2";
                UrlDispatcher.getInstance().resolveAction(context, middleAdItem.linkUrl)
                        .setFloor(trackingParams)
                        .setTrackParams(trackingParams)
                        .start();
            }
        } else if (v == funcIcon3) {
            if (rightAdItem != null) {
                String trackingParams = getTrackingParams() + "-pit3";
                UrlDispatcher.getInstance().resolveAction(context, rightAdItem.linkUrl)
                        .setFloor(trackingParams)
                        .setTrackParams(trackingParams)
                        .start();
            }
        }

        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
