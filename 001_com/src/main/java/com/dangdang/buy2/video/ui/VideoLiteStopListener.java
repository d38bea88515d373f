package com.dangdang.buy2.video.ui;

import com.dangdang.core.utils.ViewUtils;
import com.dangdang.buy2.widget.videoview.ijkplayer.VideoPlayerListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Hides the holder's cover image when the player reports that the video shows in its place.
 */
public final class VideoLiteStopListener
	implements VideoPlayerListener
{
	final VideoVHLite holder;

	VideoLiteStopListener(VideoVHLite holder1)
	{
		holder = holder1;
	}

	@Override
	public final void onPlayerEvent()
	{
		if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20444, new Class[0], Void.TYPE).isSupported)
			return;
		ViewUtils.hide(holder.coverImage);
		return;
	}

	public static ChangeQuickRedirect changeQuickRedirect;
}
