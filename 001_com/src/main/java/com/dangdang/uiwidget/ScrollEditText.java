package com.dangdang.uiwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * An EditText that keeps touch events away from its parent so the text itself can scroll inside a
 * scrolling container.
 */
public class ScrollEditText extends EditText {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Constructor used when creating an instance of this
     * class from code.
     *
     * @param context The current context
     */
    public ScrollEditText(Context context) {
        super(context);
    }

    /**
     * Constructor use for inflating the view with a custom
     * attribute set.
     *
     * @param context Context
     * @param attrs   The view's attributes
     */
    public ScrollEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Constructor use for inflating the view with a custom
     * attribute set and a default style attribute.
     *
     * @param context      Context
     * @param attrs        The attributes
     * @param defStyleAttr The default style attribute to use
     */
    public ScrollEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Assumes the view is attached, because getParent() is used on every dispatched event. The
     * disallow request is sent again for each event, not only on ACTION_DOWN.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // When a redirect supports this call, its boolean result replaces the normal dispatch and
        // the parent is left alone.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 38523, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Keep the parent from intercepting touches so the text itself can scroll.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(event);
    }
}
