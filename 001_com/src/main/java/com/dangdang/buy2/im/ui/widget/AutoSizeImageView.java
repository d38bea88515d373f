/*
 * Sizes an image view to fit an image's pixel dimensions within limits tied to the screen size.
 * Each constructor resets the ratio and pixel fields and then calls loadStyleRatios, which reads
 * the ratios from XML attributes or built-in defaults and turns them into pixel limits from the
 * display metrics. applyAspectSize later uses those limits: wide or square images get a fixed
 * width and a scaled height with a floor, while tall images get a fixed height and a scaled width
 * clamped between two bounds. It writes into the existing layout params, so the view must already
 * have them.
 */
package com.dangdang.buy2.im.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.dangdang.buy2.im.R;
import com.dangdang.buy2.widget.CustomRoundAngleImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AutoSizeImageView extends CustomRoundAngleImageView {

    public static ChangeQuickRedirect patchRedirect;
    private float landscapeMaxWidthRatio;
    private float landscapeMinWidthHeightRatio;
    private float portraitMaxHeightRatio;
    private float portraitMaxWidthHeightRatio;
    private float portraitMinWidthHeightRatio;
    private float landscapeMaxWidthPx;
    private float landscapeMinWidthPx;
    private float portraitMaxHeightPx;
    private float portraitMaxWidthPx;
    private float portraitMinWidthPx;

    public AutoSizeImageView(Context context) {
        super(context);
        // -1 means the ratio has not been read yet. This constructor has no attributes, so the
        // default ratios are read below.
        this.landscapeMaxWidthRatio = -1.0f;
        this.landscapeMinWidthHeightRatio = -1.0f;
        this.portraitMaxHeightRatio = -1.0f;
        this.portraitMaxWidthHeightRatio = -1.0f;
        this.portraitMinWidthHeightRatio = -1.0f;
        this.landscapeMaxWidthPx = 0.0f;
        this.landscapeMinWidthPx = 0.0f;
        this.portraitMaxHeightPx = 0.0f;
        this.portraitMaxWidthPx = 0.0f;
        this.portraitMinWidthPx = 0.0f;
        this.loadStyleRatios(context, null);
    }

    public AutoSizeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.landscapeMaxWidthRatio = -1.0f;
        this.landscapeMinWidthHeightRatio = -1.0f;
        this.portraitMaxHeightRatio = -1.0f;
        this.portraitMaxWidthHeightRatio = -1.0f;
        this.portraitMinWidthHeightRatio = -1.0f;
        this.landscapeMaxWidthPx = 0.0f;
        this.landscapeMinWidthPx = 0.0f;
        this.portraitMaxHeightPx = 0.0f;
        this.portraitMaxWidthPx = 0.0f;
        this.portraitMinWidthPx = 0.0f;
        this.loadStyleRatios(context, attrs);
    }

    public AutoSizeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.landscapeMaxWidthRatio = -1.0f;
        this.landscapeMinWidthHeightRatio = -1.0f;
        this.portraitMaxHeightRatio = -1.0f;
        this.portraitMaxWidthHeightRatio = -1.0f;
        this.portraitMinWidthHeightRatio = -1.0f;
        this.landscapeMaxWidthPx = 0.0f;
        this.landscapeMinWidthPx = 0.0f;
        this.portraitMaxHeightPx = 0.0f;
        this.portraitMaxWidthPx = 0.0f;
        this.portraitMinWidthPx = 0.0f;
        this.loadStyleRatios(context, attrs);
    }

    /**
     * Each ratio falls back to its default when the attribute is absent. The landscape minimum is
     * a fraction of the landscape maximum width, and both portrait width bounds are fractions of
     * the portrait maximum height. Example with defaults on a 1080 x 1920 screen: landscape max
     * width 403.2 px and min 115.2 px; portrait max height about 518.1 px, max width about 403.0
     * px, min width about 155.4 px.
     */
    private void loadStyleRatios(Context context, AttributeSet attrs) {
        if (!PatchProxy.proxy(new Object[]{context, attrs}, this, patchRedirect, false, 15774, new Class[]{Context.class, AttributeSet.class}, Void.TYPE).isSupported) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoSizeImageView);
            if (a != null) {
                this.landscapeMaxWidthRatio = a.getFloat(R.styleable.AutoSizeImageView_landscape_max_width_ratio, 0.37333333F);
                this.landscapeMinWidthHeightRatio = a.getFloat(R.styleable.AutoSizeImageView_landscape_min_width_height_ratio, 2.0f / 7.0f);
                this.portraitMaxHeightRatio = a.getFloat(R.styleable.AutoSizeImageView_portrait_max_height_ratio, 0.26986507F);
                this.portraitMaxWidthHeightRatio = a.getFloat(R.styleable.AutoSizeImageView_portrait_max_width_height_ratio, 7.0f / 9.0f);
                this.portraitMinWidthHeightRatio = a.getFloat(R.styleable.AutoSizeImageView_portrait_min_width_height_ratio, 0.3f);
                a.recycle();
            }

            // The limits are computed only here, during construction, from the display size at
            // that moment.
            DisplayMetrics dm = this.getResources().getDisplayMetrics();
            this.landscapeMaxWidthPx = (float) dm.widthPixels * this.landscapeMaxWidthRatio;
            this.landscapeMinWidthPx = this.landscapeMaxWidthPx * this.landscapeMinWidthHeightRatio;
            this.portraitMaxHeightPx = (float) dm.heightPixels * this.portraitMaxHeightRatio;
            this.portraitMaxWidthPx = this.portraitMaxHeightPx * this.portraitMaxWidthHeightRatio;
            this.portraitMinWidthPx = this.portraitMaxHeightPx * this.portraitMinWidthHeightRatio;
        }
    }

    public final void applyAspectSize(int width, int height) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(width), Integer.valueOf(height)}, this, patchRedirect, false, 15775, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            ViewGroup.LayoutParams lp = this.getLayoutParams();
            // If either dimension is zero, the view becomes a square whose side is the landscape
            // maximum width.
            if (width == 0 || height == 0) {
                lp.width = (int) this.landscapeMaxWidthPx;
                lp.height = (int) this.landscapeMaxWidthPx;
            } else {
                float ratio;
                // Landscape or square: the width is pinned to the maximum and the height scales by
                // the same factor, truncated to whole pixels but never below the minimum. Example
                // with the limits above: 800 x 400 scales by 0.504 to a height of 201 px, while
                // 1000 x 100 would give 40.3 px and is raised to 115 px.
                if (width >= height) {
                    ratio = (float) width;
                    ratio = this.landscapeMaxWidthPx / ratio;
                    lp.width = (int) this.landscapeMaxWidthPx;
                    lp.height = (int) Math.max((float) height * ratio, this.landscapeMinWidthPx);
                } else {
                    // Portrait: the height is pinned to the maximum and the width scales by the
                    // same factor before being clamped. Example: 300 x 900 scales by about 0.576
                    // to 172.7 px, which lies between 155.4 and 403.0, so the width becomes 172.
                    ratio = this.portraitMaxHeightPx / (float) height;
                    lp.height = (int) this.portraitMaxHeightPx;
                    float widthPortraitReal = (float) width * ratio;
                    if (widthPortraitReal <= this.portraitMinWidthPx) {
                        lp.width = (int) this.portraitMinWidthPx;
                    } else if (widthPortraitReal > this.portraitMaxWidthPx) {
                        lp.width = (int) this.portraitMaxWidthPx;
                    } else {
                        lp.width = (int) widthPortraitReal;
                    }
                }
            }

            // Reassigning the params makes the new size take effect in the next layout pass.
            this.setLayoutParams(lp);
        }
    }
}
