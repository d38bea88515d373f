/*
 * Dialog button listener whose onClick does nothing; it only keeps a reference to the pay center
 * activity.
 */
package com.dangdang.buy2.paycenter;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
	final DDPayCenterActivity activity;

	DialogDismissListener(final DDPayCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final DialogInterface dialogInterface, final int n) {
	}
}
