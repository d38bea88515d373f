/*
 * Binds a flash-sale floor: a horizontal list of the module's items, the floor title, an optional
 * "more" link, and an hours/minutes/seconds countdown to the section's end. Each bind cancels and
 * detaches any earlier DayHourCountDownTimer before creating a new one. recycle cancels the timer
 * and drops the list's adapter, so a row bound again does not keep an earlier timer writing to its
 * text views. CountDownTickListener and SeckillMoreClickListener reach back into this class for
 * twoDigits and the timer field.
 */
package com.dangdang.buy2.index.bindview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.adapter.BookSecondBuyAdapter;
import com.dangdang.buy2.index.model.FloorInfo;
import com.dangdang.buy2.index.model.FloorModule;
import com.dangdang.utils.StringUtils;
import com.dangdang.utils.DayHourCountDownTimer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

import org.byteam.superadapter.SuperViewHolder;

public final class SeckillBindView implements ItemBinder {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Package-visible so CountDownTickListener can cancel it on finish. It is null before the
     * first bind and after recycle.
     */
    DayHourCountDownTimer countDownTimer;
    private RecyclerView recyclerView;

    /**
     * Pads a value to two digits for the countdown: 5 gives 05 and 12 gives 12, while values of
     * 100 or more keep all their digits.
     */
    String twoDigits(long j) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(j)}, this, quickRedirect, false, 16058, new Class[]{Long.TYPE}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (j < 10) {
            return "0" + String.valueOf(j);
        }
        return String.valueOf(j);
    }

    @Override // com.dangdang.buy2.index.bindview.ItemBinder
    public final void bind(Context context, SuperViewHolder superViewHolder, FloorModule floorModule) {
        if (PatchProxy.proxy(new Object[]{context, superViewHolder, floorModule}, this, quickRedirect, false, 16056, new Class[]{Context.class, SuperViewHolder.class, FloorModule.class}, Void.TYPE).isSupported || floorModule == null) {
            return;
        }
        // A missing item list is replaced with an empty one on the module itself, so the adapter
        // gets a non-null list.
        if (floorModule.items == null) {
            floorModule.items = new ArrayList<>();
        }
        this.recyclerView = (RecyclerView) superViewHolder.getView(R.id.seckill_rv);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        this.recyclerView.setAdapter(new BookSecondBuyAdapter(context, floorModule.items));
        FloorInfo floorInfo = floorModule.section;
        if (floorInfo != null) {
            superViewHolder.setText(R.id.floor_title_tv, TextUtils.isEmpty(floorInfo.floorTitle) ? "" : floorInfo.floorTitle);
            // A subtitle that is empty or exactly -1 hides the "more" link, and INVISIBLE keeps
            // its space. Otherwise the link shows the subtitle text and navigates on click.
            if (StringUtils.isEmpty(floorInfo.floorSubTitle) || "-1".equals(floorInfo.floorSubTitle)) {
                superViewHolder.setVisibility(R.id.seckill_more_tv, View.INVISIBLE);
            } else {
                superViewHolder.setVisibility(R.id.seckill_more_tv, View.VISIBLE);
                superViewHolder.setText(R.id.seckill_more_tv, floorInfo.floorSubTitle);
                superViewHolder.setOnClickListener(R.id.seckill_more_tv, new SeckillMoreClickListener(this, floorInfo));
            }
            TextView textView = (TextView) superViewHolder.getView(R.id.hour_tv);
            TextView textView2 = (TextView) superViewHolder.getView(R.id.minute_tv);
            TextView textView3 = (TextView) superViewHolder.getView(R.id.second_tv);
            // remaining time until the section ends, minus the time passed since the data was fetched
            long remaining = (floorInfo.sectionEndDate - floorInfo.serviceTime) * 1000L - (System.currentTimeMillis() - floorInfo.loadTime);
            // End and service times are in seconds, loadTime in milliseconds. Example: end 3600 s
            // after server time, fetched 500 ms ago, gives 3600000 - 500 = 3599500 ms.
            if (this.countDownTimer != null) {
                // The old timer is cancelled and its listener detached before it is replaced, so
                // its ticks stop writing into the text views this row now uses.
                this.countDownTimer.cancel();
                this.countDownTimer.setListener(null);
            }
            this.countDownTimer = new DayHourCountDownTimer(remaining);
            this.countDownTimer.setListener(new CountDownTickListener(this, textView, textView2, textView3));
            // A remaining time of zero or less, such as a section that has already ended, skips
            // starting and shows 00:00:00 directly. The new timer is still kept with its listener.
            if (remaining > 0L) {
                this.countDownTimer.start();
                return;
            }
            textView.setText("00");
            textView2.setText("00");
            textView3.setText("00");
        }
    }

    @Override // com.dangdang.buy2.index.bindview.ItemBinder
    public final void recycle(SuperViewHolder superViewHolder) {
        if (PatchProxy.proxy(new Object[]{superViewHolder}, this, quickRedirect, false, 16057, new Class[]{SuperViewHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer.setListener(null);
            this.countDownTimer = null;
        }
        if (this.recyclerView != null) {
            // A null adapter detaches the BookSecondBuyAdapter from the list.
            this.recyclerView.setAdapter(null);
        }
    }
}
