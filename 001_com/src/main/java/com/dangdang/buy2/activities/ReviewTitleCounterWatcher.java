/*
 * Keeps the title-length label on the write-review screen in step with the title text by rewriting
 * it after every edit. The before-change and on-change callbacks do nothing.
 */
package com.dangdang.buy2.activities;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReviewTitleCounterWatcher implements TextWatcher {
	public static ChangeQuickRedirect patchRedirect;
	final ActivityWriteReview activity;

	ReviewTitleCounterWatcher(ActivityWriteReview writeReview) {
		this.activity = writeReview;
	}

	@Override
	public final void afterTextChanged(Editable paramEditable) {
		if (PatchProxy.proxy(new Object[] { paramEditable }, this, patchRedirect, false, 2183, new Class[] { Editable.class }, Void.TYPE).isSupported) {
			return;
		}
		// int + String concatenates, so the label reads as the character count followed by
		// titleSizeText. For example, 12 characters gives "12" with that suffix appended.
		this.activity.titleSizeView.setText(paramEditable.length() + this.activity.titleSizeText);
	}

	@Override
	public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
	}

	@Override
	public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
	}
}
