/*
 * Shows a block of text cut to a few lines with a toggle to show all of it, animating the height
 * change. The layout's first four children are taken as the text view, the toggle label and two
 * views made visible for the two states. setTextAndReset flags a fresh measure; onMeasure then
 * measures the full text, decides whether a toggle is needed and records the full and the cut
 * heights. onClick flips the state, stores it per position in a shared SparseBooleanArray so
 * rebound list rows keep it, and runs ExpandAnimation between those heights while touches are held
 * back from the children. Most methods first ask PatchProxy and return at once when it reports the
 * call as supported.
 */
package com.dangdang.buy2.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    private static final String TAG = "ExpandableTextView";
    protected TextView contentView;
    protected TextView toggleView;
    /**
     * Animation length in milliseconds, 500 by default.
     */
    private int animDuration;
    /**
     * Measured height of the whole view with the text cut to maxCollapsedLines; target of the
     * shrinking animation.
     */
    private int collapsedHeight;
    /**
     * True when the full text has more lines than maxCollapsedLines; set only by a fresh measure.
     */
    private boolean collapsible;
    private Context context;
    private String expandText;
    /**
     * Start alpha of the text during the animation; at 1.0, the default, no fade is applied.
     */
    float contentAlpha;
    /**
     * Subtracted from the animated height to get the text view's maximum height.
     */
    int contentPadding;
    /**
     * Shared per-position state for list rows; null until bindTextWithState is called.
     */
    private SparseBooleanArray expandStates;
    private View expandedView;
    /**
     * Height of the full text including its compound top and bottom padding, computed in
     * onMeasure.
     */
    private int expandedHeight;
    ExpandStateListener stateListener;
    boolean animating;
    /**
     * True, the default, means the text is cut to maxCollapsedLines and the toggle shows
     * expandText; false means the full text with the collapse label.
     */
    boolean expanded = true;
    private View.OnClickListener externalClickListener;
    private int maxCollapsedLines;
    /**
     * Set by setTextAndReset so the next onMeasure works out line counts and heights again.
     */
    private boolean needsMeasure;
    /**
     * Key into expandStates for the row this view is bound to.
     */
    private int position;
    private View collapsedView;

    public interface ExpandStateListener {
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }

    public final void setExpandStateListener(ExpandStateListener listener) {
        this.stateListener = listener;
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initDefaults(attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initDefaults(attrs);
    }

    public ExpandableTextView(Context context) {
        this(context, (AttributeSet) null);
    }

    public final void setExpandText(String text) {
        this.expandText = text;
    }

    /**
     * A view holds a single click listener, so this replaces the view's own handler on both
     * children and onClick no longer runs from them.
     */
    public final void setOnExpandClickListener(View.OnClickListener clickListener) {
        if (!PatchProxy.proxy(new Object[]{clickListener}, this, quickRedirect, false, 21039, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            this.externalClickListener = clickListener;
            this.contentView.setOnClickListener(this.externalClickListener);
            this.toggleView.setOnClickListener(this.externalClickListener);
        }
    }

    /**
     * The tag is copied to both children, so a click listener can read it from whichever child was
     * clicked.
     */
    public void setTag(Object tag) {
        if (!PatchProxy.proxy(new Object[]{tag}, this, quickRedirect, false, 21040, new Class[]{Object.class}, Void.TYPE).isSupported) {
            super.setTag(tag);
            this.contentView.setTag(tag);
            this.toggleView.setTag(tag);
        }
    }

    public void setOrientation(int orientation) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(orientation)}, this, quickRedirect, false, 21041, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // 0 is LinearLayout.HORIZONTAL; the child views are arranged for a vertical stack
            // only.
            if (orientation == 0) {
                throw new IllegalArgumentException("ExpandableTextView only supports Vertical Orientation.");
            }
            super.setOrientation(orientation);
        }
    }

    public void onClick(View view) {
        // Every branch below calls onClickEventExit, keeping each enter paired with one exit.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 21042, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        } else if (this.toggleView.getVisibility() != View.VISIBLE) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            this.expanded = !this.expanded;
            this.toggleView.setText(this.expanded ? this.expandText : "收起");
            if (this.expanded) {
                this.expandedView.setVisibility(View.VISIBLE);
                this.collapsedView.setVisibility(View.GONE);
            } else {
                this.expandedView.setVisibility(View.GONE);
                this.collapsedView.setVisibility(View.VISIBLE);
            }
            // Recording the new state here lets bindTextWithState restore it when the row is bound
            // again.
            if (this.expandStates != null) {
                this.expandStates.put(this.position, this.expanded);
            }
            // expanded true shows the expand label, so the text itself is open when it is false.
            if (this.stateListener != null) {
                this.stateListener.onExpandStateChanged(this.contentView, !this.expanded);
            }
            // While true, onInterceptTouchEvent takes every touch so children cannot be clicked
            // mid-animation.
            this.animating = true;
            // Collapsing animates to the recorded cut height. Expanding grows the view by the
            // text's missing height: with the view at 200, the text view at 120 and the full text
            // at 300, the target is 200 + 300 - 120 = 380.
            Animation animation = this.expanded ? new ExpandAnimation(this, getHeight(), this.collapsedHeight) : new ExpandAnimation(this, getHeight(), getHeight() + this.expandedHeight - this.contentView.getHeight());
            animation.setFillAfter(true);
            animation.setAnimationListener(new ExpandableTextAnimationListener(this));
            // Stops any running animation so two height animations never drive the layout at once.
            clearAnimation();
            startAnimation(animation);
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return this.animating;
    }

    public void onFinishInflate() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 21043, new Class[0], Void.TYPE).isSupported) {
            super.onFinishInflate();
            // The child lookup is guarded by its own PatchProxy check, so a supported call skips
            // only this part and leaves the superclass call done.
            if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 21051, new Class[0], Void.TYPE).isSupported) {
                // Children are taken by position: 0 text, 1 toggle, 2 and 3 the views shown for
                // the cut and full states; the layout must keep this order.
                this.contentView = (TextView) getChildAt(0);
                this.contentView.setOnClickListener(this);
                this.toggleView = (TextView) getChildAt(1);
                this.expandedView = getChildAt(2);
                this.collapsedView = getChildAt(3);
                // The toggle's text from the layout becomes the expand label, with a default when
                // the layout leaves it empty.
                this.expandText = this.toggleView.getText().toString();
                if (TextUtils.isEmpty(this.expandText)) {
                    this.expandText = "查看全部";
                }
                this.toggleView.setText(this.expanded ? this.expandText : "收起");
                if (this.expanded) {
                    this.expandedView.setVisibility(View.VISIBLE);
                    this.collapsedView.setVisibility(View.GONE);
                } else {
                    this.expandedView.setVisibility(View.GONE);
                    this.collapsedView.setVisibility(View.VISIBLE);
                }
                this.toggleView.setOnClickListener(this);
            }
        }
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)}, this, quickRedirect, false, 21044, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Without a pending reset, or while hidden, the view measures as a plain LinearLayout.
        if (!this.needsMeasure || getVisibility() == View.GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        this.needsMeasure = false;
        // The toggle and both state views are hidden and the text is unlimited so that the first
        // measure counts every line of the full text.
        this.toggleView.setVisibility(View.GONE);
        this.expandedView.setVisibility(View.GONE);
        this.collapsedView.setVisibility(View.GONE);
        this.contentView.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Text that fits needs no toggle; returning here leaves the toggle and both state views
        // hidden.
        if (this.contentView.getLineCount() <= this.maxCollapsedLines) {
            this.collapsible = false;
            return;
        }
        this.collapsible = true;
        TextView textView = this.contentView;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{textView}, null, quickRedirect, true, 21053, new Class[]{TextView.class}, Integer.TYPE);
        // The full text height is the top of the line after the last one plus the compound top and
        // bottom padding.
        this.expandedHeight = proxyResult.isSupported ? ((Integer) proxyResult.result).intValue() : textView.getLayout().getLineTop(textView.getLineCount()) + textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();
        if (this.expanded) {
            // Only the cut state limits the lines; in the full state the text keeps the unlimited
            // setting from above.
            this.contentView.setMaxLines(this.maxCollapsedLines);
        }
        this.toggleView.setVisibility(View.VISIBLE);
        if (this.expanded) {
            this.expandedView.setVisibility(View.VISIBLE);
            this.collapsedView.setVisibility(View.GONE);
        } else {
            this.expandedView.setVisibility(View.GONE);
            this.collapsedView.setVisibility(View.VISIBLE);
        }
        // Measured again with the toggle visible and the line limit applied, so the measured
        // height matches what is shown.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (this.expanded) {
            // collapsedHeight is taken from this second measure, while the view is at its cut
            // size.
            this.contentView.post(new ExpandableTextHeightUpdater(this));
            this.collapsedHeight = getMeasuredHeight();
        }
    }

    public final boolean isCollapsible() {
        return this.collapsible;
    }

    public final void setText(@Nullable CharSequence text) {
        if (!PatchProxy.proxy(new Object[]{text}, this, quickRedirect, false, 21045, new Class[]{CharSequence.class}, Void.TYPE).isSupported) {
            // Limits the text to three lines and hides the toggle and both state views, with no
            // toggle logic; needsMeasure is left unchanged.
            this.contentView.setMaxLines(3);
            this.contentView.setText(text);
            this.toggleView.setVisibility(View.GONE);
            this.expandedView.setVisibility(View.GONE);
            this.collapsedView.setVisibility(View.GONE);
            // Empty or null text hides the whole view.
            setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Takes effect on the next measure pass that has needsMeasure set.
     */
    public final void setCollapseToTwoLines() {
        this.maxCollapsedLines = 2;
    }

    public final void setTextAndReset(@Nullable CharSequence text) {
        if (!PatchProxy.proxy(new Object[]{text}, this, quickRedirect, false, 21046, new Class[]{CharSequence.class}, Void.TYPE).isSupported) {
            // Flagging the measure first means the next onMeasure counts lines for the new text.
            this.needsMeasure = true;
            this.contentView.setText(text);
            setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
    }

    public final void setTextAtThreeLines(@Nullable CharSequence text, @NonNull SparseBooleanArray expandStates, int position) {
        if (!PatchProxy.proxy(new Object[]{text, expandStates, Integer.valueOf(position), 3}, this, quickRedirect, false, 21047, new Class[]{CharSequence.class, SparseBooleanArray.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            // Overrides the default of 10 lines before binding, so the measure pass uses three.
            this.maxCollapsedLines = 3;
            bindTextWithState(text, expandStates, position);
        }
    }

    public final void bindTextWithState(@Nullable CharSequence text, @NonNull SparseBooleanArray expandStates, int position) {
        if (!PatchProxy.proxy(new Object[]{text, expandStates, Integer.valueOf(position)}, this, quickRedirect, false, 21048, new Class[]{CharSequence.class, SparseBooleanArray.class, Integer.TYPE}, Void.TYPE).isSupported) {
            this.expandStates = expandStates;
            this.position = position;
            // Positions with no stored entry default to true, the cut state.
            boolean isExpanded = expandStates.get(position, true);
            clearAnimation();
            this.expanded = isExpanded;
            this.toggleView.setText(this.expanded ? this.expandText : "收起");
            if (this.expanded) {
                this.expandedView.setVisibility(View.VISIBLE);
                this.collapsedView.setVisibility(View.GONE);
            } else {
                this.expandedView.setVisibility(View.GONE);
                this.collapsedView.setVisibility(View.VISIBLE);
            }
            setTextAndReset(text);
            // -2 is WRAP_CONTENT; it undoes the fixed height the animation wrote into the layout
            // params.
            getLayoutParams().height = -2;
            requestLayout();
        }
    }

    static void applyAlpha(View targetView, float alpha) {
        if (!PatchProxy.proxy(new Object[]{targetView, Float.valueOf(alpha)}, null, quickRedirect, true, 21052, new Class[]{View.class, Float.TYPE}, Void.TYPE).isSupported) {
            // setAlpha exists from API 11 on; older systems get a zero-length AlphaAnimation whose
            // fillAfter holds the alpha.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                targetView.setAlpha(alpha);
            } else {
                AlphaAnimation alphaAnimation = new AlphaAnimation(alpha, alpha);
                alphaAnimation.setDuration(0);
                alphaAnimation.setFillAfter(true);
                targetView.startAnimation(alphaAnimation);
            }
        }
    }

    private void initDefaults(AttributeSet attrs) {
        if (!PatchProxy.proxy(new Object[]{attrs}, this, quickRedirect, false, 21050, new Class[]{AttributeSet.class}, Void.TYPE).isSupported) {
            // Defaults: ten cut lines, 500 ms animation, no fade. The view stays hidden until text
            // is set.
            this.maxCollapsedLines = 10;
            this.animDuration = 500;
            this.contentAlpha = 1.0f;
            setOrientation(LinearLayout.VERTICAL);
            setVisibility(View.GONE);
        }
    }

    /**
     * Animates the whole view's height linearly between two values by rewriting its layout params
     * on each frame.
     */
    final class ExpandAnimation extends Animation {
        public static ChangeQuickRedirect quickRedirect;
        private final int endHeight;
        private final int startHeight;
        private final View view;

        public ExpandAnimation(View view, int startY, int endY) {
            this.view = view;
            this.startHeight = startY;
            this.endHeight = endY;
            setDuration((long) ExpandableTextView.this.animDuration);
        }

        public final void applyTransformation(float interpolatedTime, Transformation t) {
            if (!PatchProxy.proxy(new Object[]{Float.valueOf(interpolatedTime), t}, this, quickRedirect, false, 21057, new Class[]{Float.TYPE, Transformation.class}, Void.TYPE).isSupported) {
                // Linear interpolation: from 200 to 380 at interpolatedTime 0.5 gives 200 + 180 *
                // 0.5 = 290.
                int newHeight = (int) ((((float) (this.endHeight - this.startHeight)) * interpolatedTime) + ((float) this.startHeight));
                // The text view's maximum height follows the view height, less contentPadding, so
                // the text is revealed or clipped as the view grows or shrinks.
                ExpandableTextView.this.contentView.setMaxHeight(newHeight - ExpandableTextView.this.contentPadding);
                // With contentAlpha below 1 the text fades in over the animation; at 1 the alpha
                // is left alone.
                if (Float.compare(ExpandableTextView.this.contentAlpha, 1.0f) != 0) {
                    float alpha = ExpandableTextView.this.contentAlpha + ((1.0f - ExpandableTextView.this.contentAlpha) * interpolatedTime);
                    applyAlpha(ExpandableTextView.this.contentView, alpha);
                }
                this.view.getLayoutParams().height = newHeight;
                this.view.requestLayout();
            }
        }

        public final void initialize(int width, int height, int parentWidth, int parentHeight) {
            if (!PatchProxy.proxy(new Object[]{Integer.valueOf(width), Integer.valueOf(height), Integer.valueOf(parentWidth), Integer.valueOf(parentHeight)}, this, quickRedirect, false, 21058, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                super.initialize(width, height, parentWidth, parentHeight);
            }
        }

        /**
         * Returning true tells the animation framework that this animation changes the view's
         * bounds.
         */
        public final boolean willChangeBounds() {
            return true;
        }
    }
}
