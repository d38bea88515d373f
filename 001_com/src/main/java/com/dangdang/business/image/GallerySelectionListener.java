/*
 * When the gallery's selection changes, stores the new index in gallery.currentWidth, refreshes
 * the layout of each visible ScalableImageView child and then posts the gallery's centering task.
 */
package com.dangdang.business.image;

import android.view.View;
import android.widget.AdapterView;

import com.dangdang.buy2.widget.ScalableImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
/**
 * 监听图片当前显示变化
 */
public final class GallerySelectionListener implements AdapterView.OnItemSelectedListener{
	public static ChangeQuickRedirect patchRedirect;
	
	final MyZoomGallery gallery;
	
	GallerySelectionListener(final MyZoomGallery gallery) {
		this.gallery = gallery;
	}
	
	@Override
	public final void onItemSelected(final AdapterView<?> parent, final View view, final int index, final long id) {
		NBSActionInstrumentation.onItemSelectedEnter(view,index,this);
		if (PatchProxy.proxy(new Object[]{parent, view, Integer.valueOf(index), Long.valueOf(id)}, this, patchRedirect, false, 1182, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onItemSelectedExit();
            return;
        }
		// This stored index is what ZoomGalleryRunnable reads when it calls the activity's
		// updatePageIndex.
		gallery.currentWidth = index;
		// Only the children currently attached to the gallery are visited; any child that is not a
		// ScalableImageView is skipped.
		for (int i = 0; i < gallery.getChildCount(); i++) {
			View v = gallery.getChildAt(i);
			if (v instanceof ScalableImageView) {
				ScalableImageView siv = (ScalableImageView) v;
				siv.updateLayout();
			}
		}
		gallery.postCenterRunnable();

		NBSActionInstrumentation.onItemSelectedExit();
    }
	
	@Override
	public final void onNothingSelected(AdapterView<?> parent){}
}
