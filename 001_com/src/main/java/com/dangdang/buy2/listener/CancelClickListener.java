/*
 * Listener for the download dialog's 取消 button; it keeps its DownloadReaderClick owner, but its
 * handler runs no code.
 */
package com.dangdang.buy2.listener;

import android.content.DialogInterface;

public final class CancelClickListener implements
android.content.DialogInterface.OnClickListener {

	final DownloadReaderClick owner;

	CancelClickListener(DownloadReaderClick player) {
		this.owner = player;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

	}
}
