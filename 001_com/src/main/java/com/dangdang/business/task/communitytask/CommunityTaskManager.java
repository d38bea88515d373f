package com.dangdang.business.task.communitytask;

import androidx.fragment.app.FragmentActivity;

/**
 * Entry point for community task notices. A page registers to get the task-complete dialog
 * fragment, and a request that learns of a finished task hands its data on; the notice reaches
 * the registered page through TaskEventDispatcher.
 */
public final class CommunityTaskManager {

    private static volatile CommunityTaskManager instance;

    public static CommunityTaskManager getInstance() {
        if (instance == null) {
            synchronized (CommunityTaskManager.class) {
                if (instance == null) {
                    instance = new CommunityTaskManager();
                }
            }
        }
        return instance;
    }

    private CommunityTaskManager() {
    }

    /**
     * Adds the task-complete fragment to the page so that it can show the next task notice.
     */
    public final void register(FragmentActivity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        TaskCompleteShower.getInstance().show(activity);
    }

    private CommunityTaskCallback callback;

    /**
     * The callback is handed to the notice of the next page that start registers.
     */
    public final CommunityTaskManager setCallback(CommunityTaskCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Like register, and the notice tells the callback set before how it ended.
     */
    public final void start(FragmentActivity activity) {
        final CommunityTaskCallback target = callback;
        callback = null;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        TaskCompleteShower.getInstance().setListener(target == null ? null : new TaskCompleteListener() {
            @Override
            public void onClose() {
                target.onTaskFinish();
            }

            @Override
            public void onConfirm(TaskInfo info) {
                CommunityTaskData data = new CommunityTaskData();
                data.toast = info.toast;
                data.title = info.buttonText;
                data.hasGetReward = info.rewarded;
                target.onTaskResult(data);
            }
        }).show(activity);
    }

    /**
     * Posts a finished task to the registered page.
     */
    public final void notifyTask(CommunityTaskData data) {
        if (data == null) {
            return;
        }
        TaskInfo info = new TaskInfo();
        info.toast = data.toast;
        info.buttonText = data.title;
        info.rewarded = data.hasGetReward;
        TaskEventDispatcher.getInstance().postTask(info);
    }
}
