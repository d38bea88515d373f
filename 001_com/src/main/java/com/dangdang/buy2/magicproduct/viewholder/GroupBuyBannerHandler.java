/*
 * Drives auto-rotation of the group-buy banner pager. Each handled message advances the holder's
 * ViewPager, stores the index in the floor model and posts the next message 5001 ms later. A
 * message that arrives less than one second after the previous one is dropped and schedules no
 * follow-up.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.os.Handler;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 商品详情-团购广告图 自动轮播 Handler
 */
public final class GroupBuyBannerHandler extends Handler {
    public static ChangeQuickRedirect changeQuickRedirect;
    private long lastTickTime;
    final GroupBuyBannerVH holder;

    GroupBuyBannerHandler(GroupBuyBannerVH holder) {
        this.holder = holder;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 19343, new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }
        long current = System.currentTimeMillis();
        // 两次消息间隔不足 1 秒时忽略本次
        if (Math.abs(current - lastTickTime) < 1000) {
            lastTickTime = current;
            return;
        }
        lastTickTime = current;
        // Without a floor or a banner list, every pending message on the holder's handler is
        // removed, which stops the rotation.
        if (holder.floor == null || holder.banners == null) {
            if (holder.handler != null) {
                holder.handler.removeCallbacksAndMessages(null);
            }
            return;
        }
        holder.floor.curIndex = holder.viewPager.getCurrentItem();
        // Worked case with three banners: a current item of 1 becomes 2. A current item of 3
        // equals the size, so it is reset to 0 and the pager then moves to 1.
        if(holder.floor.curIndex  == holder.banners.size()){
            holder.floor.curIndex = 0;
        }
        holder.floor.curIndex = holder.floor.curIndex + 1;
        holder.viewPager.setCurrentItem(holder.floor.curIndex);
        holder.handler.sendEmptyMessageDelayed(273, 5001L);
    }
}
