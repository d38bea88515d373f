/*
 * Shows one promotion tile: a product image, a length-limited title and a background that is
 * either a gradient or a loaded image, with corner radii chosen by display mode. Each constructor
 * inflates the layout, finds the three views, takes the page id source from the context and posts
 * a PromotionShakeRunnable for this view. setDisplayMode should come before bindItem, because
 * bindItem reads displayMode to pick the title limit and the radii. bindItem logs an exposure
 * event and installs a click listener that carries the same tracking key.
 */
package com.dangdang.buy2.home.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.PageIdProvider;
import com.dangdang.buy2.home.floor.TitleBannerItem;
import com.dangdang.buy2.widget.CustomRoundAngleImageView;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.buy2.widget.gradient.GradientFrameLayout;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.util.ColorParser;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.StringUtils;

public class HomePromotionOneItemView extends GradientFrameLayout {
    ImageView productImage;
    private TextView titleView;
    private CustomRoundAngleImageView backgroundImage;

    int displayMode;
    private TitleBannerItem itemData;
    private PageIdProvider pageProvider;

    private Context context;

    /**
     * Squares the product image to the width left after the given side margins (in dp).
     */
    void resizeProductImage(float leftMarginDp, float rightMarginDp) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) productImage.getLayoutParams();
        layoutParams.leftMargin = DensityUtils.dp2px(leftMarginDp);
        layoutParams.rightMargin = DensityUtils.dp2px(rightMarginDp);
        // Relies on getWidth, so the size is meaningful only once the view has been laid out; both
        // margins are converted from dp and subtracted in pixels.
        layoutParams.height = layoutParams.width = getWidth() - DensityUtils.dp2px(leftMarginDp + rightMarginDp);
        productImage.setLayoutParams(layoutParams);
    }

    public HomePromotionOneItemView(Context context) {
        super(context);
        this.context = context;
        getGradientDrawable();
    }

    public HomePromotionOneItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        getGradientDrawable();

    }

    public HomePromotionOneItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        getGradientDrawable();
    }


    private void getGradientDrawable() {
        // The page id used for logging comes from the context only when the context implements
        // PageIdProvider.
        if (context instanceof PageIdProvider) {
            pageProvider = (PageIdProvider) context;
        }
        inflate(getContext(), R.layout.home_promotion_one_item_layout, this);
        productImage = (ImageView) findViewById(R.id.iv_product);
        titleView = (TextView) findViewById(R.id.tv_title);
        backgroundImage = (CustomRoundAngleImageView) findViewById(R.id.iv_bg);
        // Posting queues the runnable on the UI thread instead of running it during construction.
        post(new PromotionShakeRunnable(this));
    }

    public final void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;

    }

    public final void bindItem(final TitleBannerItem item) {
        if (item == null) return;
        this.itemData = item;
        // The tracking key is the item key, extended with "#" and crowdInfo when crowdInfo is
        // non-empty; the same key is logged here and passed to the click listener.
        String trackSku = item.getKey();
        if (!StringUtils.isEmpty(item.crowdInfo)) {
            trackSku = trackSku + "#" + item.crowdInfo;
        }

        AppLogger.logEvent(getContext(), pageProvider.getPageID(), 6403, trackSku);
        ImageLoader.getInstance().load(getContext(), item.imgUrl, productImage);

        // The length filter is set before setText so that the title is cut to the limit, e.g. 5
        // characters in display modes 0 and 4.
        dynamicTitleLength();
        titleView.setText(item.titleContent);
        titleView.setTextColor(ColorParser.parseColor(item.titleContentColor, Color.BLACK));

        // A background image is loaded only for titleBg 2 with a non-empty URL; titleBg 1 gets a
        // gradient in dynamicRadius instead.
        if (item.titleBg == 2 && !com.dangdang.utils.StringUtils.isEmpty(item.bgImgUrl)) {
            ImageLoader.getInstance().load(getContext(), item.bgImgUrl, backgroundImage);
        }

        dynamicRadius(item.titleBg);
        setOnClickListener(new PromotionItemClickListener(this, item, trackSku));
    }

    private void dynamicTitleLength() {
        // Titles allow 4 characters, except in display modes 0 and 4, which allow 5.
        int limit = 4;
        int displayMode = this.displayMode;
        switch (displayMode) {
            case 0:
            case 4:
                limit = 5;
                break;
        }

        if (titleView != null) {
            InputFilter[] filters = {new InputFilter.LengthFilter(limit)};
            titleView.setFilters(filters);
        }
    }

    private void dynamicRadius(final int titleBg) {
        // Radii in dp by display mode: 0 and 4 give big 8 and small 8, 1 gives big 8 and small 0,
        // 3 gives big 0 and small 8, and any other mode gives 0 for both.
        int radiusBig = 8;
        int radiusSmall;
        final int displayMode = this.displayMode;
        switch (displayMode) {
            case 0:
            case 4:
                radiusSmall = 8;
                break;
            case 1:
                radiusSmall = 0;
                break;
            case 3:
                radiusSmall = 8;
                radiusBig = 0;
                break;
            default:
                radiusSmall = 0;
                radiusBig = 0;
                break;
        }

        if (titleBg == 1) {
            // The gradient runs top to bottom from bgStart to bgEnd, with -1 passed as the color
            // fallback, and takes the radii as big then small; e.g. mode 1 gives (0, 0, 8dp, 0).
            ShapeBuilder.create()
                    .gradient(GradientDrawable.Orientation.TOP_BOTTOM, ColorParser.parseColor(itemData.bgStart, -1), ColorParser.parseColor(itemData.bgEnd, -1))
                    .cornerRadii(0, 0, DensityUtils.dp2px(radiusBig), DensityUtils.dp2px(radiusSmall))
                    .into(backgroundImage);
        } else {
            // Passes the last two radii as small then big, the reverse of the gradient branch;
            // e.g. mode 1 gives (0, 0, 0, 8dp) here.
            backgroundImage.setCornerRadii(0, 0, DensityUtils.dp2px(radiusSmall), DensityUtils.dp2px(radiusBig));
        }
    }
}
