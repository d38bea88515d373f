/*
 * Factory interface that turns a ToastAnimator into a ShowTask stating when and for how long a
 * toast shows.
 */
package com.dangdang.core.anydoor.policy;

import com.dangdang.core.anydoor.animation.ToastAnimator;
import com.dangdang.core.anydoor.schedule.ShowTask;

/**
 * 一个提供展示时机的工厂接口
 */
public interface ScheduleProvider {
    ShowTask createSchedule(ToastAnimator schedule, boolean supportFullWindow);

    ShowTask createSchedule(ToastAnimator schedule);
}
