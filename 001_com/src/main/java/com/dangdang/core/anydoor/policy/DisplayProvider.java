/*
 * Factory interface that chooses the Display2 used to show a given toast.
 */
package com.dangdang.core.anydoor.policy;

import com.dangdang.core.anydoor.animation.ToastAnimator;
import com.dangdang.core.anydoor.display.Display2;

/**
 * 一个提供展示方式的工厂接口
 */
public interface DisplayProvider {
    Display2 createDisplay(ToastAnimator schedule);
}
