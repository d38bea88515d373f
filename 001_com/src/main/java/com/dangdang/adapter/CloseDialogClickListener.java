/*
 * Dialog button listener holding an OrderListAdapter2; its onClick body is empty, so pressing the
 * button runs no adapter code.
 */
package com.dangdang.adapter;

import android.content.DialogInterface;

public final class CloseDialogClickListener implements DialogInterface.OnClickListener
{
	final OrderListAdapter2 owner;
	CloseDialogClickListener(OrderListAdapter2 owner) {
		this.owner = owner;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {

	}

}
