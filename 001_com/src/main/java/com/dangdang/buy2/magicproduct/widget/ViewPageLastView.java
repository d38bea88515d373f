/*
 * A FrameLayout footer that reacts to how far the user has pulled. It inflates a layout holding an
 * arrow image and a text image. updateArrow stores the pull progress and, above a threshold, marks
 * the view expanded, turns the arrow to 180 degrees and swaps in the confirming text image; at or
 * below the threshold it reverses both. resetState zeroes the progress and posts a
 * PageScrollRunnable.
 */
package com.dangdang.buy2.magicproduct.widget;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dangdang.business.product.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ViewPageLastView extends FrameLayout {
    public static ChangeQuickRedirect patchRedirect;
    private ImageView arrowView;
    private ImageView textView;
    private float pullProgress;
    boolean expanded;
    /**
     * The comparison is strict: 0.25 expands the view, while exactly 0.2 leaves it collapsed.
     */
    private float threshold = 0.2f;
    /**
     * While true, updateArrow records the progress but changes no visuals.
     */
    boolean suppressUpdates = false;
    DragListener dragListener;

    private Animator.AnimatorListener rotationListener;

    public interface DragListener {
        void onThresholdCrossed();

        void onReset();
    }


    public ViewPageLastView(Context context) {
        super(context);
        initViews();
    }

    public ViewPageLastView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ViewPageLastView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19973, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The layout is inflated without a parent and then attached with addView.
        View root = View.inflate(getContext(), R.layout.product_img_lastview, null);
        arrowView = (ImageView) root.findViewById(R.id.product_image_arrow);
        textView = (ImageView) root.findViewById(R.id.product_image_text);

        rotationListener = new PageAnimatorListener(ViewPageLastView.this);

        addView(root);
    }

    public final synchronized void updateArrow(float pullProgress) {
        if (PatchProxy.proxy(new Object[]{new Float(pullProgress)}, this, patchRedirect, false, 19974, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.pullProgress = pullProgress;
        // The progress is saved before this return, so getPullProgress reflects the latest value
        // even while updates are suppressed.
        if (suppressUpdates) return;
        if (pullProgress > threshold) {
            // past the threshold: turn the arrow over and show the confirmation text
            if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19976, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            expanded = true;
            // The rotation targets an absolute angle, so repeated calls above the threshold do not
            // add up past 180 degrees.
            arrowView.animate().rotation(180).setDuration(180).setListener(rotationListener);
            textView.setImageResource(R.drawable.dd_product_drag_detail_text_ok);
        } else {
            if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19975, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            expanded = false;
            // Going back to 0 degrees undoes the flip from either state over the same 180 ms.
            arrowView.animate().rotation(0).setDuration(180).setListener(rotationListener);
            textView.setImageResource(R.drawable.dd_product_drag_detail_text);
        }
    }

    public final float getPullProgress() {
        return pullProgress;
    }

    public final void resetState() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19977, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        suppressUpdates = true;
        // post only queues the runnable, which later runs on the UI thread after this method has
        // returned.
        post(new PageScrollRunnable(ViewPageLastView.this));
        suppressUpdates = false;
        // The progress is zeroed after the post, so an immediate getPullProgress returns 0.
        pullProgress = 0f;
    }

}
