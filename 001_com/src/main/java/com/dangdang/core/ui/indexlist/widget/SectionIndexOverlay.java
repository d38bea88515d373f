/*
 * Draws a translucent rounded index bar along the right edge of a ListView, lays the adapter's
 * section strings evenly down it, and maps touches on the bar to list positions. Section data
 * comes from setAdapter, which only accepts adapters that implement SectionIndexer. The bar's
 * geometry comes from setBounds, which must run before draw or any touch test because both read
 * indexRect. A down event inside the bar starts tracking and moves keep selecting until up or
 * cancel; sectionForY turns a y coordinate into a section, and the indexer maps that section to
 * the position passed to setSelection.
 */
package com.dangdang.core.ui.indexlist.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class SectionIndexOverlay {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Section under the finger while tracking, or -1 when not tracking.
     */
    private int currentSection = -1;
    private float density;
    private float letterWidth;
    private ListView listView = null;
    private RectF indexRect;
    private float padding;
    private float radius;
    private int rectHeight;
    private int rectWidth;
    private SectionIndexer sectionIndexer = null;
    private String[] sections = null;
    private float sp;
    private boolean touching = false;

    public SectionIndexOverlay(Context ctx, ListView list) {
        this.density = ctx.getResources().getDisplayMetrics().density;
        this.sp = ctx.getResources().getDisplayMetrics().scaledDensity;
        this.listView = list;
        setAdapter(this.listView.getAdapter());
        // Sizes are dp scaled to pixels: at density 2.0 the bar is 40 px wide and inset 20 px from
        // the list edges.
        this.letterWidth = this.density * 20.0f;
        this.padding = this.density * 10.0f;
        this.radius = 5.0f * this.density;
    }

    public final void draw(Canvas canvas) {
        if (!PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 24665, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            Paint paint = new Paint();
            // Black with alpha 32 out of 255, so the list content shows through the bar.
            paint.setColor(-16777216);
            paint.setAlpha(32);
            paint.setAntiAlias(true);
            canvas.drawRoundRect(this.indexRect, 5.0f * this.density, 5.0f * this.density, paint);
            if (this.sections != null && this.sections.length > 0) {
                Paint letterPaint = new Paint();
                letterPaint.setColor(-1);
                letterPaint.setAntiAlias(true);
                letterPaint.setTextSize(12.0f * this.sp);
                // Each section gets an equal slice of the bar's height minus the top and bottom
                // padding, and bottom centres the text height within a slice. Example: a 440 px
                // bar with 20 px padding and 20 sections gives slices of 20 px.
                float eachHeight = (this.indexRect.height() - (this.padding * 2.0f)) / ((float) this.sections.length);
                float bottom = (eachHeight - (letterPaint.descent() - letterPaint.ascent())) / 2.0f;
                for (int i = 0; i < this.sections.length; i++) {
                    // x centres each string in the bar's width; y adds the centring offset and
                    // subtracts the negative ascent to turn the slice top into a text baseline.
                    canvas.drawText(this.sections[i], this.indexRect.left + ((this.letterWidth - letterPaint.measureText(this.sections[i])) / 2.0f), (this.indexRect.top + this.padding) + (((float) i) * eachHeight) + bottom - letterPaint.ascent(), letterPaint);
                }
            }
        }
    }

    public final boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 24666, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only a down inside the bar with an indexer present starts tracking; returning
                // true makes IndexableListView skip its own scrolling.
                if (this.sectionIndexer != null && isInside(event.getX(), event.getY())) {
                    this.touching = true;
                    this.currentSection = sectionForY(event.getY());
                    this.listView.setSelection(this.sectionIndexer.getPositionForSection(this.currentSection));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Up or cancel ends tracking and returns false, so the list still receives the
                // event.
                if (this.touching) {
                    this.touching = false;
                    this.currentSection = -1;
                    break;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // While tracking, moves are consumed even outside the bar, so the list does not
                // scroll under the finger; the selection only updates inside it.
                if (this.touching) {
                    if (isInside(event.getX(), event.getY())) {
                        this.currentSection = sectionForY(event.getY());
                        this.listView.setSelection(this.sectionIndexer.getPositionForSection(this.currentSection));
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    public final void setBounds(int width, int height, int oldw, int oldh) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(width), Integer.valueOf(height), Integer.valueOf(oldw), Integer.valueOf(oldh)}, this, changeQuickRedirect, false, 24667, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            this.rectWidth = width;
            this.rectHeight = height;
            // Index bar sits along the right edge, inset by the padding
            this.indexRect = new RectF(((float) width) - this.padding - this.letterWidth, this.padding, ((float) width) - this.padding, ((float) height) - this.padding);
        }
    }

    public final void setAdapter(Adapter adapter) {
        // The getSections result is cast to String[], so the indexer must return a String array;
        // other adapters leave the previous indexer and sections in place.
        if (!PatchProxy.proxy(new Object[]{adapter}, this, changeQuickRedirect, false, 24668, new Class[]{Adapter.class}, Void.TYPE).isSupported && (adapter instanceof SectionIndexer)) {
            this.sectionIndexer = (SectionIndexer) adapter;
            this.sections = (String[]) this.sectionIndexer.getSections();
        }
    }

    private boolean isInside(float x, float y) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Float.valueOf(x), Float.valueOf(y)}, this, changeQuickRedirect, false, 24669, new Class[]{Float.TYPE, Float.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Any x at or right of the bar's left edge counts, which includes the padding strip
        // between the bar and the list edge.
        return x >= this.indexRect.left && y >= this.indexRect.top && y <= this.indexRect.top + this.indexRect.height();
    }

    private int sectionForY(float y) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Float.valueOf(y)}, this, changeQuickRedirect, false, 24670, new Class[]{Float.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else if (this.sections == null || this.sections.length == 0) {
            return 0;
        } else {
            // A y above the first slice clamps to section 0, and a y at or below the last slice
            // clamps to the final index, so a drag past either end still selects a valid section.
            if (y < this.indexRect.top + this.padding) {
                return 0;
            }
            if (y >= (this.indexRect.top + this.indexRect.height()) - this.padding) {
                return this.sections.length - 1;
            }
            // Example: with bar top 20, padding 20, 400 px of slices and 20 sections, y = 105
            // gives (105 - 20 - 20) / 20 = 3.25, truncated to section 3.
            return (int) (((y - this.indexRect.top) - this.padding) / ((this.indexRect.height() - (this.padding * 2.0f)) / ((float) this.sections.length)));
        }
    }
}
