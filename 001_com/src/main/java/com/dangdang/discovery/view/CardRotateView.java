/*
 * Draws a card that turns about its vertical centre line, showing one face during the first half
 * turn and the other during the second. init builds an AnimatorSet that pulses scaleX up by 10%
 * over 200 ms, then, after a further 300 ms delay, drives degree from 0 to 180 over 400 ms. Each
 * setDegree call redraws, and onDraw turns the angle into a 3D rotation with
 * android.graphics.Camera. rotateBack picks which bitmap starts and which ends; it is
 * package-visible, and the CardFlipListener attached to the set is given this view.
 */
package com.dangdang.discovery.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dangdang.discovery.DiscoveryResources;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class CardRotateView extends View {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * One Camera and one Matrix are reused on every draw instead of being created per frame.
     */
    private Camera camera;

    private AnimatorSet animatorSet;

    private Matrix matrix;

    private Drawable cardBackDrawable;

    /**
     * When true, the front bitmap starts and the back bitmap ends; when false, the reverse, as
     * applied by updateFaces.
     */
    boolean rotateBack = true;
    private float degree;

    private Drawable endFaceDrawable;

    private Drawable cardFrontDrawable;

    private Drawable startFaceDrawable;

    public CardRotateView(Context context) {
        super(context);
        init();
    }

    public CardRotateView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)}, this, changeQuickRedirect, false, 28570, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Both bitmaps are stretched to the measured size, since without bounds a drawable
            // draws nothing.
            Rect rect = new Rect(0, 0, getMeasuredWidth(), getMeasuredHeight());
            if (this.cardFrontDrawable != null) {
                this.cardFrontDrawable.setBounds(rect);
            }
            if (this.cardBackDrawable != null) {
                this.cardBackDrawable.setBounds(rect);
            }
        }
    }

    public boolean isRotateBack() {
        return this.rotateBack;
    }

    private void init() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28571, new Class[0], Void.TYPE).isSupported) {
            this.camera = new Camera();
            this.matrix = new Matrix();
            this.animatorSet = new AnimatorSet();
            // scaleX goes from 1 to 1.1 and back to 1 over 200 ms.
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this, "scaleX", 1.0f, 1.1f, 1.0f);
            ofFloat.setDuration(200);
            ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(this, "degree", 0.0f, 180.0f);
            ofFloat2.setDuration(400);
            ofFloat2.setStartDelay(300);
            // The rotation starts after the pulse ends plus its own 300 ms delay, so the turn
            // begins 500 ms after startAnim and ends at 900 ms.
            this.animatorSet.play(ofFloat).before(ofFloat2);
            this.animatorSet.addListener(new CardFlipListener(this));
            this.cardBackDrawable = new BitmapDrawable(NBSBitmapFactoryInstrumentation.decodeResource(getResources(), DiscoveryResources.drawable.ic_card_back));
            this.cardFrontDrawable = new BitmapDrawable(NBSBitmapFactoryInstrumentation.decodeResource(getResources(), DiscoveryResources.drawable.ic_card_front));
            updateFaces();
        }
    }

    /**
     * The "degree" ObjectAnimator calls this setter by its name, so renaming it stops the turn
     * from animating.
     */
    public void setDegree(float f) {
        if (!PatchProxy.proxy(new Object[]{Float.valueOf(f)}, this, changeQuickRedirect, false, 28572, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            this.degree = f;
            invalidate();
        }
    }

    private void updateFaces() {
        if (this.rotateBack) {
            this.startFaceDrawable = this.cardFrontDrawable;
            this.endFaceDrawable = this.cardBackDrawable;
            return;
        }
        this.startFaceDrawable = this.cardBackDrawable;
        this.endFaceDrawable = this.cardFrontDrawable;
    }

    public void startAnim() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28573, new Class[0], Void.TYPE).isSupported) {
            this.animatorSet.start();
            // The faces are chosen from rotateBack as it stands right after the set is started.
            updateFaces();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (!PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 28574, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            super.onDraw(canvas);
            this.camera.save();
            float f = this.degree;
            // Past the half turn, add another half turn so the second face is not drawn mirrored.
            if (f > 90.0f) {
                f += 180.0f;
            }
            // For example, a degree of 120 becomes 300, which is the same turn as -60, so the end
            // face shows from the front.
            this.camera.rotateY(f);
            this.camera.getMatrix(this.matrix);
            this.camera.restore();
            // The matrix shifts left by half the width, rotates, then shifts back, which puts the
            // turning axis at the horizontal centre; no vertical shift is made.
            this.matrix.preTranslate((float) (-(getWidth() / 2)), 0.0f);
            this.matrix.postTranslate((float) (getWidth() / 2), 0.0f);
            canvas.concat(this.matrix);
            // The adjusted angle is below 90 only in the first half turn; at exactly 90 the card
            // is edge-on and the end face is chosen.
            if (f < 90.0f) {
                this.startFaceDrawable.draw(canvas);
            } else {
                this.endFaceDrawable.draw(canvas);
            }
        }
    }
}
