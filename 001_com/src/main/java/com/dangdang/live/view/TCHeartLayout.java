/*
 * The constructor sets up state in a fixed order. It measures one heart bitmap to derive the start
 * offsets, loadBitmaps decodes the heart images, and then the layout's attributes plus those
 * offsets build the animator's PathConfig. addHeart needs all of that in place. clearAnimation
 * stops and removes every child, including hearts still in flight.
 */
package com.dangdang.live.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.dangdang.live.R;
import com.dangdang.live.animation.FloatingItemAnimator;
import com.dangdang.live.animation.PathAnimatorBase;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.Random;

/**
 * Spawns heart views over this layout using six heart bitmaps and a FloatingItemAnimator
 * configured from the layout's attributes.
 */
@NBSInstrumented
public class TCHeartLayout extends RelativeLayout {
    public static ChangeQuickRedirect quickRedirect;
    private PathAnimatorBase heartAnimator;
    /**
     * Always 0 here; it is passed as the default style attribute when reading the HeartLayout
     * attributes.
     */
    private int defStyleAttr = 0;
    private int offsetX;
    private int offsetY;
    /**
     * Set to 30 in the constructor. It bounds offsetY and is handed to PathConfig.
     */
    private int maxOffset;
    private Bitmap[] bitmaps;
    private BitmapDrawable[] bitmapDrawables;
    private Random random = new Random();
    private int heartWidth;
    private int heartHeight;
    private static int[] heartResIds = new int[]{R.drawable.heart0, R.drawable.heart1, R.drawable.heart2, R.drawable.heart3, R.drawable.heart4, R.drawable.heart5};
    /**
     * Static, so each new layout replaces the array shared by every instance.
     */
    private static Drawable[] drawables;

    public TCHeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!PatchProxy.proxy(new Object[]{context}, this, quickRedirect, false, 35656, new Class[]{Context.class}, Void.TYPE).isSupported) {
            LayoutInflater.from(context).inflate(R.layout.layout_periscope, this);
            // This bitmap is decoded only for its size and is recycled once the offsets are set.
            Bitmap decodeResource = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.icon_like_png);
            this.heartWidth = decodeResource.getWidth();
            this.heartHeight = decodeResource.getHeight();
            Context viewContext = getContext();
            // 20sp converted to pixels
            PatchProxyResult spResult = PatchProxy.proxy(new Object[]{viewContext, Float.valueOf(20.0f)}, null, quickRedirect, true, 35657, new Class[]{Context.class, Float.TYPE}, Integer.TYPE);
            // 20sp is rounded to pixels and half the heart width is added. With scaledDensity 3
            // and an 80 px heart, 60.5 truncates to 60, and 60 + 40 gives 100.
            this.offsetX = (spResult.isSupported ? ((Integer) spResult.result).intValue()
                    : (int) ((viewContext.getResources().getDisplayMetrics().scaledDensity * 20.0f) + 0.5f)) + (this.heartWidth / 2);
            this.offsetY = this.heartHeight;
            decodeResource.recycle();
        }
        // Runs whether or not the measuring block was patched. If it was patched, the sizes and
        // offsets stay 0.
        loadBitmaps();
        int i = this.defStyleAttr;
        if (!PatchProxy.proxy(new Object[]{attrs, new Integer(i)}, this, quickRedirect, false, 35658, new Class[]{AttributeSet.class, Integer.TYPE}, Void.TYPE).isSupported) {
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attrs, R.styleable.HeartLayout, i, 0);
            this.maxOffset = 30;
            // An offsetY in 0..30 drops by 10, one in -30..-1 rises by 10, and anything else
            // becomes 30. A 25 px heart gives 15, a 90 px heart gives 30, and an unset 0 gives
            // -10.
            if (this.offsetY <= this.maxOffset && this.offsetY >= 0) {
                this.offsetY -= 10;
            } else if (this.offsetY >= -this.maxOffset && this.offsetY <= 0) {
                this.offsetY += 10;
            } else {
                this.offsetY = this.maxOffset;
            }
            Log.d("===>", "" + this.offsetY);
            // fromTypedArray must read the attributes before the recycle call below.
            this.heartAnimator = new FloatingItemAnimator(PathAnimatorBase.PathConfig.fromTypedArray(obtainStyledAttributes, this.offsetX, this.offsetY, this.maxOffset, this.heartWidth, this.heartHeight));
            obtainStyledAttributes.recycle();
        }
    }

    /**
     * Besides clearing each child's animation, this also removes every child. Hearts still
     * animating vanish, and so do the children inflated from layout_periscope.
     */
    @Override
    public void clearAnimation() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 35659, new Class[0], Void.TYPE).isSupported) {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).clearAnimation();
            }
            removeAllViews();
        }
    }

    private void loadBitmaps() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 35661, new Class[0], Void.TYPE).isSupported) {
            // drawables is filled through getDrawable, while the per-instance arrays hold freshly
            // decoded bitmaps wrapped with this view's resources.
            Drawable[] drawableArr = new Drawable[heartResIds.length];
            int length = drawableArr.length;
            for (int i = 0; i < length; i++) {
                drawableArr[i] = getResources().getDrawable(heartResIds[i]);
            }
            drawables = drawableArr;
            if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 35660, new Class[0], Void.TYPE).isSupported) {
                this.bitmaps = new Bitmap[heartResIds.length];
                this.bitmapDrawables = new BitmapDrawable[heartResIds.length];
                for (int j = 0; j < heartResIds.length; j++) {
                    this.bitmaps[j] = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), heartResIds[j]);
                    this.bitmapDrawables[j] = new BitmapDrawable(getResources(), this.bitmaps[j]);
                }
            }
        }
    }

    public final void addHeart() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 35662, new Class[0], Void.TYPE).isSupported) {
            TCHeartView tCHeartView = new TCHeartView(getContext());
            // nextInt(length) picks each of the six hearts with equal chance. It needs loadBitmaps
            // to have filled bitmapDrawables.
            BitmapDrawable bitmapDrawable = this.bitmapDrawables[this.random.nextInt(this.bitmapDrawables.length)];
            if (!PatchProxy.proxy(new Object[]{bitmapDrawable}, tCHeartView, TCHeartView.quickRedirect, false, 35663, new Class[]{BitmapDrawable.class}, Void.TYPE).isSupported) {
                tCHeartView.setImageDrawable(bitmapDrawable);
            }
            // The new heart and this layout go to the animator. The animator is set only if the
            // attribute block ran in the constructor.
            this.heartAnimator.addAnimatedView(tCHeartView, this);
        }
    }
}
