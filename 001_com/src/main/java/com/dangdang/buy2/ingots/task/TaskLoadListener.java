/*
 * Callback for the task list request: when it finishes, posts a TaskLoadRunnable to
 * MyTaskActivity's Handler.
 */
package com.dangdang.buy2.ingots.task;

import com.dangdang.request.ApiRequest;

final class TaskLoadListener implements ApiRequest.Callback
{
	TaskLoadListener(MyTaskActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onFinished()
	{
		activity.handler.post(new TaskLoadRunnable(this));
	}
	
	final MyTaskActivity activity;



}
