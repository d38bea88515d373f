/*
 * Shows a countdown that ends 24 hours after the endTime timestamp, refreshed by posting itself as
 * a Runnable every 100 ms while running is true. Each tick parses endTime, subtracts the current
 * time, and shows the remaining hours, minutes and seconds, padded to two digits each with Chinese
 * unit labels. When the remainder reaches zero, or the text fails to parse, the view hides itself
 * and stops.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class CancelTimerTextView extends TextView implements Runnable {

    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private boolean running = false;
    /**
     * Timestamp text in dateFormat's pattern; run() parses it again on each tick.
     */
    private String endTime = "2015-6-24 16:35:30";
    public static ChangeQuickRedirect patchRedirect;

    public CancelTimerTextView(Context context) {
        this(context, null);
    }

    public CancelTimerTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CancelTimerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private long formatEndTime(String l) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{l}, this, patchRedirect, false, 24562, new Class[]{String.class}, long.class);
        if (result.isSupported )
            return (long) result.result;
        try {
            long endSeconds = dateFormat.parse(l).getTime();
            //加24小时
            endSeconds += 1000 * 60 * 60 * 24;
            long nowSeconds = System.currentTimeMillis();
            return endSeconds - nowSeconds;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Parse failures return 0, which run() treats as an expired countdown.
        return 0;
    }

    /**
     * Left-pads single-digit values, so 5 becomes "05"; values with two or more digits are
     * returned unchanged.
     */
    private String twoLen(long i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(i)},this, patchRedirect, false, 24563, new Class[]{long.class}, String.class);
        if (result.isSupported)
            return (String) result.result;
        String s = String.valueOf(i);
        try {
            if (s.length() == 1) {
                s = "0" + s;
            }
        } catch (Exception ex) {
            s = "00";
        }
        return s;
    }

    private String formatTimer(long l) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(l)}, this, patchRedirect, false, 24564, new Class[]{long.class}, String.class);
        if (result.isSupported )
            return (String) result.result;
        StringBuilder sb = new StringBuilder();
        // Converts ms to whole seconds and splits them: 3,725,000 ms is 3725 s, which gives h = 1,
        // remainder 125, M = 2, s = 5, shown as 01时02分05秒.
        long ms = l / 1000;
        long h = ms / 3600;
        long d = ms % 3600;
        long M = d / 60;
        long s = d % 60;
        // Caps hours at 99 so the hour field never needs three digits.
        if (h >= 100) {
            h = 99;
        }
        sb.append(twoLen(h)).append("时").append(twoLen(M)).append("分").append(twoLen(s)).append("秒");
        return sb.toString();
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], CancelTimerTextView.this, patchRedirect, false, 24565, new Class[0], Void.TYPE).isSupported)
            return;
        long l;
        if (running) {
            // Once expired, running turns false but one more post still happens; that next run
            // sees running false and removes the callback, which ends the loop.
            if ((l = formatEndTime(endTime)) <= 0) {
                running = false;
                setVisibility(GONE);
            } else {
                setText(formatTimer(l));
            }
            postDelayed(this, 100);
        } else {
            CancelTimerTextView.this.removeCallbacks(this);
        }
    }
}
