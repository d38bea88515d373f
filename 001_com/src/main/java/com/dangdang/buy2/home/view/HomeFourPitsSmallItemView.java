/*
 * Builds one small pit in code as a vertical stack: title, subtitle, text label, a 14 dp high
 * image label and a 70 dp square image. bind copies a HomeItem into these views and decides which
 * label, if any, to show. The view is its own click listener for the whole item and both labels,
 * and onClick picks link and tracking tag from the view clicked. Since both labels are hidden on
 * every non-null bind before the checks, a reused view never keeps a label from its earlier item.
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

import com.dangdang.buy2.home.pit.HomeItem;
import com.dangdang.buy2.widget.gradient.GradientTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.util.ColorParser;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.DensityUtils;

/**
 * One small pit of the four-pits floor: title, subtitle, image and an optional text or image label.
 * A click on the label opens the label link, any other click the item link.
 */
public class HomeFourPitsSmallItemView extends LinearLayout implements View.OnClickListener {
    private TextView titleTv;
    private TextView subTitleTv;
    private ImageView imageIv;
    private GradientTextView labelTv;
    private ImageView labelIv;
    /**
     * Set on every bind, even to null, so onClick always acts on the last bound item.
     */
    private HomeItem item;

    public HomeFourPitsSmallItemView(Context context) {
        this(context, null);
    }

    public HomeFourPitsSmallItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleTv = new TextView(context);
        titleTv.setTextColor(Color.BLACK);
        titleTv.setSingleLine();
        subTitleTv = new TextView(context);
        subTitleTv.setSingleLine();
        labelTv = new GradientTextView(context);
        labelIv = new ImageView(context);
        imageIv = new ImageView(context);
        imageIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int size = DensityUtils.dpToPx(context, 70);
        addView(titleTv);
        addView(subTitleTv);
        addView(labelTv);
        addView(labelIv, new LayoutParams(LayoutParams.WRAP_CONTENT, DensityUtils.dpToPx(context, 14)));
        addView(imageIv, new LayoutParams(size, size));
        // The labels get their own listener so their clicks arrive with the label view as v, which
        // onClick uses to tell them from a click on the rest of the pit.
        setOnClickListener(this);
        labelTv.setOnClickListener(this);
        labelIv.setOnClickListener(this);
    }

    public final void bind(HomeItem homeItem) {
        item = homeItem;
        if (homeItem == null) {
            return;
        }
        titleTv.setText(homeItem.mainTitle);
        subTitleTv.setText(homeItem.subTitle);
        // Gray is the fallback color handed to ColorParser for the subtitle.
        subTitleTv.setTextColor(ColorParser.parseColor(homeItem.subTitleColor, Color.GRAY));
        ImageLoader.getInstance().load(getContext(), homeItem.imgUrl, imageIv);
        ViewUtils.hide(labelTv);
        ViewUtils.hide(labelIv);
        // Any showLabel other than 1 ends here with both labels hidden.
        if (homeItem.showLabel != 1) {
            return;
        }
        // Style 1 needs label text and style 2 a label image URL; a style without its content, or
        // any other style, shows no label.
        if (homeItem.labelStyle == 1 && !TextUtils.isEmpty(homeItem.labelContent)) {
            // Start and end colors of the label's gradient, each with black as fallback.
            labelTv.setColors2(new int[]{ColorParser.parseColor(homeItem.labelColorStart, Color.BLACK),
                    ColorParser.parseColor(homeItem.labelColorEnd, Color.BLACK)});
            labelTv.setText(homeItem.labelContent);
            ViewUtils.show(labelTv);
        } else if (homeItem.labelStyle == 2 && !TextUtils.isEmpty(homeItem.labelImgUrl)) {
            ImageLoader.getInstance().load(getContext(), homeItem.labelImgUrl, labelIv);
            ViewUtils.show(labelIv);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks before any bind, or after bind(null), do nothing.
        if (item == null) {
            return;
        }
        boolean label = v == labelTv || v == labelIv;
        // Example: a label click with an empty labelLinkUrl falls back to the item link but is
        // still tagged as a label click.
        String url = label && !TextUtils.isEmpty(item.labelLinkUrl) ? item.labelLinkUrl : item.linkUrl;
        // Label clicks append "-label" to the track info, so "abc" becomes "abc-label"; it is used
        // as both track and from tag.
        String tag = item.getTrackInfo() + (label ? "-label" : "");
        UrlDispatcher.getInstance().create(getContext(), url).setTrackTag(tag).setFromTag(tag).dispatch();
    }
}
