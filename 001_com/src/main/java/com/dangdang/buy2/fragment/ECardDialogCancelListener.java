/*
 * Dialog button listener that holds an ECardFragment; its onClick is empty, so a press of that
 * button runs no fragment logic.
 */
package com.dangdang.buy2.fragment;

import android.content.DialogInterface;

public final class ECardDialogCancelListener implements DialogInterface.OnClickListener {
	final ECardFragment fragment;

	ECardDialogCancelListener(ECardFragment eCardFragment) {
		this.fragment = eCardFragment;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
	}
}
