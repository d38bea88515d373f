package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class UpdateReceiverFocusListener implements
		View.OnFocusChangeListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final UpdateReceiverActivity activity;

	UpdateReceiverFocusListener(
			UpdateReceiverActivity activity) {
		this.activity = activity;
	}

	public final void onFocusChange(View view, boolean hasFocus) {
		// the patch hook receives the flag boxed as a byte
		if (PatchProxy.proxy(
				new Object[] { view, hasFocus ? (byte) 1 : (byte) 0 },
				this, changeQuickRedirect, false, 5653, new Class[] {
						View.class, Boolean.TYPE }, Void.TYPE).isSupported) {
			return;
		}
		// Gaining focus clears the field and the stored mobile before its edits are followed; losing
		// focus changes nothing.
		if (hasFocus) {
			this.activity.mobileInput.setText("");
			this.activity.mobile = "";
			this.activity.mobileEdited = true;
		}
	}
}
