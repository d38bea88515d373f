/*
 * Shows one home-page card as either a large image or a small image with titles, plus an optional
 * outlined icon label. It also sizes the small image from the card width. initView inflates the
 * layout and fixes that width once. bindView fills the views, reset clears them, and onClick
 * reports the tap using the floor info held by ImageTextLayout before routing to the card link.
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
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class ImageText5View extends ImageTextLayout implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private View container;
    private ImageView bigImage;
    private ImageView smallImage;
    private TextView titleView;
    private TextView subtitleView;
    private TextView iconView;

    private StyledCard data;

    public ImageText5View(Context context) {
        super(context);
        initView();
    }

    public ImageText5View(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ImageText5View(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Inflates home_image_text_5_view and caches its child views. It then sizes smallImage once,
     * so the width does not change on later binds.
     */
    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14508, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        inflate(getContext(), R.layout.home_image_text_5_view, this);
        bigImage = (ImageView) findViewById(R.id.big_iv);
        smallImage = (ImageView) findViewById(R.id.small_iv);
        titleView = (TextView) findViewById(R.id.title_tv);
        subtitleView = (TextView) findViewById(R.id.subtitle_tv);
        iconView = (TextView) findViewById(R.id.icon_tv);
        container = findViewById(R.id.container);
        container.setOnClickListener(this);

        // Must come after the lookups, because it reads smallImage's layout params.
        adjustImageWidth();
    }

    /**
     * Keeps the card for onClick and picks image-only or text mode from isOnlyImg, as in the other
     * image-text views. The icon label is shown only in text mode when the icon text is non-empty.
     * That path returns early to skip the hide at the end.
     */
    @Override
    public final void bindView(StyledCard item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 14509, new Class[]{StyledCard.class}, Void.TYPE).isSupported) {
            return;
        }
        data = item;
        if (item.isOnlyImg) {
            ImageLoader.getInstance().loadWithOptionsAndListener(getContext(), data.imgUrl, bigImage, BitmapHelper.createArgbBitmap(), null);
            bigImage.setVisibility(VISIBLE);
        } else {
            ImageLoader.getInstance().load(getContext(), data.imgUrl, smallImage);
            titleView.setText(data.mainTitle);
            subtitleView.setText(data.subTitle);
            subtitleView.setTextColor(data.getSubTitleColor(getContext()));
            bigImage.setVisibility(GONE);


            if (!StringUtils.isEmpty(data.icon)) {
                // One colour drives both the icon text and its border, so the two always match.
                int color = data.getIconFrontColor();
                iconView.setTextColor(color);
                iconView.setText(data.icon);
                // Builds a rounded outline with the 20px dimen as corner radius and a 2px-dimen
                // stroke in the icon colour. No fill colour is set here.
                iconView.setBackgroundDrawable(ShapeBuilder.create()
                        .setCornerRadius((float) getResources().getDimensionPixelOffset(R.dimen.dd_dimen_20px))
                        .setStroke(getResources().getDimensionPixelOffset(R.dimen.dd_dimen_2px), color).build());
                iconView.setVisibility(VISIBLE);
                return;
            }
        }

        // Reached by image-only cards and by text cards with an empty icon, so a recycled view
        // never keeps an old label.
        iconView.setVisibility(GONE);
    }

    /**
     * Besides clearing images, text and the stored card, this hides the icon label. A later bind
     * shows it again only if the new card has an icon.
     */
    @Override
    public final void reset() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14510, new Class[0], Void.TYPE).isSupported) {
            return;

        }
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
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14511, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Taps act only on the container while a card is bound. The click is reported before
        // routing and only if setInfo supplied floor info. This variant sends the image URL in the
        // slot where ImageText2View and ImageText6View send the main title.
        if (v == container) {
            if (data != null) {
                if (getInfo() != null) {
                    OperationClickTracker.trackOperationClick(getContext(),
                            getInfo().getTitle(), getInfo().getSubTitle(), data.linkUrl, "1",
                            data.imgUrl, "" + (data.getPosition() + 1));
                }
                UrlDispatcher.getInstance().route(getContext(), data.linkUrl).setTrackKey(data.getKey()).setFromKey(data.getKey()).start();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Sets smallImage's width to 340/750 of the card width minus 55dp. For example, a 750px card
     * with 55dp equal to 110px gives 750*340/750 - 110 = 230px. Multiplying before dividing keeps
     * the integer result from truncating early.
     */
    private void adjustImageWidth() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14512, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        int width = CardStyle.getCardWidth(getContext()) * 340 / 750 - StringUtils.dpToPx(getContext(), 55);
        ViewGroup.LayoutParams params = smallImage.getLayoutParams();
        params.width = width;
        smallImage.setLayoutParams(params);
    }
}
