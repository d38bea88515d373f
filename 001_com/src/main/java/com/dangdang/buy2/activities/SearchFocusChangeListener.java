/*
 * Moves the cursor of SearchActivity's search input to the end of its text whenever the input
 * gains or loses focus and is not empty.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SearchFocusChangeListener implements View.OnFocusChangeListener {
	public static ChangeQuickRedirect patchRedirect;

	final SearchActivity activity;

	SearchFocusChangeListener(SearchActivity theActivity) {
		activity = theActivity;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if(PatchProxy.proxy(new Object[]{v,Byte.valueOf(hasFocus?(byte)1:(byte)0)},this,patchRedirect,false,5209,new Class[]{View.class,Boolean.TYPE},Void.TYPE).isSupported) {
			return;
		}
		// hasFocus is not consulted; only non-empty text decides whether the cursor moves.
		if(!TextUtils.isEmpty(activity.searchInput.getText().toString()))
			activity.searchInput.setSelection(activity.searchInput.getText().length());
	}
}
