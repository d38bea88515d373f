/*
 * Grows the middle-head progress view in step with MiddleHeadSlideTask's slide animation, writing
 * through the layout params that task holds.
 */
package com.dangdang.buy2.redorder.vh;

import android.animation.ValueAnimator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MiddleHeadSlideUpdateListener implements ValueAnimator.AnimatorUpdateListener{
     public static ChangeQuickRedirect changeQuickRedirect;
     final MiddleHeadSlideTask task;

     MiddleHeadSlideUpdateListener(MiddleHeadSlideTask task) {
         this.task = task;
     }

     @Override
     public final void onAnimationUpdate(ValueAnimator animation) {
             if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 22306, new Class[]{ValueAnimator.class},
                     void.class).isSupported) {
                 return;
             }
             long playTime =  animation.getCurrentPlayTime();
             // The width is targetWidth scaled by elapsed time over 800 ms, which matches the
             // task's duration; targetWidth 500 at 200 ms gives 125.
             task.layoutParams.width = (int)(task.targetWidth * playTime / 800L);
             task.middleHeadVH.progressView.setLayoutParams(task.layoutParams);
     }
 }
