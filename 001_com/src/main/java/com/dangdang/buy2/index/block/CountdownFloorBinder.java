/*
 * Binds a flash-sale book floor made of a horizontal list of the floor's items, a header title, an
 * optional "more" link, and an hours, minutes and seconds countdown to the section's end. The
 * remaining time is derived from the server time and the local time elapsed since loading. A
 * CountdownHelper drives the countdown, and its CountdownTickListener writes two-digit values into
 * three TextViews through formatTwoDigits. resetViews cancels and drops the timer and detaches the
 * list adapter, so each bind starts with a fresh timer.
 */
package com.dangdang.buy2.index.block;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.adapter.BookSecondBuyAdapter;
import com.dangdang.buy2.index.model.FloorInfo;
import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.buy2.index.model.FloorSection;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.CountdownHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

/**
 * 图书秒杀
 */
public final class CountdownFloorBinder implements ItemBinder {

    /**
     * Patch hook read by PatchProxy.proxy; a supported result replaces the original method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private RecyclerView recyclerView;

    /**
     * Package-visible so CountdownTickListener can cancel it on finish. It is replaced on every
     * bind that has a header and set to null in resetViews.
     */
    CountdownHelper countDownTimer;

    /**
     * 不足两位时补0
     */
    String formatTwoDigits(long value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { value }, this, changeQuickRedirect, false, 13252,
                new Class[] { long.class }, String.class);
        // When a patch handles this call, its returned String is used instead of the padding
        // below.
        if (result.isSupported) {
            return (String) result.result;
        }
        // Values below ten get a leading zero: 7 gives "07", and 12 is returned as "12".
        if (value < 10) {
            return "0" + value;
        }
        return String.valueOf(value);
    }

    @Override
    public final void bindItem(Context context, SuperViewHolder holder, FloorSection data) {
        if (PatchProxy.proxy(new Object[] { context, holder, data }, this, changeQuickRedirect,
                false, 13250, new Class[] { Context.class, SuperViewHolder.class, FloorSection.class }, void.class)
                .isSupported) {
            return;
        }

        // A null section binds nothing. A null item list is replaced by an empty list, which is
        // written back into the section so the adapter always receives a non-null list.
        if (data == null) {
            return;
        }
        List<FloorItem> items;
        if (data.items == null) {
            items = new ArrayList<>();
            data.items = items;
        } else {
            items = data.items;
        }
        recyclerView = holder.getView(R.id.seckill_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager
                .HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        BookSecondBuyAdapter adp = new BookSecondBuyAdapter(context, items);
        recyclerView.setAdapter(adp);
        final FloorInfo info = data.header;
        if (info != null) {
            // A null or empty title is shown as an empty string.
            holder.setText(R.id.floor_title_tv, TextUtils.isEmpty(info.floorTitle) ? "" : info
                    .floorTitle);
            // The more link is made INVISIBLE, keeping its space, when the subtitle is empty or
            // "-1"; only the visible case gets a click listener.
            if (CommonUtils.isEmptyString(info.floorSubTitle) || "-1"
                    .equals(info.floorSubTitle)) {
                holder.setVisibility(R.id.seckill_more_tv, View.INVISIBLE);
            } else {
                holder.setVisibility(R.id.seckill_more_tv, View.VISIBLE);
                holder.setText(R.id.seckill_more_tv, info.floorSubTitle);
                holder.setOnClickListener(R.id.seckill_more_tv, new CountdownMoreClickListener(this,
                        info));
            }

            TextView hourTv = holder.getView(R.id.hour_tv);
            TextView minuteTv = holder.getView(R.id.minute_tv);
            TextView secondTv = holder.getView(R.id.second_tv);

            // Remaining ms is (sectionEndDate − serviceTime) × 1000 minus the local ms elapsed
            // since loadTime. For example, end 1000 and server time 940, loaded 5000 ms ago, gives
            // 60 × 1000 − 5000 = 55000 ms.
            long interval = (info.sectionEndDate - info.serviceTime) * 1000L - (System
                    .currentTimeMillis() - info.loadTime);
            // The timer and its listener are created even for a non-positive interval, but only
            // the else branch starts the timer.
            countDownTimer = new CountdownHelper(interval);
            countDownTimer.setListener(new CountdownTickListener(this, hourTv,minuteTv,secondTv));
            // When the time has already run out, zeros are written directly instead of starting
            // the timer.
            if (interval <= 0) {
                hourTv.setText("00");
                minuteTv.setText("00");
                secondTv.setText("00");
            } else {
                countDownTimer.start();
            }
        }
    }

    @Override
    public final void resetViews(SuperViewHolder holder) {
        if (PatchProxy.proxy(new Object[] { holder }, this, changeQuickRedirect,
                false, 13251, new Class[] { SuperViewHolder.class }, void.class).isSupported) {
            return;
        }
        // Cancelling the timer and unhooking its listener stops ticks from this floor reaching
        // TextViews in a recycled row.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.setListener(null);
            countDownTimer = null;
        }
        if (recyclerView != null) {
            // Detaching the adapter clears the old items from the RecyclerView before the row is
            // reused.
            recyclerView.setAdapter(null);
        }
    }

}
