/*
 * Image view that maps clicks to rectangular hot areas, each carrying a data object for an
 * OnHotClickListener. Areas are given in a reference coordinate space and scaled by currentWidth /
 * referenceWidth when they are added. If no width is known yet, a HotImageLayoutListener holding
 * the coordinates is registered for global layout and kept in pendingLayoutListeners. A
 * HotImageClickListener is installed at construction, onTouchEvent keeps the last down position,
 * and handleHotClick tests a point against the areas in insertion order. clearHotAreas drops both
 * the stored areas and any waiting listeners.
 */
package com.dangdang.buy2.shop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import com.dangdang.buy2.widget.CustomRoundAngleImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public class HotImageView extends CustomRoundAngleImageView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Areas already scaled to view pixels, kept in insertion order. handleHotClick stops at the
     * first match, so an earlier area wins where areas overlap.
     */
    ArrayList<HotArea> hotAreas = new ArrayList<>();
    /**
     * Listeners registered by addHotArea while no width was known, kept so that clearHotAreas can
     * unregister them.
     */
    private final ArrayList<ViewTreeObserver.OnGlobalLayoutListener> pendingLayoutListeners = new ArrayList<>();
    /**
     * View width used for scaling, where 0 means unknown. Once set, by setCurrentWidth or from the
     * first measured width, it is reused for later areas even after a resize.
     */
    private int currentWidth = 0;
    private int referenceHeight = 0;
    /**
     * Width of the coordinate space used by addHotArea's arguments; it must be positive before any
     * area is scaled.
     */
    private int referenceWidth = 0;
    /**
     * Position of the last ACTION_DOWN, truncated to whole pixels by onTouchEvent.
     */
    float touchX;
    float touchY;

    public interface OnHotClickListener<T> {
        void onHotClick(View view, T t);
    }

    /**
     * Rectangle in view pixels plus the object that is reported when the rectangle is hit.
     */
    final class HotArea {
        float bottom;
        Object data;
        float left;
        float right;
        float top;
    }

    public HotImageView(Context context) {
        super(context);
        initClickListener();
    }

    public HotImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initClickListener();
    }

    // Hands the click at (x, y) to the listener with the first hot area that contains it.
    static void handleHotClick(HotImageView view, View clickedView, float x, float y) {
        // The bounds are exclusive: with left 10 and right 20, x 15 hits but x 10 and x 20 miss.
        // The first containing area ends the search even when no listener is set.
        if (!PatchProxy.proxy(new Object[]{clickedView, x, y}, view, changeQuickRedirect, false, 19753, new Class[]{View.class, Float.TYPE, Float.TYPE}, Void.TYPE).isSupported) {
            for (HotArea area : view.hotAreas) {
                if (area.left < x && x < area.right && area.top < y && y < area.bottom) {
                    if (view.onHotClickListener != null) {
                        view.onHotClickListener.onHotClick(clickedView, area.data);
                    }
                    return;
                }
            }
        }
    }

    private void initClickListener() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19748, new Class[0], Void.TYPE).isSupported) {
            // A view holds one OnClickListener, so any later setOnClickListener call replaces this
            // one.
            setOnClickListener(new HotImageClickListener(this));
        }
    }

    /**
     * A positive value makes addHotArea scale immediately instead of reading the measured width.
     */
    public final void setCurrentWidth(int currentWidth) {
        this.currentWidth = currentWidth;
    }

    public final void setOnHotClickListener(OnHotClickListener onHotClickListener) {
        this.onHotClickListener = onHotClickListener;
    }

    /**
     * When this is null, hits are still found but nothing is reported.
     */
    OnHotClickListener onHotClickListener = null;

    /**
     * Call this before adding areas. Only referenceWidth enters the scaling, so both axes are
     * scaled by the width ratio.
     */
    public final void setReferenceSize(int referenceWidth, int referenceHeight) {
        this.referenceWidth = referenceWidth;
        this.referenceHeight = referenceHeight;
    }

    public final void addHotArea(float left, float top, float right, float bottom, Object data) {
        if (!PatchProxy.proxy(new Object[]{Float.valueOf(left), Float.valueOf(top), Float.valueOf(right), Float.valueOf(bottom), data}, this, changeQuickRedirect, false, 19749, new Class[]{Float.TYPE, Float.TYPE, Float.TYPE, Float.TYPE, Object.class}, Void.TYPE).isSupported) {
            // Width sources in order of preference: an explicit currentWidth, then the measured
            // width (which is cached), and only if both are 0, deferral until a global layout.
            if (this.currentWidth > 0) {
                addScaledHotArea(left, top, right, bottom, data);
            } else if (getMeasuredWidth() > 0) {
                this.currentWidth = getMeasuredWidth();
                addScaledHotArea(left, top, right, bottom, data);
            } else {
                // The listener is recorded as well as registered, so clearHotAreas can take it off
                // the observer before it is called.
                HotImageLayoutListener listener = new HotImageLayoutListener(this, left, top, right, bottom, data);
                this.pendingLayoutListeners.add(listener);
                getViewTreeObserver().addOnGlobalLayoutListener(listener);
            }
        }
    }

    final void addScaledHotArea(float left, float top, float right, float bottom, Object data) {
        if (!PatchProxy.proxy(new Object[]{Float.valueOf(left), Float.valueOf(top), Float.valueOf(right), Float.valueOf(bottom), data}, this, changeQuickRedirect, false, 19750, new Class[]{Float.TYPE, Float.TYPE, Float.TYPE, Float.TYPE, Object.class}, Void.TYPE).isSupported) {
            // Example: with referenceWidth 750 and currentWidth 375, the ratio is 0.5, so an area
            // (100, 40, 300, 120) is stored as (50, 20, 150, 60).
            float ratio = ((float) this.currentWidth) / ((float) this.referenceWidth);
            HotArea area = new HotArea();
            area.left = left * ratio;
            area.top = top * ratio;
            area.right = right * ratio;
            area.bottom = bottom * ratio;
            area.data = data;
            this.hotAreas.add(area);
        }
    }

    public final void clearHotAreas() {
        // Stored areas are dropped, and deferred listeners are unregistered so none of them is
        // called after the clear.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19751, new Class[0], Void.TYPE).isSupported && this.hotAreas != null) {
            this.hotAreas.clear();
            for (ViewTreeObserver.OnGlobalLayoutListener listener : this.pendingLayoutListeners) {
                getViewTreeObserver().removeOnGlobalLayoutListener(listener);
            }
            this.pendingLayoutListeners.clear();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{motionEvent}, this, changeQuickRedirect, false, 19752, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        // Only the down position is kept. The int cast drops the fraction, so 12.7 becomes 12.0.
        // super.onTouchEvent still runs, so normal click handling continues.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.touchX = (float) ((int) motionEvent.getX());
            this.touchY = (float) ((int) motionEvent.getY());
        }
        return super.onTouchEvent(motionEvent);
    }

}
