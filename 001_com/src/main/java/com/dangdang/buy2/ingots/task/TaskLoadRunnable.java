/*
 * After a successful TaskListRequest, copies its list into MyTaskActivity's taskList, which
 * onItemClick and onResume read, and adds it to the adapter.
 */
package com.dangdang.buy2.ingots.task;

import com.dangdang.model.TaskInfo;

import java.util.List;

final class TaskLoadRunnable implements Runnable
{
	final TaskLoadListener listener;
	
	TaskLoadRunnable(TaskLoadListener listener)
	{
		this.listener = listener;
	}
	
	@Override
	public final void run()
	{
			if(listener.activity.taskRequest != null && listener.activity.taskRequest.isSuccessCode()){
				List<TaskInfo> taskList = listener.activity.taskRequest.getTaskList();
				listener.activity.taskList = taskList;
				listener.activity.adapter.addTasks(taskList);
			}

	}
}
