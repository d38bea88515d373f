package com.dangdang.buy2.ingots.task;

import com.dangdang.request.ApiRequest;

/**
 * Moves the sign result onto the activity's handler thread.
 */
final class DetailSignListener implements ApiRequest.Callback
{
	DetailSignListener(TaskDetailActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onFinished()
	{
		activity.handler.post(new SignStatusRunnable(this));
	}
	
	final TaskDetailActivity activity;



}
