/*
 * Builds the big four-pits half in code: a vertical layout with an 18 dp high title image above a
 * horizontal row. bind keeps the module, clears the row and, for a non-null module, shows or hides
 * the title image and adds one 80 dp high image per pit, at most two. The title image loads
 * through FourPitsBigImageCallback, which is handed this view.
 */
package com.dangdang.buy2.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dangdang.buy2.home.pit.HomeItem;
import com.dangdang.buy2.home.pit.PitModule;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.DensityUtils;

/**
 * The big style of a four-pits half: the module's title image over a row with the images of its
 * first two pits. A click on a pit image opens that pit's link.
 */
public class HomeFourPitsBigView extends LinearLayout {
    ImageView titleIv;
    PitModule floorData;
    private final LinearLayout itemsRow;

    public HomeFourPitsBigView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        titleIv = new ImageView(context);
        titleIv.setScaleType(ImageView.ScaleType.FIT_START);
        // Wrap-content width and a fixed 18 dp height; with FIT_START the picture sits at the left
        // edge.
        addView(titleIv, new LayoutParams(LayoutParams.WRAP_CONTENT, DensityUtils.dpToPx(context, 18)));
        itemsRow = new LinearLayout(context);
        itemsRow.setOrientation(HORIZONTAL);
        addView(itemsRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public final void bind(PitModule pitModule) {
        floorData = pitModule;
        // Cleared before the null check, so binding null leaves an empty row while the title image
        // keeps whatever state it had.
        itemsRow.removeAllViews();
        if (pitModule == null) {
            return;
        }
        // The title image's width follows its aspect ratio once its size is known.
        if (TextUtils.isEmpty(pitModule.titleImgUrl)) {
            ViewUtils.hide(titleIv);
        } else {
            ViewUtils.show(titleIv);
            ImageLoader.getInstance().loadCallbackOnly(getContext(), pitModule.titleImgUrl, new FourPitsBigImageCallback(this));
        }
        int size = DensityUtils.dpToPx(getContext(), 80);
        // Example: a module with one pit adds a single image filling the row; three or more pits
        // still add only two, each half the row's width.
        int count = Math.min(2, pitModule.pitItems.size());
        for (int i = 0; i < count; i++) {
            final HomeItem item = pitModule.pitItems.get(i);
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Zero width with weight 1 splits the row's width evenly among the images.
            LayoutParams params = new LayoutParams(0, size, 1);
            itemsRow.addView(imageView, params);
            ImageLoader.getInstance().load(getContext(), item.imgUrl, imageView);
            // item is final so each listener captures the pit of its own loop pass.
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The pit's track info serves as both the track tag and the from tag of the
                    // dispatch.
                    String tag = item.getTrackInfo();
                    UrlDispatcher.getInstance().create(getContext(), item.linkUrl).setTrackTag(tag).setFromTag(tag).dispatch();
                }
            });
        }
    }
}
