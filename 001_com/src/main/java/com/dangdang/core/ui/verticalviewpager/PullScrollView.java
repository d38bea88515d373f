/*
 * A ScrollView that, when dragged down from its top, slides its content down and reveals a header
 * whose arrow and text switch once the pull passes a threshold, then animates back when the finger
 * lifts. onFinishInflate inserts the header at the top of the first child and hides it with
 * negative top padding equal to its measured height. onInterceptTouchEvent records where each
 * gesture starts, and onTouchEvent then drives a small direction state machine through
 * handleActionMove; on release, recoveryAnim runs. PullAnimatorListener and PullUpdateListener
 * read and write the animating flag and the header fields held here.
 */
package com.dangdang.core.ui.verticalviewpager;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dangdang.buy2.widget.WidgetResources;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 下拉时显示头部并在松手后回弹的ScrollView
 */
public class PullScrollView extends ScrollView {
    /**
     * Gesture direction codes: 1 once the first move goes up, 2 once it goes down, 3 while no
     * direction is chosen; handleActionMove compares against these literal values.
     */
    private static final class PullState {
        public static final int STATE_UP;
        public static final int STATE_DOWN;
        public static final int STATE_IDLE;
        private static final int STATES[];

        static {
            STATE_UP = 1;
            STATE_DOWN = 2;
            STATE_IDLE = 3;
            STATES = (new int[] { STATE_UP, STATE_DOWN, STATE_IDLE });
        }

