/*
 * Promotion floor that shows up to three images side by side and opens each image's link when it
 * is tapped. The constructors inflate the layout and make this view the click listener for all
 * three images. bindPromotion then loads the images and stores a link URL for each one plus the
 * floor id, and onClick reads those stored fields to route the user. onDetachedFromWindow releases
 * the loaded drawables, and every method first asks PatchProxy whether a Robust patch handles the
 * call, returning early if so.
 */
package com.dangdang.buy2.widget.promotion;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
public class PromotionThreeImgView extends RelativeLayout implements View.OnClickListener {

    /**
     * Read by every PatchProxy.proxy call in this class to decide whether a patch replaces the
     * method body.
     */
    public static ChangeQuickRedirect patchRedirect;

    private static final String TAG = "PromotionThreeImgView";

    public PromotionThreeImgView(Context context) {
        super(context);
        initViews();
    }

    public PromotionThreeImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PromotionThreeImgView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private LinearLayout layout;

    private ImageView imageOne;

    private ImageView imageTwo;

    private ImageView imageThree;

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26789, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Inflating with this as root attaches the layout's children directly to this view, so the
        // findViewById lookups below search them.
        inflate(getContext(), R.layout.promotion_three_img, this);

        layout = (LinearLayout) findViewById(R.id.promotion_three_img_layout);
        imageOne = (ImageView) findViewById(R.id.promotion_three_iv1);
        imageTwo = (ImageView) findViewById(R.id.promotion_three_iv2);
        imageThree = (ImageView) findViewById(R.id.promotion_three_iv3);
        // All three images share this view's onClick, which tells them apart by reference.
        imageOne.setOnClickListener(this);
        imageTwo.setOnClickListener(this);
        imageThree.setOnClickListener(this);
    }

    private String firstLinkUrl;

    private String secondLinkUrl;

    private String thirdLinkUrl;


    private String floorIdentification;

    /**
     * Binding can be repeated. A null promotion changes nothing, and link fields whose index is
     * missing from the new list keep their values from an earlier bind.
     */
    public final void bindPromotion(NewPromotion promotion) {
        if (PatchProxy.proxy(new Object[]{promotion}, this, patchRedirect, false, 26790, new Class[]{NewPromotion.class}, Void.TYPE).isSupported) {
            return;
        }
        if (promotion == null) return;

        floorIdentification = promotion.floorIdentification;

        List<PromotionValue> valueList = promotion.valueList;


        if (valueList != null) {
            // Images two and three start hidden and are shown only when the list reaches index 1
            // or 2. For example, a two-item list leaves imageThree invisible, and an empty list
            // hides both while leaving imageOne as it was.
            imageTwo.setVisibility(View.INVISIBLE);
            imageThree.setVisibility(View.INVISIBLE);

            final int length = valueList.size();
            // Entries beyond index 2 fall through the switch and are ignored, so a five-item list
            // fills the three slots from its first three items.
            for (int i = 0; i < length; i += 1) {
                PromotionValue value = valueList.get(i);
                switch (i) {
                    case 0:
                        ImageLoader.getInstance().load(getContext(), value.imgUrl, imageOne);
                        firstLinkUrl = value.linkUrl;
                        break;
                    case 1:
                        imageTwo.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().load(getContext(), value.imgUrl, imageTwo);
                        secondLinkUrl = value.linkUrl;
                        break;
                    case 2:
                        imageThree.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().load(getContext(), value.imgUrl, imageThree);
                        thirdLinkUrl = value.linkUrl;
                        break;
                }
            }
        }

        final String bgcolor = promotion.bgcolor;
        // A null or empty bgcolor keeps the current background. A non-empty value must be in a
        // format Color.parseColor accepts, such as "#FF0000", or it throws
        // IllegalArgumentException.
        if (!TextUtils.isEmpty(bgcolor)) {
            layout.setBackgroundColor(Color.parseColor(bgcolor));
        }
    }

    /**
     * Removes the drawable's callback and clears the image so the view no longer holds the loaded
     * picture. An ImageView with no drawable is left untouched.
     */
    private void recycleImage(final ImageView imageView) {
        if (PatchProxy.proxy(new Object[]{imageView}, this, patchRedirect, false, 26791, new Class[]{ImageView.class}, Void.TYPE).isSupported) {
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
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26792, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDetachedFromWindow();
        // All three slots are released, including any hidden by the last bind.
        recycleImage(imageOne);
        recycleImage(imageTwo);
        recycleImage(imageThree);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 26793, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // url stays empty for any view other than the three images.
        String url = "";
        // The extra parameter carries the floor id: floorIdentification "12" gives "floor=12", and
        // before any bind the string is "floor=null".
        String ex = "floor=" + floorIdentification;
        if (view == imageOne) {
            url = firstLinkUrl;
        } else if (view == imageTwo) {
            url = secondLinkUrl;
        } else if (view == imageThree) {
            url = thirdLinkUrl;
        }
        UrlRouter.open(getContext(), url, 1790, "", ex);

        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
