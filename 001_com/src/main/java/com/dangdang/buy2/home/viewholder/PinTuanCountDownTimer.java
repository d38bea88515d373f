/*
 * Rotates products through the four cells of a PinTuan floor. A once-a-second countdown over 24
 * hours rebinds cells 0 to 3 at seconds 6 to 9 of each ten-second span. Each cell gets a product
 * further along holder.items, wrapping around the list.
 */
package com.dangdang.buy2.home.viewholder;

import android.os.CountDownTimer;

import com.dangdang.buy2.home.pit.FreshPinTuanProductItem;
import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PinTuanCountDownTimer extends CountDownTimer {
    public static ChangeQuickRedirect quickRedirect;

    final HomeFreshPinTuanVH holder;


    PinTuanCountDownTimer(HomeFreshPinTuanVH holder) {
        super(24 * 60 * 60 * 1000, 1000);
        this.holder = holder;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        if (PatchProxy.proxy(new Object[]{millisUntilFinished}, this, quickRedirect, false, 14721,
                new Class[]{long.class}, Void.TYPE).isSupported) {
            return;
        }
        // Whole seconds since start, rounded down.
        long elapsed = (24 * 60 * 60 * 1000 - millisUntilFinished) / 1000;
        //每10秒中的第6到9秒，依次更新第0到3个位置的商品
        int remainder = (int) (elapsed % 10);
        if (elapsed < 6 || remainder < 6 || remainder > 9) {
            return;
        }

        int offset = remainder - 6;
        int count = (int) (elapsed / 10);
        // Worked case: second 17 gives offset 1 and count 1, so index 4 + 4 + 1 = 9 for cell 1.
        int index = 4 * count + 4 + offset;

        if (ListUtils.isEmpty(holder.items)) {
            return;
        }
        if (index >= holder.items.size()) {
            // Indices past the end wrap: with 6 items, 9 becomes (9 - 6) % 6 = 3.
            index = (index - holder.items.size()) % holder.items.size();
        }

        if (index < holder.items.size()) {
            BaseHomeItem baseHomeItem = holder.items.get(index);

            if (baseHomeItem instanceof FreshPinTuanProductItem) {
                holder.bindItem(offset, (FreshPinTuanProductItem) baseHomeItem, true);
            }
        }
    }

    @Override
    public final void onFinish() {

    }
}
