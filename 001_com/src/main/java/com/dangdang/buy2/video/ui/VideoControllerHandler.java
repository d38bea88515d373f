/*
 * Hides the video view's controls when a message whose what is 4000 reaches this handler. The
 * default dispatch runs first. Created with no looper argument, the handler uses the looper of the
 * thread that constructs it.
 */
package com.dangdang.buy2.video.ui;

import android.os.Handler;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VideoControllerHandler extends Handler
{
	public static ChangeQuickRedirect changeQuickRedirect;
    VideoControllerHandler(VideoView videoview){
		super();
		this.view = videoview;
	}

	@Override
	public final void dispatchMessage(Message msg) {
		if(PatchProxy.proxy(new Object[] {
	msg
}, this, changeQuickRedirect, false, 20484, new Class[] {
	android.os.Message.class
}, Void.TYPE).isSupported)
			return;
		// Normal callbacks and handleMessage run first, so a posted Runnable is not skipped. Only
		// messages with what 4000 also hide the controls.
		super.dispatchMessage(msg);
		if(msg.what == 4000)
			view.hideControls();
		return;
	}
	final VideoView view;
}
