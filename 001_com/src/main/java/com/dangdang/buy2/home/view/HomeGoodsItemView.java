/*
 * Builds a vertical column of a square product image, a single-line label text, a fixed-height
 * label image and a single-line black title, in that order. bindData fills the column from a
 * PitProductItem and keeps the item. onClick later reads that kept item to open its link, so a
 * click does something only after a non-null bind.
 */
package com.dangdang.buy2.home.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.home.pit.BannerFloor;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.util.ColorParser;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.DensityUtils;

/**
 * One goods slot of the side-by-side carousel style: product image, title and a text or image
 * label. A click opens the slot's link.
 */
public class HomeGoodsItemView extends LinearLayout implements View.OnClickListener {
    /**
     * Left package-private. bindData does not load into it directly; it passes this whole view to
     * a GoodsImageLoadListener through loadCallbackOnly.
     */
    ImageView imageView;
    private TextView titleTv;
    private TextView labelTv;
    private ImageView labelIv;
    /**
     * The last bound item. It is null before any bind and after a null bind, and then a click does
     * nothing.
     */
    private BannerFloor.PitProductItem item;

    public HomeGoodsItemView(Context context) {
        this(context, null);
    }

    public HomeGoodsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 80dp in pixels, used for both sides of the image.
        int size = DensityUtils.dpToPx(context, 80);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(size, size));
        labelTv = new TextView(context);
        labelTv.setSingleLine();
        addView(labelTv);
        labelIv = new ImageView(context);
        addView(labelIv, new LayoutParams(LayoutParams.WRAP_CONTENT, DensityUtils.dpToPx(context, 14)));
        titleTv = new TextView(context);
        titleTv.setTextColor(Color.BLACK);
        titleTv.setSingleLine();
        addView(titleTv);
        setOnClickListener(this);
    }

    public final void bindData(BannerFloor.PitProductItem productItem) {
        // Stored before the null check, so binding null clears the click target while the views
        // keep what they last showed.
        item = productItem;
        if (productItem == null) {
            return;
        }
        ImageLoader.getInstance().loadCallbackOnly(getContext(), productItem.imgUrl, new GoodsImageLoadListener(this));
        titleTv.setText(productItem.titleContent);
        // A label image wins over the label text.
        if (!TextUtils.isEmpty(productItem.labelImgUrl)) {
            ViewUtils.hide(labelTv);
            ViewUtils.show(labelIv);
            ImageLoader.getInstance().load(getContext(), productItem.labelImgUrl, labelIv);
        } else if (!TextUtils.isEmpty(productItem.labelText)) {
            ViewUtils.hide(labelIv);
            ViewUtils.show(labelTv);
            labelTv.setText(productItem.labelText);
            // Color.RED is given to the parser as the default color.
            labelTv.setTextColor(ColorParser.parseColor(productItem.labelTextColor, Color.RED));
        } else {
            ViewUtils.hide(labelIv);
            ViewUtils.hide(labelTv);
        }
    }

    @Override
    public void onClick(View v) {
        if (item == null) {
            return;
        }
        String tag = item.getTrackInfo();
        // The same track info is sent as both the track tag and the from tag.
        UrlDispatcher.getInstance().create(getContext(), item.linkUrl).setTrackTag(tag).setFromTag(tag).dispatch();
    }
}
