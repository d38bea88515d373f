/*
 * keeps the gallery in step with its selection. Each change records the new position in
 * scrollOffset, asks every ScalableImageView child to update its layout, then calls the gallery's
 * onSelected hook. Children of other types are skipped.
 */
package com.dangdang.buy2.widget;

import android.view.View;
import android.widget.AdapterView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class GallerySelectionListener implements android.widget.AdapterView.OnItemSelectedListener {

    public static ChangeQuickRedirect patchRedirect;
    final MyZoomGallery gallery;

    GallerySelectionListener(final MyZoomGallery galle) {
        gallery = galle;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        NBSActionInstrumentation.onItemSelectedEnter(view, position, this);
        // when the proxy reports the call as handled the body is skipped, but the instrumentation
        // exit still runs, so enter and exit stay paired on both paths.
        if (PatchProxy.proxy(new Object[] { adapterView, view, new Integer(position), new Long(id) }, this, patchRedirect, false, 21692, new Class[] { AdapterView.class, View.class, int.class, long.class }, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onItemSelectedExit();
            return;
        }
        gallery.scrollOffset = position;
        for (int i = 0; i < gallery.getChildCount(); i++) {
            View child = gallery.getChildAt(i);
            if (child instanceof ScalableImageView) {
                ((ScalableImageView) child).updateLayout();
            }
        }

        MyZoomGallery.onSelected(gallery);
        NBSActionInstrumentation.onItemSelectedExit();
    }

    @Override
    public final void onNothingSelected(AdapterView adapterview) {
    }
}
