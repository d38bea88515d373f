/*
 * Click listener bound to one video holder and one item. On a click it passes that item to the
 * holder's presenter. If the patch proxy handles the call, the presenter is skipped, but the
 * instrumentation exit still runs.
 */
package com.dangdang.buy2.video.ui;

import android.view.View;

import com.dangdang.buy2.video.b.VideoItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Click listener that hands its item to the holder's video controller.
 */
@NBSInstrumented
public final class VideoLiteActionClickListener
	implements android.view.View.OnClickListener
{

	public static ChangeQuickRedirect changeQuickRedirect;
	final VideoVHLite holder;
	final VideoItem product;

	VideoLiteActionClickListener(VideoVHLite holder1, VideoItem videoitem)
	{
		holder = holder1;
		product = videoitem;
	}


	@Override
	public final void onClick(View view)
	{
		// Every path through this method ends with onClickEventExit, so each enter call is matched
		// by one exit.
		NBSActionInstrumentation.onClickEventEnter(view, this);
		if(PatchProxy.proxy(new Object[] {
	view
}, this, changeQuickRedirect, false, 20443, new Class[] {
	android.view.View.class
}, Void.TYPE).isSupported)
		{
			NBSActionInstrumentation.onClickEventExit();
		} else
		{
			// The presenter can be null, for example before the holder has one. The click is then
			// dropped, with no error.
			if (holder.presenter != null) {
				holder.presenter.dispatchItem(product);
			}
			NBSActionInstrumentation.onClickEventExit();
		}
	}
}
