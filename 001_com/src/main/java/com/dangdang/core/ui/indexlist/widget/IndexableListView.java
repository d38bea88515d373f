/*
 * ListView that draws a letter index bar over its content and lets touches on that bar jump the
 * list to a section. The bar is a SectionIndexOverlay that exists only while setFastScrollEnabled
 * has turned it on. draw, onTouchEvent, setAdapter and onSizeChanged each forward to it when it is
 * present, so the overlay follows the list's adapter and size. The overlay needs setBounds before
 * its first draw, which comes either from onSizeChanged or from setFastScrollEnabled when the list
 * already has a size.
 */
package com.dangdang.core.ui.indexlist.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class IndexableListView extends ListView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stands in for the platform fast-scroll state, because setFastScrollEnabled below never calls
     * super; isFastScrollEnabled reports this field.
     */
    private boolean fastScrollEnabled;
    private SectionIndexOverlay sectionOverlay;

    public IndexableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.fastScrollEnabled = false;
        this.sectionOverlay = null;
    }

    public IndexableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.fastScrollEnabled = false;
        this.sectionOverlay = null;
    }

    @Override
    public boolean isFastScrollEnabled() {
        return this.fastScrollEnabled;
    }

    @Override
    public void setFastScrollEnabled(boolean enabled) {
        // A patch registered with PatchProxy may run instead of this method; the boolean is passed
        // to it boxed as a byte.
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(enabled ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 24671, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.fastScrollEnabled = enabled;
        if (!this.fastScrollEnabled) {
            if (this.sectionOverlay != null) {
                // Dropping the overlay removes the bar from drawing and touch handling, since both
                // check for null.
                this.sectionOverlay = null;
            }
        } else if (this.sectionOverlay == null) {
            // The overlay's constructor reads the list's current adapter, so an adapter set before
            // fast scroll was enabled is picked up here.
            this.sectionOverlay = new SectionIndexOverlay(getContext(), this);
            if (getWidth() > 0 && getHeight() > 0) {
                // Already laid out, so no size change will follow; place the index bar now.
                this.sectionOverlay.setBounds(getWidth(), getHeight(), 0, 0);
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 24672, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        super.draw(canvas);
        if (this.sectionOverlay != null) {
            this.sectionOverlay.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 24673, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (this.sectionOverlay == null || !this.sectionOverlay.onTouchEvent(event)) {
            return super.onTouchEvent(event);
        } else {
            return true;
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (PatchProxy.proxy(new Object[]{adapter}, this, changeQuickRedirect, false, 24674, new Class[]{ListAdapter.class}, Void.TYPE).isSupported) {
            return;
        }
        super.setAdapter(adapter);
        if (this.sectionOverlay != null) {
            this.sectionOverlay.setAdapter(adapter);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(w), Integer.valueOf(h), Integer.valueOf(oldw), Integer.valueOf(oldh)}, this, changeQuickRedirect, false, 24675, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onSizeChanged(w, h, oldw, oldh);
        if (this.sectionOverlay != null) {
            this.sectionOverlay.setBounds(w, h, oldw, oldh);
        }
    }
}
