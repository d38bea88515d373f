/*
 * Keeps the video view's seek bar and elapsed-time label in step with playback. It reposts itself
 * every 100 ms through the view's handler. The loop stops at the end of the video or when there is
 * no controller.
 */
package com.dangdang.buy2.video.ui;

import com.dangdang.utils.TimeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VideoProgressRunnable
	implements Runnable
{
	final VideoView view;

	VideoProgressRunnable(VideoView videoview)
	{
		view = videoview;
	}

	@Override
	public final void run()
	{
		if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20485, new Class[0], Void.TYPE).isSupported)
			return;

		// Once progress reaches the bar's max, it is clamped to max and further polling is
		// cancelled. For example, max 60000 and progress 60000 leads here. The view is then marked
		// completed.
		if(view.seekBar.getProgress() >= view.seekBar.getMax()){
			view.seekBar.setProgress(view.seekBar.getMax());
			view.handler.removeCallbacks(view.progressRunnable);
			view.completed = true;
		}else if(view.controller != null){
			view.seekBar.setProgress((int)view.controller.getCurrentPosition());
			// The next tick is scheduled before the label updates. When the controller is null,
			// nothing is reposted and the loop ends.
			view.handler.postDelayed(view.progressRunnable, 100L);
			view.currentTime.setText(TimeUtils.formatMmSs(view.controller.getCurrentPosition()));
		}
	}

	public static ChangeQuickRedirect changeQuickRedirect;
}
