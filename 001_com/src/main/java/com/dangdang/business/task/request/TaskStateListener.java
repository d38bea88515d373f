/*
 * Supplies the context for the request and receives the task time from a successful config
 * request.
 */
package com.dangdang.business.task.request;

import android.content.Context;

public interface TaskStateListener {
	Context getContext();
	void onTaskTime(int time);
}