        protected PullState() {
        }
    }
    public static ChangeQuickRedirect patchRedirect;
    private float touchStartY;
    /**
     * When true, onTouchEvent reports the event consumed without handing it to ScrollView's own
     * scrolling.
     */
    private boolean consumeTouch = false;
    /**
     * True while a downward pull is translating the content; it decides whether release starts
     * recoveryAnim.
     */
    private boolean pulling = false;
    private ViewGroup contentView;
    /**
     * Starts idle in both constructors, moves from idle to up or down on the first nonzero move,
     * and goes back to idle only on a release while scrolled to the top.
     */
    private int pullState;
    private View arrowView;
    private TextView statusText;
    /**
     * 下拉超过此距离时切换箭头方向和提示文字
     */
    private int pullThreshold;
    private boolean atTop;
    /**
     * Package-private so PullUpdateListener can move the header during the recovery animation.
     */
    View headerView;
    private View parallaxView;
    int headerHeight;
    /**
     * Set and cleared by PullAnimatorListener as the arrow rotation starts and stops.
     */
    boolean animating;
    private android.animation.Animator.AnimatorListener animatorListener;
    public PullScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pullState = PullState.STATE_IDLE;
        // One listener instance is reused for every arrow rotation.
        animatorListener = new PullAnimatorListener(this);
        init(context, attrs);
    }

    public PullScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        pullState = PullState.STATE_IDLE;
        animatorListener = new PullAnimatorListener(this);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if(PatchProxy.proxy(new Object[]{context, attrs}, this, patchRedirect,false, 24838, new Class[] { Context.class, AttributeSet.class }, Void.TYPE).isSupported)
            return;
        // OVER_SCROLL_NEVER removes the platform's edge effect, so the header pull is the only
        // overscroll feedback.
        setOverScrollMode(OVER_SCROLL_NEVER);
        // The threshold is 50 dp in pixels, e.g. 150 px at density 3.
        pullThreshold = dipToPx(context);
    }

    @Override
    public void onFinishInflate() {
        if(PatchProxy.proxy(new Object[0], this, patchRedirect,false, 24839, new Class[0],Void.TYPE).isSupported)
            return;
        super.onFinishInflate();
        // With no child nothing is set up, contentView stays null and onTouchEvent skips pull
        // handling.
        if (getChildCount() > 0) {
            // The first child must be a ViewGroup, since the header is added into it as its first
            // child.
            contentView = (ViewGroup) getChildAt(0);
            headerView = LayoutInflater.from(getContext()).inflate(WidgetResources.LayoutIds.pullHeader, null);
            contentView.addView(headerView, 0);
            // The header is measured before any layout so its height is known now; top padding of
            // minus that height then moves it fully out of sight.
            measureView(headerView);
            headerHeight = headerView.getMeasuredHeight();
            headerView.setPadding(0, -headerHeight, 0, 0);
            arrowView = contentView.findViewById(WidgetResources.ViewIds.pullArrow);
            statusText = (TextView) contentView.findViewById(WidgetResources.ViewIds.pullStatusText);
        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        if(PatchProxy.proxy(new Object[]{l,t,oldl,oldt}, this, patchRedirect,false, 24841, new Class[]{ Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE },Void.TYPE).isSupported)
            return;
        super.onScrollChanged(l, t, oldl, oldt);
        if (parallaxView != null)
            parallaxView.setTranslationY((float) t / 1.9F);
        if (getScrollY() == 0)
            atTop = true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ev}, this, patchRedirect,false, 24842, new Class[] { MotionEvent.class }, boolean.class);
        if(result.isSupported)
            return (Boolean)result.result;

        // Only the down event resets the start point and the consume flag, so each delta in a
        // gesture is measured from where the finger first touched.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touchStartY = ev.getY();
            consumeTouch = false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, patchRedirect,false, 24843, new Class[] { MotionEvent.class },boolean.class);
        if(result.isSupported)
            return (Boolean)result.result;
        if (contentView != null) {
            handleTouchEvent(event);
        }
        // The short-circuit means ScrollView never sees the event while consumeTouch is set, so
        // the view does not scroll during a pull.
        return consumeTouch || super.onTouchEvent(event);
    }

    private void handleActionMove(MotionEvent ev) {
        if(PatchProxy.proxy(new Object[]{ev}, this, patchRedirect,false, 24845, new Class[] { MotionEvent.class }, Void.TYPE).isSupported)
            return;
        float curTouchY = ev.getY();
        float delta = curTouchY - touchStartY;
        // The direction is fixed by the first move with a nonzero delta; reversing later in the
        // same gesture does not change it.
        if (delta < 0.0F && pullState == 3)
            pullState = 1;
        else if (delta > 0.0F && pullState == 3)
            pullState = 2;
        // Moving up clamps the delta and clears both flags, so nothing is translated and
        // ScrollView scrolls as usual.
        if (pullState == 1) {
            delta = (delta >= 0.0F ? 0.0F : delta);
            pulling = false;
            consumeTouch = false;
        } else if (pullState == 2) {
            // A pull starts once the finger has gone at least as far down as the current scroll
            // offset: at scrollY 0 any downward move starts it, at scrollY 300 the delta must
            // reach 300. Once set, pulling stays true until release.
            if (getScrollY() <= delta) {
                pulling = consumeTouch = true;
            }
            // Dragging back above the start point clamps to zero rather than giving a negative
            // translation.
            delta = (delta >= 0.0F ? delta : 0.0F);
        }
        if (pulling) {
            // The content moves half the finger distance: a 240 px drag shifts it 120 px and sets
            // the header padding to -headerHeight + 120, uncovering 120 px of the header.
            delta = (float) 0.5 * delta;
            contentView.setTranslationY(delta);
            headerView.setPadding(0, (int) (-headerHeight + delta), 0, 0);
            // Arrow and text change only when no rotation is running and both views were found in
            // the layout.
            if (!animating && arrowView != null && statusText != null) {
                // With a 150 px threshold, a 300 px drag gives 150, which is not above it; any
                // longer drag turns the arrow to 180 degrees.
                if (delta > (float) pullThreshold) {
                    arrowView.animate().rotation(180.0F).setDuration(180L).setListener(animatorListener);
                    statusText.setText(WidgetResources.StringIds.pullPastThreshold);
                } else {
                    arrowView.animate().rotation(0.0F).setDuration(180L).setListener(animatorListener);
                    statusText.setText(WidgetResources.StringIds.pullBelowThreshold);
                }
            }
        }
    }

    private void handleTouchEvent(MotionEvent ev) {
        if(PatchProxy.proxy(new Object[]{ev}, this, patchRedirect,false, 24844, new Class[] { MotionEvent.class }, Void.TYPE).isSupported)
            return;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                handleActionMove(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release while pulling animates back; a release at the top resets the direction
                // to idle so the next gesture can pick again, while otherwise the old direction
                // carries into the next gesture.
                if (pulling) {
                    recoveryAnim();
                }
                if (getScrollY() == 0) {
                    pullState = PullState.STATE_IDLE;
                    atTop = true;
                }
                pulling = false;
                consumeTouch = false;
                break;
        }
    }

    private void recoveryAnim() {
        if(PatchProxy.proxy(new Object[0], this, patchRedirect,false, 24846, new Class[0],Void.TYPE).isSupported)
            return;
        float transY = contentView.getTranslationY();
        // The content's translation goes from its current value to 0 over 300 ms, speeding up
        // towards the end; PullUpdateListener uses each frame's value to pull the header padding
        // back in step.
        ObjectAnimator recoveryAnimation = ObjectAnimator.ofFloat(contentView, "translationY", new float[] { transY, 0.0F }).setDuration(300L);
        recoveryAnimation.setInterpolator(new AccelerateInterpolator());
        recoveryAnimation.addUpdateListener(new PullUpdateListener(this));
        recoveryAnimation.start();
    }

    private static int dipToPx(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context,50}, null, patchRedirect,true, 24847, new Class[]{Context.class,Integer.TYPE},Integer.TYPE);
        if(result.isSupported)
            return (Integer)result.result;
        // Rounds to the nearest pixel: at density 2.75, 50 * 2.75 = 137.5, plus 0.5 gives 138.
        return (int) ((50 * context.getResources().getDisplayMetrics().density) + 0.5F) ;
    }

    protected void measureView(View child) {
        if(PatchProxy.proxy(new Object[]{child}, this, patchRedirect,false, 24840, new Class[]{View.class},Void.TYPE).isSupported)
            return;
        // Measures a view that has no parent yet, so a missing layout param is replaced by full
        // width and wrapped height.
        ViewGroup.LayoutParams p = child.getLayoutParams();
        if (p == null)
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The width is measured against a parent size of 0 in an unbounded mode.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int lpHeight = p.height;
        int childHeightSpec;
        // A positive layout height is imposed exactly; WRAP_CONTENT and MATCH_PARENT, which are
        // negative, fall to an unbounded spec, so the header reports its own natural height.
        if (lpHeight > 0)
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, 1073741824);
        else
            childHeightSpec = MeasureSpec.makeMeasureSpec(0, 0);
        child.measure(childWidthSpec, childHeightSpec);
    }


}
