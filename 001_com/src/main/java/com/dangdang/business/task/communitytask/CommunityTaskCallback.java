package com.dangdang.business.task.communitytask;

/**
 * Told how the task-complete notice of a page ended: confirmed with its task, or closed.
 */
public interface CommunityTaskCallback {
    void onTaskResult(CommunityTaskData data);

    void onTaskFinish();
}
