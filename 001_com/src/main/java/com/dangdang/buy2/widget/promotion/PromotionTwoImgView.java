/*
 * Two-image promotion floor, left and right, where each image opens its own link on tap. initViews
 * inflates the layout and makes this view the click listener for both images. bindPromotion fills
 * them from the first two entries of the promotion's value list and stores their link URLs with
 * the floor id, and onClick maps the tapped image to its stored URL and hands it to UrlRouter.
 * When the view leaves the window both images drop their drawables, and all methods defer to a
 * Robust patch when PatchProxy reports one.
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
public class PromotionTwoImgView extends RelativeLayout implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;

    private static final String TAG = "PromotionTwoImgView";

    public PromotionTwoImgView(Context context) {
        super(context);
        initViews();
    }

    public PromotionTwoImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PromotionTwoImgView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private ImageView imageLeft;

    private ImageView imageRight;

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26798, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        inflate(getContext(), R.layout.promotion_two_img, this);
        // Both lookups rely on the inflate above having added the layout's children to this view.
        imageLeft = (ImageView) findViewById(R.id.promotion_twoimg_left_iv);
        imageRight = (ImageView) findViewById(R.id.promotion_twoimg_right_iv);
        imageLeft.setOnClickListener(this);
        imageRight.setOnClickListener(this);
    }

    private String leftLinkUrl;

    private String rightLinkUrl;


    private String floorIdentification;

    public final void bindPromotion(NewPromotion promotion) {
        if (PatchProxy.proxy(new Object[]{promotion}, this, patchRedirect, false, 26799, new Class[]{NewPromotion.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null promotion is ignored, keeping the previous floor id, images and links.
        if (promotion == null) return;

        floorIdentification = promotion.floorIdentification;


        List<PromotionValue> valueList = promotion.valueList;

        // Nothing is hidden here, unlike the three-image floor. A one-item list loads only
        // imageLeft, and imageRight keeps any image and rightLinkUrl from an earlier bind.
        if (valueList != null) {
            final int length = valueList.size();

            // Index 0 fills the left slot and index 1 the right, so a list of four items uses just
            // its first two.
            for (int i = 0; i < length; i += 1) {
                PromotionValue value = valueList.get(i);
                switch (i) {
                    case 0:
                        ImageLoader.getInstance().load(getContext(), value.imgUrl, imageLeft);
                        leftLinkUrl = value.linkUrl;
                        break;
                    case 1:
                        ImageLoader.getInstance().load(getContext(), value.imgUrl, imageRight);
                        rightLinkUrl = value.linkUrl;
                        break;
                }
            }
        }
    }

    /**
     * Clears a single ImageView by removing the drawable's callback before resetting the image
     * resource to 0. A view without a drawable is skipped.
     */
    private void recycleImage(final ImageView imageView) {
        if (PatchProxy.proxy(new Object[]{imageView}, this, patchRedirect, false, 26800, new Class[]{ImageView.class}, Void.TYPE).isSupported) {
            return;
        }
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
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26801, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDetachedFromWindow();

        // Both slots are released after the framework's own detach handling.
        recycleImage(imageLeft);
        recycleImage(imageRight);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 26802, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Any view other than the two images is routed with an empty url. ex becomes "floor=" plus
        // the floor id, such as "floor=3", or "floor=null" before a bind.
        String url = "";
        String ex = "floor=" + floorIdentification;
        if (view == imageLeft) {
            url = leftLinkUrl;
        } else if (view == imageRight) {
            url = rightLinkUrl;
        }
        UrlRouter.open(getContext(), url, 1790, "", ex);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
