/*
 * Reacts to a new gallery selection: it records the position, has each zoomable child recompute
 * its layout, and asks the gallery to schedule its index update again. NBS enter and exit calls
 * wrap each path.
 */
package com.dangdang.live.colorSize;

import android.view.View;
import android.widget.AdapterView;

import com.dangdang.buy2.widget.ScalableImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class GalleryItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public static ChangeQuickRedirect patchRedirect;
    final MyZoomGallery gallery;

    GalleryItemSelectedListener(MyZoomGallery gallery2) {
        this.gallery = gallery2;
    }

    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        NBSActionInstrumentation.onItemSelectedEnter(view, i, this);
        if (PatchProxy.proxy(new Object[]{adapterView, view, Integer.valueOf(i), new Long(j)}, this, patchRedirect, false, 30378, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onItemSelectedExit();
            return;
        }
        // Stored on the gallery so GalleryRefreshTask can later report this position to the
        // activity.
        this.gallery.lastSelectedPosition = i;
        for (int i2 = 0; i2 < this.gallery.getChildCount(); i2++) {
            View childAt = this.gallery.getChildAt(i2);
            // Only ScalableImageView children are relaid out; other child views are skipped.
            if (childAt instanceof ScalableImageView) {
                ((ScalableImageView) childAt).updateLayout();
            }
        }
        // Called after the position is stored, so the update it schedules reads the new selection.
        this.gallery.repostUpdateTask();
        NBSActionInstrumentation.onItemSelectedExit();
    }

    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
