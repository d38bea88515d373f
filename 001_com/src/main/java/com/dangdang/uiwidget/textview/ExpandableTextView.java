/*
 * Shows a block of text cut to a set number of lines, with a toggle below that animates the view
 * between its cut and full heights. Construction inflates the layout and reads styled attributes.
 * onFinishInflate finds the content text and toggle row and adds the toggle label. setContent
 * loads text and flags a recount, which the next onMeasure runs to decide whether a toggle is
 * needed and to record the full and collapsed heights, while a posted CollapsedOffsetUpdater
 * records the non-text height. A click flips isCollapsed and starts an ExpandAnimation; touches
 * are intercepted until ExpandAnimationListener ends it.
 */
package com.dangdang.uiwidget.textview;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;

import com.dangdang.buy2.widget.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Length of each ExpandAnimation in milliseconds; the default is 300.
     */
    private int animDuration;

    private int contentTextColor;
    private float contentTextSize;
    private Drawable expandDrawable;
    OnExpandStateListener expandStateListener;
    /**
     * When not null, each click stores isCollapsed under the current position; when null, the
     * state is not recorded.
     */
    private SparseBooleanArray expandStates;
    /**
     * Height in px of the whole text at full length, taken in onMeasure only when the text exceeds
     * maxCollapsedLines.
     */
    private int fullTextHeight;
    private String collapseText;
    private String expandText;
    boolean isCollapsed = true;
    private Drawable collapseDrawable;
    /**
     * Toggle placement in its row: 0 start, 1 centre, 2 end (default 2).
     */
    private int drawableGravity;
    private float toggleMarginTop;
    private Drawable toggleBackground;
    private int position;
    /**
     * Set by setContent so the next onMeasure recounts lines; that pass clears it first.
     */
    private boolean needsMeasure;
    private Runnable offsetUpdater;
    /**
     * Measured height of the whole view while collapsed; it is the target height of a collapse.
     */
    private int collapsedHeight;
    private int toggleTextColor;

    /**
     * Set when an animation starts and cleared by ExpandAnimationListener; while true, children
     * get no touches.
     */
    boolean interceptTouch;
    /**
     * Lines shown while collapsed; the default is 8.
     */
    int maxCollapsedLines;
    /**
     * Whole-view height minus content text height; ExpandAnimation subtracts it from each frame
     * height to bound the text.
     */
    int textViewOffset;
    protected LinearLayout toggleLayout;
    protected TextView toggleView;
    protected TextView contentText;

    public interface OnExpandStateListener {
        /**
         * Called when an expand or collapse has finished, with the content text and whether it is
         * now expanded.
         */
        void onTextExpandToggled(TextView textView, boolean isExpanded);
    }

    /**
     * Shows text in the content view, collapsed again. The line count is taken on the next
     * measure; empty text hides the whole view.
     */
    public void setContent(CharSequence text) {
        this.needsMeasure = true;
        // New text always starts collapsed, even if the previous text was expanded.
        this.isCollapsed = true;
        clearAnimation();
        // An earlier animation leaves a fixed height behind; the new text measures from scratch.
        if (getLayoutParams() != null) {
            getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        }
        this.contentText.setText(text);
        // The toggle label and arrow go back to their expand form to match isCollapsed.
        this.toggleView.setText(this.expandText);
        this.toggleView.setCompoundDrawablesWithIntrinsicBounds(null, null, this.expandDrawable, null);
        setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        // Triggers the flagged onMeasure pass, which counts lines and decides whether the toggle
        // shows.
        requestLayout();
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.isCollapsed = true;
        this.toggleMarginTop = 0.0F;
        // One updater per view; each collapsed measure reposts the same instance.
        this.offsetUpdater = new CollapsedOffsetUpdater(this);
        initAttributes(context, attrs);
    }

    @TargetApi(11)
    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.isCollapsed = true;
        this.toggleMarginTop = 0.0F;
        this.offsetUpdater = new CollapsedOffsetUpdater(this);
        initAttributes(context, attrs);
    }

    @Override
    public void setOrientation(int orientation) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(orientation)}, this, patchRedirect, false, 38525, new Class[]{Integer.TYPE}, Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        // HORIZONTAL throws, so only vertical stacking reaches LinearLayout; initAttributes sets
        // VERTICAL itself.
        if (orientation == HORIZONTAL) {
            throw new IllegalArgumentException("ExpandableTextView only supports Vertical Orientation.");
        }
        super.setOrientation(orientation);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 38526, new Class[]{View.class}, Void.TYPE);
        // The toggle stays GONE when the text fits within maxCollapsedLines, so clicks are ignored
        // then. The instrumentation exit calls still run on this early return.
        if (proxy.isSupported || this.toggleView.getVisibility() != View.VISIBLE) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        this.isCollapsed = !this.isCollapsed;
        this.toggleView.setText(this.isCollapsed ? this.expandText : this.collapseText);
        this.toggleView.setCompoundDrawablesWithIntrinsicBounds(null, null, this.isCollapsed ? this.expandDrawable : this.collapseDrawable, null);
        if (this.expandStates != null) {
            this.expandStates.put(this.position, this.isCollapsed);
        }
        this.interceptTouch = true;
        // Collapsing animates to collapsedHeight. Expanding adds the hidden text to the current
        // height: for example, height 200, text 160 and fullTextHeight 400 give a target of 440.
        final Animation ra = new ExpandAnimation(this, getHeight(), this.isCollapsed ? this.collapsedHeight : getHeight() + this.fullTextHeight - this.contentText.getHeight());
        if (this.isCollapsed) {
            // The ellipsis is set now; the line limit itself waits for ExpandAnimationListener.
            this.contentText.setEllipsize(TextUtils.TruncateAt.END);
        }
        // Fill-after holds the last frame until the listener clears it.
        ra.setFillAfter(true);
        ra.setAnimationListener(new ExpandAnimationListener(this));
        // Drops any animation still running from an earlier click before the new one starts.
        clearAnimation();
        startAnimation(ra);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override // android.view.ViewGroup, android.view.View
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true sends every touch to this view instead of its children, which blocks
        // clicks while the height animates.
        return this.interceptTouch;
    }

    @Override // android.view.View
    public void onFinishInflate() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 38527, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onFinishInflate();
        // Set up the content text and the expand/collapse toggle unless a patch handles it.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 38533, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // These views come from the expandabletextview layout that initAttributes inflated into
        // this view.
        this.contentText = (TextView) findViewById(R.id.expandable_text);
        this.contentText.setTextColor(this.contentTextColor);
        this.contentText.setTextSize(this.contentTextSize);
        this.contentText.setEllipsize(TextUtils.TruncateAt.END);
        // The text, the toggle row and the toggle all send clicks to onClick.
        this.contentText.setOnClickListener(this);
        this.toggleLayout = (LinearLayout) findViewById(R.id.expand_collapse_layout);
        this.toggleLayout.setOnClickListener(this);
        // The toggle label is built in code with the styled text, colour, drawables and margin.
        this.toggleView = new TextView(getContext());
        if (this.toggleBackground != null) {
            this.toggleView.setBackgroundDrawable(this.toggleBackground);
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The margin attribute is read in px and truncated to an int.
        lp.topMargin = (int) this.toggleMarginTop;
        // Any drawableGravity value other than 0, 1 or 2 leaves the layout params' default
        // gravity.
        if (this.drawableGravity == 0) {
            lp.gravity = GravityCompat.START;
        } else if (this.drawableGravity == 1) {
            lp.gravity = Gravity.CENTER_HORIZONTAL;
        } else if (this.drawableGravity == 2) {
            lp.gravity = GravityCompat.END;
        }
        this.toggleView.setText(this.isCollapsed ? this.expandText : this.collapseText);
        this.toggleView.setTextColor(this.toggleTextColor);
        this.toggleView.setCompoundDrawablesWithIntrinsicBounds(null, null, this.isCollapsed ? this.expandDrawable : this.collapseDrawable, null);
        // Puts 10 px between the label and its arrow drawable.
        this.toggleView.setCompoundDrawablePadding(10);
        this.toggleView.setOnClickListener(this);
        this.toggleLayout.addView(this.toggleView, lp);
    }

    @Override // android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Object[] objArr = {new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        Class[] clsArr = {Integer.TYPE, Integer.TYPE};
        Class cls = Void.TYPE;
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 38528, clsArr, cls).isSupported) {
            return;
        }
        // Without a pending recount, or while the view is hidden, this is a plain measure.
        if (!this.needsMeasure || getVisibility() == View.GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        this.needsMeasure = false;
        // The text is measured at full length with the toggle hidden, so getLineCount gives the
        // real number of lines.
        this.toggleView.setVisibility(View.GONE);
        this.contentText.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Text that fits returns here, leaving the toggle GONE and the line limit unlimited.
        if (this.contentText.getLineCount() <= this.maxCollapsedLines) {
            return;
        }
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{this.contentText}, null, changeQuickRedirect, true, 38535, new Class[]{TextView.class}, Integer.TYPE);
        // getLineTop(lineCount) is the bottom of the last line. For example, 10 lines of 40 px
        // with top and bottom padding of 4 give 408.
        this.fullTextHeight = proxy.isSupported ? ((Integer) proxy.result).intValue() : this.contentText.getLayout().getLineTop(this.contentText.getLineCount()) + this.contentText.getCompoundPaddingTop() + this.contentText.getCompoundPaddingBottom();
        if (this.isCollapsed) {
            this.contentText.setMaxLines(this.maxCollapsedLines);
        }
        this.toggleView.setVisibility(View.VISIBLE);
        // A second pass measures with the line limit and the visible toggle, giving the collapsed
        // size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (this.isCollapsed) {
            // The offset is posted so that it reads heights after this pass; collapsedHeight comes
            // from the measure just made.
            this.contentText.post(this.offsetUpdater);
            this.collapsedHeight = getMeasuredHeight();
        }
    }

    private static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    @TargetApi(21)
    private static Drawable getDrawableCompat(@NonNull Context context, @DrawableRes int id) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, new Integer(id)}, null, patchRedirect, true, 38534, new Class[]{Context.class, Integer.TYPE}, Drawable.class);
        if (proxy.isSupported) {
            return (Drawable) proxy.result;
        }
        Resources resources = context.getResources();
        // On Lollipop and later the drawable is resolved against the context theme.
        return isLollipopOrLater() ? resources.getDrawable(id, context.getTheme()) : resources.getDrawable(id);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, attrs}, this, patchRedirect, false, 38532, new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        // Inflates the child views directly into this layout; onFinishInflate looks them up
        // afterwards.
        LayoutInflater.from(context).inflate(R.layout.expandabletextview, this, true);
        setOrientation(VERTICAL);
        // The view stays hidden until setContent supplies non-empty text.
        setVisibility(GONE);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        this.maxCollapsedLines = typedArray.getInt(R.styleable.ExpandableTextView_maxCollapsedLines, 8);
        this.animDuration = typedArray.getInt(R.styleable.ExpandableTextView_animDuration, 300);
        // The size is read as an int and later passed to setTextSize, which treats it as sp.
        this.contentTextSize = typedArray.getInt(R.styleable.ExpandableTextView_contentTextSize, 12);
        this.contentTextColor = typedArray.getColor(R.styleable.ExpandableTextView_contentTextColor, -16777216);
        this.expandDrawable = typedArray.getDrawable(R.styleable.ExpandableTextView_expandDrawable);
        this.collapseDrawable = typedArray.getDrawable(R.styleable.ExpandableTextView_collapseDrawable);
        this.drawableGravity = typedArray.getInt(R.styleable.ExpandableTextView_DrawableAndTextGravity, 2);
        this.expandText = typedArray.getString(R.styleable.ExpandableTextView_expandText);
        this.collapseText = typedArray.getString(R.styleable.ExpandableTextView_collapseText);
        this.toggleTextColor = typedArray.getColor(R.styleable.ExpandableTextView_expandCollapseTextColor, -16777216);
        this.toggleBackground = typedArray.getDrawable(R.styleable.ExpandableTextView_expandTextBg);
        this.toggleMarginTop = typedArray.getDimension(R.styleable.ExpandableTextView_expand_marginTop, 0.0F);
        // Missing drawables and labels fall back to the bundled resources, so the toggle always
        // has both forms.
        if (this.expandDrawable == null) {
            this.expandDrawable = getDrawableCompat(getContext(), R.drawable.ic_expand_more);
        }
        if (this.collapseDrawable == null) {
            this.collapseDrawable = getDrawableCompat(getContext(), R.drawable.ic_collapse_less);
        }
        if (this.expandText == null) {
            this.expandText = getContext().getString(R.string.expand_string);
        }
        if (this.collapseText == null) {
            this.collapseText = getContext().getString(R.string.collapsed_string);
        }
        // Recycled only after every attribute has been read.
        typedArray.recycle();
    }

    /**
     * Animates the view's height between two values and bounds the content text to the same height
     * minus textViewOffset, so the text is revealed or hidden as the box grows or shrinks.
     */
    private final class ExpandAnimation extends Animation {
        public static ChangeQuickRedirect patchRedirect;
        private final int fromHeight;
        private final View view;
        private final int toHeight;

        ExpandAnimation(View view, int fromHeight, int toHeight) {
            this.view = view;
            this.fromHeight = fromHeight;
            this.toHeight = toHeight;
            setDuration((long) ExpandableTextView.this.animDuration);
        }

        @Override
        public final boolean willChangeBounds() {
            // Reports that the animation changes the view's size rather than only transforming how
            // it is drawn.
            return true;
        }

        @Override
        public final void applyTransformation(float interpolatedTime, Transformation t) {
            if (PatchProxy.proxy(new Object[]{new Float(interpolatedTime), t}, this, patchRedirect, false, 38538, new Class[]{Float.TYPE, Transformation.class}, Void.TYPE).isSupported) {
                return;
            }
            // Linear interpolation between the heights: from 200 to 440 at time 0.5 gives 320.
            int newHeight = (int) (((float) this.fromHeight) + (((float) (this.toHeight - this.fromHeight)) * interpolatedTime));
            // With a textViewOffset of 40, a frame height of 320 lets the text grow to 280.
            ExpandableTextView.this.contentText.setMaxHeight(newHeight - ExpandableTextView.this.textViewOffset);
            this.view.getLayoutParams().height = newHeight;
            this.view.requestLayout();
        }

        @Override
        public final void initialize(int width, int height, int parentWidth, int parentHeight) {
            Object[] objArr = {new Integer(width), new Integer(height), new Integer(parentWidth), new Integer(parentHeight)};
            ChangeQuickRedirect changeQuickRedirect = patchRedirect;
            Class[] clsArr = {Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE};
            Class cls = Void.TYPE;
            if (PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 38539, clsArr, cls).isSupported) {
                return;
            }
            super.initialize(width, height, parentWidth, parentHeight);
        }
    }
}
