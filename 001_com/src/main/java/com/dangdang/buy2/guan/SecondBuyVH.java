/*
 * Binds a flash-sale floor that has a horizontal product list and an hour-minute-second countdown.
 * The holder is itself a Runnable: bind draws the countdown once and posts this on a Handler one
 * second later, run redraws from the stored info and posts again, and recycle removes pending
 * callbacks. Each tick recomputes the time left from the current clock instead of decrementing a
 * counter, so late ticks do not drift.
 */
package com.dangdang.buy2.guan;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.GuanSeckillAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 秒杀楼层ViewHolder
 */
public class SecondBuyVH extends BaseVH implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    private RecyclerView recyclerView;
    private GuanSeckillAdapter adapter;
    private TextView floorTitleText;
    private TextView moreText;
    /**
     * A no-argument Handler uses the looper of the thread that creates the holder, so ticks run on
     * that thread.
     */
    private Handler handler = new Handler();
    private TextView hourText;
    private TextView minuteText;
    private TextView secondText;
    /**
     * Item whose end date each tick reads. It is replaced on every non-null bind.
     */
    GuanInfo info;

    public SecondBuyVH(final View itemView) {
        super(itemView);
        recyclerView = (RecyclerView) itemView.findViewById(R.id.guan_seckill_rv);
        moreText = (TextView) itemView.findViewById(R.id.guan_seckill_more_tv);
        floorTitleText = (TextView) itemView.findViewById(R.id.seckill_floor_title_tv);
        hourText = (TextView) itemView.findViewById(R.id.guan_hour_tv);
        minuteText = (TextView) itemView.findViewById(R.id.guan_minute_tv);
        secondText = (TextView) itemView.findViewById(R.id.guan_second_tv);
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new GuanSeckillAdapter(itemView.getContext());
        recyclerView.setAdapter(adapter);
        moreText.setOnClickListener(new SecondBuyFloorClickListener(this));
    }

    @Override
    public final void bind(Context context, GuanInfo guanInfo) {
        if (PatchProxy.proxy(new Object[]{context, guanInfo}, this, patchRedirect, false, 11560, new Class[]{Context.class, GuanInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (guanInfo == null) {
            return;
        }
        trackFloor(context, guanInfo.floorIdentification);
        info = guanInfo;
        adapter.clear();
        // Details are shown only for component "423".
        adapter.setShowDetails("423".equals(guanInfo.componentId));
        adapter.addAll(guanInfo.items);
        // Resetting the scroll stops a recycled row from opening at the previous floor's scroll
        // offset.
        recyclerView.scrollToPosition(0);
        floorTitleText.setText(guanInfo.floorTitle);
        // An empty or "-1" subtitle hides the more link but keeps its space.
        if (CommonUtils.isEmptyString(guanInfo.floorSubTitle) || "-1".equals(guanInfo.floorSubTitle)) {
            moreText.setVisibility(View.INVISIBLE);
        } else {
            moreText.setText(guanInfo.floorSubTitle);
            moreText.setVisibility(View.VISIBLE);
        }
        updateCountdown(guanInfo.endDate, guanInfo.deviationTime);
        // Starts the tick loop. It keeps posting itself while info is set, so recycle has to run
        // to remove it.
        handler.postDelayed(this, 1000);
    }

    @Override
    public final void recycle() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11561, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (handler != null) {
            handler.removeCallbacks(this);
        }
    }

    /**
     * Shows the time left until endTime, in seconds (current millis are divided by 1000), with
     * deviationTime added as an offset.
     */
    private void updateCountdown(long endTime, long deviationTime) {
        if (PatchProxy.proxy(new Object[]{endTime, deviationTime}, this, patchRedirect, false, 11562, new Class[]{long.class, long.class}, Void.TYPE).isSupported) {
            return;
        }
        // Seconds left equal end minus now plus offset; e.g. end 10000, now 6000 and offset 100
        // give 4100.
        endTime = endTime - (System.currentTimeMillis() / 1000) + deviationTime;
        // Following the example, 4100 gives hour 1, then 4100 % 3600 = 500 gives minute 8 and
        // second 20.
        long hour = endTime / 3600;
        long min = endTime % 3600 / 60;
        long second = endTime % 3600 % 60;
        if (endTime > 0) {
            // Hours are capped at 99 to fit two digits; e.g. 150 hours shows as 99.
            if (hour >= 100) {
                hour = 99;
            }
            hourText.setText(StringUtils.formatTwoDigits(hour));
            minuteText.setText(StringUtils.formatTwoDigits(min));
            secondText.setText(StringUtils.formatTwoDigits(second));
        } else {
            hourText.setText("00");
            minuteText.setText("00");
            secondText.setText("00");
        }
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11563, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // When there is no info the loop ends, because run does not post again.
        if (info != null) {
            updateCountdown(info.endDate, info.deviationTime);
            if (handler != null) {
                handler.postDelayed(this, 1000);
            }
        }
    }
}
