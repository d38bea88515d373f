/*
 * Callbacks that the task dialog's close and action buttons call before the dialog is dismissed.
 */
package com.dangdang.business.task.communitytask;

/**
 * <p>描述：任务完成后回调接口</p>
 */
public interface TaskCompleteListener {
    void onClose();

    void onConfirm(TaskInfo info);
}
