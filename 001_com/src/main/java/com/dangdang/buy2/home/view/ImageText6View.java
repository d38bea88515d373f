/*
 * Shows one home-page card with an optional background image under either a large image or a small
 * image with titles and an optional outlined icon label. initView inflates the layout and sizes
 * the small image once. bindView sets the background first, independent of the display mode, then
 * fills the mode's views. reset clears everything, including the background. onClick reports the
 * tap with floor info given through setExtraInfo and then routes to the card link.
 */
package com.dangdang.buy2.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.floor.StyledCard;
import com.dangdang.buy2.home.utils.CardStyle;
import com.dangdang.buy2.home.utils.OperationClickTracker;
import com.dangdang.buy2.home.helper.BitmapHelper;
import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class ImageText6View extends ImageTextLayout implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private View container;
    private ImageView bgImage;
    private ImageView bigImage;
    private ImageView smallImage;
    private TextView titleView;
    private TextView subtitleView;
    private TextView iconView;

    private StyledCard data;
    private BaseFloor extraInfo;
    /**
     * Background load options: ARGB_8888 decoding, with a transparent drawable as both placeholder
     * and fallback. The background area therefore shows nothing visible while loading.
     */
    private RequestBuilder imageOptions = new RequestBuilder().setFormatConfig(RequestBuilder.BitmapConfig.ARGB_8888).setFallback(R.drawable.transparent)
            .setPlaceholderRes(R.drawable.transparent);

    public ImageText6View(Context context) {
        super(context);
        initView();
    }

    public ImageText6View(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ImageText6View(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Inflates home_image_text_6_view, caches its child views, including the background image, and
     * then sizes smallImage.
     */
    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14513, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        inflate(getContext(), R.layout.home_image_text_6_view, this);
        bigImage = (ImageView) findViewById(R.id.big_iv);
        smallImage = (ImageView) findViewById(R.id.small_iv);
        titleView = (TextView) findViewById(R.id.title_tv);
        subtitleView = (TextView) findViewById(R.id.subtitle_tv);
        iconView = (TextView) findViewById(R.id.icon_tv);
        bgImage = (ImageView) findViewById(R.id.bg_img_iv);
        container = findViewById(R.id.container);
        container.setOnClickListener(this);

        adjustSmallImageWidth();
    }

    @Override
    public final void bindView(StyledCard item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 14514, new Class[]{StyledCard.class}, Void.TYPE).isSupported) {
            return;
        }
        // The background step runs for both display modes.
        data = item;

        String bgUrl = data.backgroundImg;
        // 设置背景
        if (!PatchProxy.proxy(new Object[]{bgUrl}, this, changeQuickRedirect, false, 14517, new Class[]{String.class}, Void.TYPE).isSupported) {
            // An empty URL clears the drawable so the previous card's background does not stay on
            // a recycled view.
            if (StringUtils.isEmpty(bgUrl)) {
                bgImage.setImageDrawable(null);
            } else {
                ImageLoader.getInstance().loadWithOptionsAndListener(getContext(), bgUrl, bgImage, imageOptions, null);
            }
        }


        // In image-only mode the card image goes to bigImage with an ARGB option. Otherwise the
        // small image and titles are filled and bigImage is hidden.
        if (item.isOnlyImg) {
            ImageLoader.getInstance().loadWithOptionsAndListener(getContext(), data.imgUrl, bigImage, BitmapHelper.createArgbBitmap(), null);
            bigImage.setVisibility(VISIBLE);
        } else {
            ImageLoader.getInstance().load(getContext(), data.imgUrl, smallImage);
            titleView.setText(data.mainTitle);
            subtitleView.setText(data.subTitle);
            subtitleView.setTextColor(data.getSubTitleColor(getContext()));
            bigImage.setVisibility(GONE);


            // The icon label shows only for text cards with a non-empty icon. The return skips the
            // hide below.
            if (!StringUtils.isEmpty(data.icon)) {
                int color = data.getIconFrontColor();
                iconView.setTextColor(color);
                iconView.setText(data.icon);
                // Rounded outline whose stroke uses the same colour as the icon text.
                iconView.setBackgroundDrawable(ShapeBuilder.create()
                        .setCornerRadius((float) getResources().getDimensionPixelOffset(R.dimen.dd_dimen_20px))
                        .setStroke(getResources().getDimensionPixelOffset(R.dimen.dd_dimen_2px), color).build());
                iconView.setVisibility(VISIBLE);
                return;
            }
        }

        // Hides the label for image-only cards and for cards without icon text.
        iconView.setVisibility(GONE);
    }

    /**
     * Clears the background as well as both images, the texts and the stored card, and hides the
     * icon. A tap before the next bind then does nothing.
     */
    @Override
    public final void reset() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14515, new Class[0], Void.TYPE).isSupported) {
            return;

        }
        bgImage.setImageDrawable(null);
        bigImage.setImageDrawable(null);
        smallImage.setImageDrawable(null);
        iconView.setVisibility(GONE);
        titleView.setText("");
        subtitleView.setText("");
        data = null;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14516, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The click is reported before routing, only when setExtraInfo has supplied floor info.
        // The position is sent one-based, so position 2 becomes "3".
        if (v == container) {
            if (data != null) {
                if (extraInfo != null) {
                    OperationClickTracker.trackOperationClick(getContext(), extraInfo.getTitle(), extraInfo.getSubTitle(), data.linkUrl, "7", data.mainTitle, "" + (data.getPosition() + 1));
                }
                UrlDispatcher.getInstance().route(getContext(), data.linkUrl).setTrackKey(data.getKey()).setFromKey(data.getKey()).start();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The base width is 119/351 of the card width minus 44dp, scaled by 95/75. For example, a
     * 702px card with 44dp equal to 88px gives 702*119/351 = 238, then 238 - 88 = 150, then
     * 150*95/75 = 190px.
     */
    private void adjustSmallImageWidth() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14518, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        int width = CardStyle.getCardWidth(getContext()) * 119 / 351 - StringUtils.dpToPx(getContext(), 44);
        ViewGroup.LayoutParams params = smallImage.getLayoutParams();
        params.width = width * 95 / 75;
        smallImage.setLayoutParams(params);
    }

    /**
     * onClick in this class reads this field, not the base class info set by setInfo, so callers
     * must set this one for the click to be reported.
     */
    public final void setExtraInfo(BaseFloor info) {
        this.extraInfo = info;
    }
}
