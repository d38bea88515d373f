/*
 * Callback for the task detail request: when it finishes, posts a DetailLoadRunnable to the
 * activity's Handler to update the views.
 */
package com.dangdang.buy2.ingots.task;

import com.dangdang.request.ApiRequest;

final class DetailLoadListener implements ApiRequest.Callback
{
	DetailLoadListener(TaskDetailActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onFinished()
	{
		activity.handler.post(new DetailLoadRunnable(this));
	}
	
	final TaskDetailActivity activity;



}
