/*
 * Slides the middle-head holder's price view so it centres over startX, clamped to the screen
 * width minus 24dp, and animates it linearly over 800 ms. MiddleHeadSlideUpdateListener is
 * attached to the same animator and reads this task's layoutParams and targetWidth to grow the
 * progress view as the slide plays.
 */
package com.dangdang.buy2.redorder.vh;

import android.animation.ObjectAnimator;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MiddleHeadSlideTask implements Runnable {
     public static ChangeQuickRedirect changeQuickRedirect;
     final RedOrderMiddleHeadVH middleHeadVH;
     final int startX;
     final ViewGroup.LayoutParams layoutParams;
     final int targetWidth;

     MiddleHeadSlideTask(RedOrderMiddleHeadVH middleHeadVH, int startX, ViewGroup.LayoutParams layoutParams, int targetWidth) {
         this.middleHeadVH = middleHeadVH;
         this.startX = startX;
         this.layoutParams = layoutParams;
         this.targetWidth = targetWidth;
     }

     @Override
     public final void run() {
         if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22305, new Class[0], void.class).isSupported) {
             return;
         }
         int tran = 0;
         // Example: a price view 160 wide gives dis 80. With a 720px screen and 48px for 24dp the
         // limit is 672, so startX 300 gives 220, startX 620 gives 512 and startX 50 gives 0.
         // Before layout the width is 0, so tran equals startX.
         int dis = (middleHeadVH.priceView.getWidth() / 2);

         //中心位置距离屏幕宽度的距离
         if(startX < dis) {
             tran = 0;
         } else if (startX + dis > (StringUtils.getScreenWidth(middleHeadVH.context) - StringUtils.dip2px(middleHeadVH.context, 24))){
             tran = (StringUtils.getScreenWidth(middleHeadVH.context) - StringUtils.dip2px(middleHeadVH.context, 24)) - middleHeadVH.priceView.getWidth();
         } else {
             tran = startX - dis;
         }
         if (tran > 0) {
             ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(middleHeadVH.priceView, "translationX", 0, tran);
             objectAnimator.setInterpolator(new LinearInterpolator());
             objectAnimator.addUpdateListener(new MiddleHeadSlideUpdateListener(this));
             objectAnimator.setDuration(800L);
             objectAnimator.start();
         }
     }
 }
