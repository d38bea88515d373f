/*
 * Positive-button handler for the two-button reply dialog built by IndexTestResponseListener; its
 * onClick body is empty.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

public final class ResponseOkListener implements DialogInterface.OnClickListener {
	final IndexTestResponseListener owner;
	
	ResponseOkListener(IndexTestResponseListener owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
