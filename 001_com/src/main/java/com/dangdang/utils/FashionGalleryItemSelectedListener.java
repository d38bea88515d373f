/*
 * Selection listener for a fashion gallery that keeps a row of indicator dots in step with the
 * selected page. Gallery positions map onto item indexes by i % items.size(). The dot for the new
 * index is made tall (dd_dimen_8px), and the dot at the binder's stored galleryIndex is set back
 * to dd_dimen_2px. The binder then records the new index through setGalleryIndex.
 */
package com.dangdang.utils;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.FashionGallery;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class FashionGalleryItemSelectedListener implements AdapterView.OnItemSelectedListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final FashionFloorBinder owner;
	final FashionGallery gallery;
	final LinearLayout layout;
	final com.dangdang.buy2.model.EntryView.FashionFloorView floorView;
	final Context context;

	FashionGalleryItemSelectedListener(FashionFloorBinder fashionfloorbinder,
			FashionGallery gallery1, LinearLayout linearlayout,
			com.dangdang.buy2.model.EntryView.FashionFloorView fashionfloorview, Context context1) {
		owner = fashionfloorbinder;
		gallery = gallery1;
		layout = linearlayout;
		floorView = fashionfloorview;
		context = context1;
	}

	@Override
	public final void onItemSelected(AdapterView<?> adapterview, View view, int i, long l) {
		NBSActionInstrumentation.onItemSelectedEnter(view, i, this);
        if (PatchProxy.proxy(new Object[]{adapterview, view, i, new Long(l)}, this, changeQuickRedirect, false, 33477, new Class[]{AdapterView.class, View.class, int.class, long.class}, void.class).isSupported) {
            NBSActionInstrumentation.onItemSelectedExit();
            return ;
        }
	    if(i==0){
	        // Selecting position 0 moves the gallery selection to position 10000; this call still
	        // goes on to update the dots for index 0.
	        gallery.setSelection(10000);
	    }
		// items must be non-empty, or the modulo divides by zero, and the layout needs one child
		// per item. With three items, position 10000 maps to dot 10000 % 3 = 1.
		android.view.View selectedDot = layout.getChildAt(i%floorView.items.size());
		android.view.ViewGroup.LayoutParams layoutparams = selectedDot.getLayoutParams();
		layoutparams.height = (int) context.getResources().getDimension(R.dimen.dd_dimen_8px);
		selectedDot.setLayoutParams(layoutparams);
		// When the index has not changed this step is skipped, so the dot just enlarged is not
		// shrunk again.
		if (owner.galleryIndex != i%floorView.items.size()) {
		android.view.View previousDot = layout.getChildAt(owner.galleryIndex);
		android.view.ViewGroup.LayoutParams layoutparams1 = previousDot.getLayoutParams();
		layoutparams1.height = (int)context.getResources().getDimension(R.dimen.dd_dimen_2px);
		previousDot.setLayoutParams(layoutparams1);
		}
		owner.setGalleryIndex(i%floorView.items.size());
		NBSActionInstrumentation.onItemSelectedExit();
	}

	@Override
	public final void onNothingSelected(AdapterView<?> adapterview) {
	}
}
