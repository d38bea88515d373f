/*
 * Moves the big-head holder's price description view so its centre sits over startX, kept inside
 * the screen width minus 24dp, and animates that move linearly over 800 ms. The same animator
 * drives BigHeadSlideUpdateListener, which reads this task's layoutParams and targetWidth on each
 * frame to widen the holder's progress view.
 */
package com.dangdang.buy2.redorder.vh;

import android.animation.ObjectAnimator;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BigHeadSlideTask implements Runnable{
    public static ChangeQuickRedirect changeQuickRedirect;
    final RedOrderBigHeadVH bigHeadVH;
    final int startX;
    final  ViewGroup.LayoutParams layoutParams;
    final int targetWidth;

    BigHeadSlideTask(RedOrderBigHeadVH bigHeadVH, int startX, ViewGroup.LayoutParams layoutParams, int targetWidth) {
        this.bigHeadVH = bigHeadVH;
        this.startX = startX;
        this.layoutParams = layoutParams;
        this.targetWidth = targetWidth;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22292, new Class[0], void.class).isSupported) {
            return;
        }
        int tran = 0;
        // Example: a width of 200 gives dis 100. With a 1080px screen and 72px for 24dp the limit
        // is 1008, so startX 500 gives 400, startX 950 gives 808 (right-aligned at the limit) and
        // startX 80 gives 0.
        int dis = (bigHeadVH.priceDescView.getWidth() / 2);

        //中心位置距离屏幕宽度的距离
        if(startX < dis) {
            tran = 0;
        } else if (startX + dis > (StringUtils.getScreenWidth(bigHeadVH.context) - StringUtils.dip2px(bigHeadVH.context, 24))){
            tran = (StringUtils.getScreenWidth(bigHeadVH.context) - StringUtils.dip2px(bigHeadVH.context, 24)) - bigHeadVH.priceDescView.getWidth();
        } else {
            tran = startX - dis;
        }
        // At zero or below nothing animates, so the progress view also keeps its current width.
        if (tran > 0) {
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(bigHeadVH.priceDescView, "translationX", 0, tran);
            objectAnimator.setInterpolator(new LinearInterpolator());
            objectAnimator.addUpdateListener(new BigHeadSlideUpdateListener(this));
            objectAnimator.setDuration(800L);
            objectAnimator.start();
        }
    }
}
