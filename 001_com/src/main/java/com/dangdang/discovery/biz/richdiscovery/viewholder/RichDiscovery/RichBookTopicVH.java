/*
 * Binds a book-topic floor model into one card: logs an exposure event, shows the title with a
 * small icon in front of it, shows or hides a count line, loads a cover image, and sends taps to
 * the model's jump link. The cover is as wide as half the screen left after a 34dp margin, and its
 * height follows the model's aspect ratio. The icon span is built once in the constructor and
 * reused on every bind. The page id given to setPageId is only read when the next bind logs its
 * event, so it must be set before binding to take effect.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.widget.LazyImageSpan;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichBookTopicFloorModel;
import com.dangdang.helper.DDApplication;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.LoadListenerAdapter;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 富媒体图书专题
 */
@NBSInstrumented
public class RichBookTopicVH extends DDCommonVH<RichBookTopicFloorModel> {
    /**
     * Hot-patch hook read by each PatchProxy.proxy call in this class; when an installed patch
     * reports the call as supported, the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView tvTopicTitle;
    private TextView tvTopicNum;
    ImageView imgCover;
    /**
     * Built once per holder, so binds reuse the same decoded icon instead of reading the resource
     * again.
     */
    private ImageSpan mImageSpan;
    /**
     * Page id written into the exposure log; it stays 0 until setPageId is called.
     */
    private int pageId;
    /**
     * Computed once when the holder is created, in pixels. For example, on a 1080px screen at
     * density 3, 34dp is 102px, so the width is (1080 - 102) / 2 = 489.
     */
    private int width = (StringUtils.getScreenWidth(DDApplication.getInstance()) - DensityUtils.dipToPx(DDApplication.getInstance(), 34)) / 2;

    public RichBookTopicVH(Context context, View root) {
        super(context, root);
        imgCover = (ImageView) root.findViewById(R.id.img_cover);
        tvTopicTitle = (TextView) root.findViewById(R.id.tv_topic_title);
        tvTopicNum = (TextView) root.findViewById(R.id.tv_topic_num);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.book_topic_icon));
        // Bounds of 16dp square make the span draw at a fixed size, whatever the bitmap's own
        // pixel size is.
        bitmapDrawable.setBounds(0, 0, DensityUtils.dipToPx(context, 16), DensityUtils.dipToPx(context, 16));
        mImageSpan = new LazyImageSpan(bitmapDrawable);
    }

    public void setBackgroundResource(@DrawableRes int resid) {
        if (PatchProxy.proxy(new Object[]{resid}, this, changeQuickRedirect, false, 32973, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // When there is no root view, the call does nothing.
        if (root != null) {
            root.setBackgroundResource(resid);
        }
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    @Override
    public void onBind(final int position, final RichBookTopicFloorModel model) {
        // When a hot patch handles this bind, none of the views below are touched.
        if (PatchProxy.proxy(new Object[]{new Integer(position), model}, this, changeQuickRedirect, false, 32974, new Class[]{Integer.TYPE, RichBookTopicFloorModel.class}, Void.TYPE).isSupported) {
            return;
        }
        if (model != null) {
            // The extra field joins floor type, adapter position and point info with '#'. For
            // example, floor 3 at position 2 gives "floor=3#position=2#" followed by the point
            // info.
            AppLogger.logEvent(context, pageId, 6403, "", "", 0, "floor=" + model.floorType + "#position=" + position + "#" + model.pointInfo, "");

            // Two placeholder characters come before the title, and the image span covers only the
            // first one, so the second leaves a gap between the icon and the text. A null title is
            // appended as the text "null".
            SpannableString spannableString = new SpannableString("\b\b" + model.topicTitle);
            spannableString.setSpan(mImageSpan, 0, "\b".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvTopicTitle.setText(spannableString);
            // A count that is null or empty hides the view so it takes no space. Setting VISIBLE
            // again in the other branch matters because a recycled holder may still be GONE from
            // an earlier bind.
            if (TextUtils.isEmpty(model.topicNum)) {
                tvTopicNum.setVisibility(View.GONE);
            } else {
                tvTopicNum.setVisibility(View.VISIBLE);
                tvTopicNum.setText(model.topicNum);
            }
            // The scale type changes to CENTER_CROP only inside the completion callback, so the
            // crop applies to the loaded drawable that is set in the same step.
            ImageLoader.getInstance().loadWithOptionsAndListener(context, model.imageUrl, imgCover, null, new LoadListenerAdapter() {
                @Override
                public void onLoadCompleted(Drawable glideDrawable) {
                    if (PatchProxy.proxy(new Object[]{glideDrawable}, this, changeQuickRedirect, false, 32975, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    imgCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imgCover.setImageDrawable(glideDrawable);
                }
            });

            try {
                // The ratio is height over width: with a width of 489 and a ratio of 1.5, the
                // cover is (int) 733.5 = 733px tall. A ratio of zero or below falls back to a
                // square. A null or non-numeric ratio throws, and the catch leaves the layout size
                // from the previous bind in place.
                float ratio = Float.parseFloat(model.aspectRatio);
                if (ratio <= 0) {
                    ratio = 1;
                }

                int height = (int) (width * ratio);
                imgCover.getLayoutParams().height = height;
                imgCover.getLayoutParams().width = width;
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A new listener is attached on every bind so that it captures this bind's model. The
            // tracking info joins floor type and point info with no separator.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    // Even when a patch handles the click, the analytics exit hooks still run, so
                    // every enter call is paired with an exit call.
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 32976, new Class[]{View.class}, Void.TYPE).isSupported) {
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    UrlDispatcher.getInstance().resolveAction(context, model.jumpUrl).withTrackInfo("floor=" + model.floorType + model.pointInfo).dispatch();
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }
}
