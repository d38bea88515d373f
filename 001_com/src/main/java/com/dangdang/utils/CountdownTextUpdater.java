package com.dangdang.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 每秒刷新TextView上的倒计时，格式为XX时XX分XX秒
 */
public final class CountdownTextUpdater implements Runnable {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Created in the constructor with new Handler(), so it posts to the Looper of the constructing
     * thread; both constructors must run on a thread that has one, normally the main thread, since
     * run() touches views.
     */
    private Handler handler;
    /**
     * Maps each counting view to the view shown once it expires; null values are allowed and are
     * skipped in run.
     */
    private HashMap<TextView, TextView> finishedViews;
    /**
     * Keyed by the view itself, so starting the same view again replaces its earlier item.
     */
    private HashMap<TextView, CountdownItem> countdowns;
    @SuppressLint("SimpleDateFormat")
    private SimpleDateFormat dateFormat;
    private Context context;

    /**
     * Set only by the Context constructor; run uses it to pick the spanned formatter.
     */
    private boolean hasContext = false;

    public CountdownTextUpdater() {
        handler = new Handler();
        finishedViews = new HashMap<>();
        countdowns = new HashMap<>();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    public CountdownTextUpdater(Context context) {
        handler = new Handler();
        this.context = context;
        hasContext = true;
        finishedViews = new HashMap<>();
        countdowns = new HashMap<>();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 开始倒计时
     *
     * @param view
     * @param dateString 过期时间(格式: "yyyy-MM-dd HH:mm:ss")
     * @param finishView 过期后显示的view
     */
    public final void startCountdown(TextView view, String dateString, TextView finishView, long offsetMillis) {
        // When the patch redirect reports the call as handled, its result replaces this method
        // body; every patched method here opens this way.
        if (PatchProxy.proxy(new Object[]{view, dateString, finishView, new Long(offsetMillis)}, this, changeRedirect, false, 33711, new Class[]{TextView.class, String.class, TextView.class, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        CountdownItem item = new CountdownItem();
        item.dateString = dateString;
        item.offsetMillis = offsetMillis;
        countdowns.put(view, item);
        finishedViews.put(view, finishView);
        // Removing the callback before calling run keeps at most one tick pending, so repeated
        // starts do not speed up the one-second cadence.
        handler.removeCallbacks(this);
        run();
    }

    /**
     * 停止倒计时
     *
     * @param view
     */
    public final void stopCountdown(TextView view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 33712, new Class[]{TextView.class}, Void.TYPE).isSupported) {
            return;
        }
        countdowns.remove(view);
        // finishedViews is cleared only when no countdown is left; run reads it only for views
        // still in countdowns.
        if (countdowns.size() == 0) {
            finishedViews.clear();
            handler.removeCallbacks(this);
        }
    }

    /**
     * 清空
     */
    public final void clearAll() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 33713, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        countdowns.clear();
        finishedViews.clear();
        handler.removeCallbacks(this);
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 33714, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 显示倒计时
        Set<Map.Entry<TextView, CountdownItem>> countdownsSet = countdowns.entrySet();
        Iterator<Map.Entry<TextView, CountdownItem>> iterator = countdownsSet.iterator();
        while (iterator.hasNext()) {
            Map.Entry<TextView, CountdownItem> entry = iterator.next();
            TextView view = entry.getKey();
            if (null != view) {
                CountdownItem item = entry.getValue();
                long countdown = computeRemainingMillis(item.dateString, item.offsetMillis);
                // 已过期
                if (countdown <= 0) {
                    // 隐藏倒计时
                    view.setVisibility(View.GONE);
                    // 显示过期view
                    TextView finishView = finishedViews.get(view);
                    if (null != finishView) {
                        finishView.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (hasContext) {
                        view.setText(getCountdownString(context, countdown));
                    } else {
                        view.setText(getCountdownString(countdown));
                    }
                }
            }
        }

        // Ticks continue while the map has entries, expired ones included; an empty map ends the
        // loop.
        if (countdowns.size() > 0) {
            // 继续倒计时
            handler.postDelayed(this, 1000);
        } else {
            handler.removeCallbacks(this);
        }
    }

    /**
     * 获取倒计时文字
     */
    private String getCountdownString(long countdown) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(countdown)}, this, changeRedirect, false, 33716, new Class[]{Long.TYPE}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        StringBuilder sb = new StringBuilder();
        // Example: 3,725,000 ms gives 3,725 s, so 1 hour, 2 minutes and 5 seconds; hours of 100 or
        // more show as 99 while minutes and seconds keep their real values.
        long second = countdown / 1000; // 总秒数
        long hour = second / (60 * 60); // 小时数
        long minute = (second % (60 * 60)) / 60; // 分钟数
        long ss = (second % (60 * 60)) % 60; // 秒
        if (hour >= 100) {
            hour = 99; // 最多显示99小时
        }
        return sb.append(StringUtils.formatTwoDigits(hour)).append("时").append(StringUtils.formatTwoDigits(minute)).append("分").append(StringUtils.formatTwoDigits(ss)).append("秒").toString();
    }

    /**
     * 获取倒计时文字
     */
    private SpannableString getCountdownString(Context context, long countdown) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, new Long(countdown)}, this, changeRedirect, false, 33717, new Class[]{Context.class, Long.TYPE}, SpannableString.class);
        if (proxyResult.isSupported) {
            return (SpannableString) proxyResult.result;
        }
        this.context = context;
        StringBuilder sb = new StringBuilder();
        long second = countdown / 1000; // 总秒数
        long hour = second / (60 * 60); // 小时数
        long minute = (second % (60 * 60)) / 60; // 分钟数
        long ss = (second % (60 * 60)) % 60; // 秒
        if (hour >= 100) {
            hour = 99; // 最多显示99小时
        }
        // The three lengths locate the separators 时, 分 and 秒: with two-character parts the text is
        // 02时05分07秒 and the spans cover indexes 2, 5 and 8, coloring only those characters.
        int firstN = StringUtils.formatTwoDigits(hour).length();
        int secondN = StringUtils.formatTwoDigits(minute).length();
        int thirdN = StringUtils.formatTwoDigits(ss).length();
        String result = sb.append(StringUtils.formatTwoDigits(hour)).append("时").append(StringUtils.formatTwoDigits(minute)).append("分").append(StringUtils.formatTwoDigits(ss)).append("秒").toString();
        SpannableString spanString = new SpannableString(result);
        spanString.setSpan(new ForegroundColorSpan(this.context.getResources().getColor(R.color.fuxk_base_color_black_2)), firstN, firstN + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new ForegroundColorSpan(this.context.getResources().getColor(R.color.fuxk_base_color_black_2)), firstN + secondN + 1, firstN + secondN + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new ForegroundColorSpan(this.context.getResources().getColor(R.color.fuxk_base_color_black_2)), firstN + secondN + thirdN + 2, firstN + secondN + thirdN + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    /**
     * 计算剩余时间
     */
    private long computeRemainingMillis(String dateString, long offsetMillis) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{dateString, new Long(offsetMillis)}, this, changeRedirect, false, 33715, new Class[]{String.class, Long.TYPE}, Long.TYPE);
        if (proxyResult.isSupported) {
            return ((Long) proxyResult.result).longValue();
        }
        try {
            Date endTime = dateFormat.parse(dateString);
            // Remaining time is the end time plus offsetMillis minus now; an end 30 s away with
            // offset 0 yields 30,000, and a positive offset pushes the deadline back by that
            // amount.
            return endTime.getTime() + offsetMillis - System.currentTimeMillis();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A parse failure returns 0, which run treats as expired.
        return 0;
    }

    public final class CountdownItem {
        // 格式: "yyyy-MM-dd HH:mm:ss"
        String dateString = "";
        /**
         * Defaults to one day, but startCountdown always overwrites both fields.
         */
        long offsetMillis = 24 * 3600 * 1000;
    }
}
