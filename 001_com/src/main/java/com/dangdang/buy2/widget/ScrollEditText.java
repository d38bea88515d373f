/*
 * An EditText that scrolls its own text inside a scrolling parent and hands touches back to the
 * parent at set points. Until a gesture reaches the top or bottom of the text, it asks the parent
 * not to intercept. Once the text reaches an edge, or the finger moves more than 20 pixels without
 * the text scrolling, it releases the parent and hides the keyboard. Per-gesture state is reset on
 * ACTION_DOWN in dispatchTouchEvent, set by onScrollChanged and read in onTouchEvent, while
 * onMeasure supplies the scroll range that marks the bottom edge.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.dangdang.core.utils.KeyboardUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ScrollEditText extends EditText {
    public static ChangeQuickRedirect patchRedirect;
    private final int touchSlop;
    /**
     * The largest vertical scroll offset, recomputed on every measure; onScrollChanged treats this
     * value as the bottom edge.
     */
    private int scrollRange;
    /**
     * True once this gesture has scrolled the text to its top or bottom; from then on the parent
     * is no longer blocked.
     */
    private boolean reachedEdge;
    /**
     * True once the text has scrolled at all in this gesture; it stops the 20-pixel drag rule from
     * releasing the parent.
     */
    private boolean scrolled;
    /**
     * The raw Y of the gesture's first move; 0 means it has not been recorded yet.
     */
    private float downY;

    public ScrollEditText(Context context) {
        this(context, null);
    }

    public ScrollEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.touchSlop = 20;
        this.reachedEdge = false;
        this.scrolled = false;
        this.downY = 0.0F;
    }

    public ScrollEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.touchSlop = 20;
        this.reachedEdge = false;
        this.scrolled = false;
        this.downY = 0.0F;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, patchRedirect, false, 25853, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Computed as text height plus vertical padding minus view height. For example, 600 pixels
        // of text with 20 top and 20 bottom padding in a 200-pixel view give 440; a value of 0 or
        // less means the text fits.
        this.scrollRange = this.getLayout().getHeight() + this.getTotalPaddingTop() + this.getTotalPaddingBottom() - this.getHeight();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 25854, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else {
            // Resetting on ACTION_DOWN, before any handler runs, starts each gesture with the
            // parent blocked and no start point recorded.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                this.reachedEdge = false;
                this.scrolled = false;
                this.downY = 0f;
            }
            return super.dispatchTouchEvent(event);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 25855, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else {
            // The EditText handles the event first, so cursor, selection and its own scrolling
            // work as usual; the flags below only steer the parent.
            boolean result = super.onTouchEvent(event);
            if (!this.reachedEdge) {
                this.getParent().requestDisallowInterceptTouchEvent(true);
            }

            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // The first move records the start point rather than ACTION_DOWN, because the
                // reset cleared downY to 0.
                if (this.downY == 0.0F) {
                    this.downY = event.getRawY();
                }

                // A drag of more than 20 pixels that has not scrolled the text, as on text that
                // fits, is handed to the parent and closes the keyboard.
                if (Math.abs(this.downY - event.getRawY()) > 20.0F && !this.scrolled) {
                    this.getParent().requestDisallowInterceptTouchEvent(false);
                    KeyboardUtils.hideSoftInput(this.getContext());
                }
            }

            return result;
        }
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        if (PatchProxy.proxy(new Object[]{new Byte(focused ? (byte) 1 : (byte) 0), new Integer(direction), previouslyFocusedRect}, this, patchRedirect, false, 25856, new Class[]{Boolean.TYPE, Integer.TYPE, Rect.class}, Void.TYPE).isSupported) {
            return;
        }
        // Losing focus hides the keyboard before the normal focus handling runs.
        if (!focused) {
            KeyboardUtils.hideSoftInput(this.getContext());
        }

        super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    @Override
    public void onScrollChanged(int horiz, int vert, int oldHoriz, int oldVert) {
        if (PatchProxy.proxy(new Object[]{new Integer(horiz), new Integer(vert), new Integer(oldHoriz), new Integer(oldVert)}, this, patchRedirect, false, 25857, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrollChanged(horiz, vert, oldHoriz, oldVert);
        // Any scroll marks the gesture as scrolled.
        this.scrolled = true;
        // Between the edges the field keeps the touch. At offset 0 or at scrollRange the parent
        // takes over, reachedEdge stops onTouchEvent from blocking it again, and the keyboard is
        // hidden. For example, with scrollRange 440, scrolling to 440 releases the parent, while
        // scrolling to 200 does not.
        if (vert != this.scrollRange && vert != 0) {
            this.getParent().requestDisallowInterceptTouchEvent(true);
        } else {
            this.getParent().requestDisallowInterceptTouchEvent(false);
            this.reachedEdge = true;
            KeyboardUtils.hideSoftInput(this.getContext());
        }

    }
}
