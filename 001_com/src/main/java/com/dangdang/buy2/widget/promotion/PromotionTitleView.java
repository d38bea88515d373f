/*
 * Single-image title banner for a promotion floor. bindPromotion loads the first list entry's
 * image and remembers its link and the floor id. A tap on the image opens that link through
 * UrlRouter, passing the floor id as an extra, and detaching from the window drops the loaded
 * drawable. Each method returns early when a Robust patch reports that it handled the call.
 */
package com.dangdang.buy2.widget.promotion;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dangdang.buy2.R;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.NewPromotion;
import com.dangdang.model.PromotionValue;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

@NBSInstrumented
public class PromotionTitleView extends RelativeLayout implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;

    private static final String TAG = "PromotionTitleView";

    public PromotionTitleView(Context context) {
        super(context);
        initViews();
    }

    public PromotionTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PromotionTitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private ImageView imageView;


    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26794, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Inflating into this view makes bg_title_iv a child, which initViews then looks up and
        // registers as the only click source.
        inflate(getContext(), R.layout.promotion_title_floor, this);

        imageView = (ImageView) findViewById(R.id.bg_title_iv);
        imageView.setOnClickListener(this);
    }

    private String linkUrl;


    private String floorIdentification;

    public final void bindPromotion(NewPromotion promotion) {
        if (PatchProxy.proxy(new Object[]{promotion}, this, patchRedirect, false, 26795, new Class[]{NewPromotion.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null promotion leaves the previous image, link and floor id in place.
        if (promotion == null) return;

        floorIdentification = promotion.floorIdentification;


        List<PromotionValue> valueList = promotion.valueList;

        // Only index 0 is used. A null or empty list skips loading, so linkUrl and the shown image
        // stay as they were, while floorIdentification above is still replaced.
        if (valueList != null&&valueList.size()>0 ) {
            PromotionValue value = valueList.get(0);
            linkUrl = value.linkUrl;


            ImageLoader.getInstance().load(getContext(), value.imgUrl, imageView);
        }

    }


    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26796, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDetachedFromWindow();

        // Unhooking the callback and setting resource 0 leaves the ImageView without the loaded
        // drawable, so a later attach shows nothing until bindPromotion runs again.
        if (imageView != null) {
            Drawable drawable = imageView.getDrawable();
            if (drawable != null) {
                drawable.setCallback(null);
                imageView.setImageResource(0);
                imageView.destroyDrawingCache();
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 26797, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Taps from any other view are ignored. linkUrl is null until a bind with a non-empty
        // list, and for floor id 7 ex reads "floor=7".
        if (view == imageView) {
            String ex = "floor=" + floorIdentification;
            UrlRouter.open(getContext(), linkUrl, 1790, "", ex);
        }

        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
