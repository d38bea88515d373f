/*
 * First stage of loading SpecialtyMapActivity. On a passing response it sets the title and, when
 * specialty markers are listed, passes them to SpecialtyMapActivity.access$11000. A failed check
 * shows the error layout.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.model.SpecialtyMapInfo;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.SpecialtyMapRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class SpecialtyMapResponseCallback implements ApiRequest2.RequestCallback {
	public static ChangeQuickRedirect changeQuickRedirect;
	final SpecialtyMapActivity activity;
	final SpecialtyMapRequest response;

	SpecialtyMapResponseCallback(SpecialtyMapActivity parentactivity, SpecialtyMapRequest parentresponse) {
		activity = parentactivity;
		response = parentresponse;
	}

	@Override
   public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6627, new Class[0],
                Void.TYPE).isSupported) {
           return;
         }
		 // Any earlier error layout is cleared before this response is applied.
		 this.activity.dismissErrorLayout();
	     if (this.response.checkResponse()) {
	       	// The title is set before the marker list is examined, so it appears even when there
	       	// are no markers.
	       	this.activity.setTitleInfo(this.response.getTitleInfo());
	       	List<SpecialtyMapInfo> markers = this.response.getSpecialtyList();
	     	// With a null or empty list only the hint view is hidden; no error is shown.
	     	if ((markers == null) || (markers.isEmpty())) {
	     		this.activity.hintView.setVisibility(View.GONE);
	     	} else {
	     		SpecialtyMapActivity.access$11000(this.activity, markers);
	     	}
	     } else {
	    	 // Same error text and image as the location lookup uses on failure.
	    	 this.activity.visibleErrorLayout(R.string.server_unable03, R.drawable.loading_error03);
	     }
   }
}
