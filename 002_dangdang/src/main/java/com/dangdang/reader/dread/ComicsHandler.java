/*
 * Runs on the handler's looper and turns message code 1 into initialising the comics reader view;
 * any other code is ignored.
 */
package com.dangdang.reader.dread;

import android.os.Handler;
import android.os.Message;

final class ComicsHandler extends Handler
{
	final ComicsReadActivity activity;

	ComicsHandler(ComicsReadActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case 1:
			activity.initReaderView();
			break;
		}
	}
}
