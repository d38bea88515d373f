/*
 * Shows one home-page card from a StyledCard, either as a single large image or as a small image
 * with a title and subtitle, and opens the card's link when tapped. Every constructor inflates the
 * layout and wires the click listener through initView. bindView keeps the card in data and fills
 * the views, and reset clears them so the view can be bound again. onClick routes using whatever
 * card is currently stored. Each method first asks PatchProxy whether a patch handles the call,
 * and if so it returns without running the rest of its body.
 */
package com.dangdang.buy2.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.floor.StyledCard;
import com.dangdang.buy2.home.utils.OperationClickTracker;
import com.dangdang.buy2.home.helper.BitmapHelper;
import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class ImageText2View extends ImageTextLayout implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private View container;
    private ImageView bigImage;
    private ImageView smallImage;
    private TextView titleView;
    private TextView subtitleView;

    private StyledCard data;
    private BaseFloor extraInfo;

    public ImageText2View(Context context) {
        super(context);
        initView();
    }

    public ImageText2View(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ImageText2View(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Inflates home_image_text_2_view into this layout and caches its child views. bindView and
     * reset use these fields without null checks, so this must have run first. Only the container
     * view gets the click listener, which is why onClick compares against it.
     */
    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14504, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        inflate(getContext(), R.layout.home_image_text_2_view, this);
        bigImage = (ImageView) findViewById(R.id.big_iv);
        smallImage = (ImageView) findViewById(R.id.small_iv);
        titleView = (TextView) findViewById(R.id.title_tv);
        subtitleView = (TextView) findViewById(R.id.subtitle_tv);
        container = findViewById(R.id.container);
        container.setOnClickListener(this);
    }

    /**
     * Stores the card for onClick, then chooses a mode from isOnlyImg. In image-only mode the
     * image loads into bigImage with a BitmapHelper ARGB option, and bigImage is made visible.
     * Otherwise the image goes to smallImage, the titles and subtitle colour are set, and bigImage
     * is hidden so the text layout shows. item must be non-null because isOnlyImg is read from it
     * directly.
     */
    @Override
    public final void bindView(StyledCard item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 14505, new Class[]{StyledCard.class}, Void.TYPE).isSupported) {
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
        }

    }

    /**
     * Clears both images, both texts and the stored card so a recycled view shows nothing stale. A
     * tap before the next bind does nothing because onClick checks data for null. bigImage
     * visibility is left alone, and the next bindView sets it again.
     */
    @Override
    public final void reset() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14506, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        bigImage.setImageDrawable(null);
        smallImage.setImageDrawable(null);
        titleView.setText("");
        subtitleView.setText("");
        data = null;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The enter and exit calls bracket every path, including the early patch return, so each
        // enter has a matching exit and the click is always reported.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14507, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // A tap acts only while a card is bound. After reset it reaches only the trailing tracking
        // calls.
        if (v == container && data != null) {
            // Uses the card key as both the track key and the from key for the navigation.
            UrlDispatcher.getInstance().route(getContext(), data.linkUrl).setTrackKey(data.getKey()).setFromKey(data.getKey()).start();
            if (extraInfo != null) {
                // The position is sent one-based, so a card at position 0 is reported as "1".
                OperationClickTracker.trackOperationClick(getContext(),
                        extraInfo.getTitle(), extraInfo.getSubTitle(), data.linkUrl, "7",
                        data.mainTitle, "" + (data.getPosition() + 1));
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
