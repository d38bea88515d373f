/*
 * Shows a group-buy banner floor as a titled, non-looping ViewPager of cards, with timed page
 * advances. The constructor sets up the pager once: a card-stack page transformer, a
 * fixed-duration scroller swapped in by reflection, the page-change callback, and a handler built
 * around this holder. bind stores the floor and refills the shared adapter. When there are at
 * least two banners, it also restarts the handler with one delayed message. reset clears those
 * messages and stops any countdown. Every method first hands its call to PatchProxy and returns
 * early when that call reports it is supported.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.adapter.MagicGroupBannerAdapter;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.model.GroupBannerFloor;
import com.dangdang.buy2.magicproduct.model.MagicGroupBannerItem;
import com.dangdang.buy2.magicproduct.widget.CardStackPageTransformer;
import com.dangdang.buy2.magicproduct.widget.FixedDurationScroller;
import com.dangdang.buy2.magicproduct.widget.LoopViewPager;
import com.dangdang.buy2.magicproduct.widget.timer.CountDownTicker;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.Field;
import java.util.List;

public class GroupBuyBannerVH extends ComponentVH implements ClickListenerBinder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Fields without private are package-visible. Same-package classes that are handed this
     * holder, such as the handler and the page callback, can therefore reach them.
     */
    LoopViewPager viewPager;
    private TextView titleView;
    private boolean firstShow = true;
    private CardStackPageTransformer pageTransformer;
    private MagicGroupBannerAdapter adapter;
    GroupBannerFloor floor;
    List<MagicGroupBannerItem> banners;
    private CardStackPageTransformer.PageChangeListener pageChangeListener = new GroupBuyBannerPageCallback(this);
    Handler handler;
    private OnClickListener clickListener;
    CountDownTicker countDownTimer;
    int bannerIndex;

    public GroupBuyBannerVH(Context context, View itemView) {
        super(context, itemView);

        this.titleView = (TextView) itemView.findViewById(R.id.tv_magic_group_title);
        viewPager = (LoopViewPager) itemView.findViewById(R.id.vp_banner);
        // Keeps two pages on each side of the current one attached to the pager.
        viewPager.setOffscreenPageLimit(2);
        adapter = new MagicGroupBannerAdapter(context);
        pageTransformer = new CardStackPageTransformer();
        viewPager.setPageTransformer(true, pageTransformer);

        viewPager.loopEnabled = false;
        viewPager.refreshLoop();

        // Must run after viewPager has been looked up, because it replaces that pager's scroller.
        fixViewpager();
        pageTransformer.setPageChangeListener(pageChangeListener);
        viewPager.setAdapter(adapter);

        handler = new GroupBuyBannerHandler(this);
    }

    /**
     * 扣除5秒后按 天/时:分:秒 格式化剩余时间
     */
    static String formatRemainTime(long millis) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(millis)}, null, patchRedirect, true, 19341, new Class[]{Long.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The 5 s are taken off before the whole-second division, and the result is clamped at
        // zero, so any input below 6000 ms, including negative values, gives 00:00:00. Example:
        // 90065000 ms becomes 90060 s, which is 1 day, 1 h, 1 min and 0 s.
        long seconds = Math.max(0L, (millis - 5000L) / 1000L);
        int days = (int) (seconds / 86400L);
        long dayRest = seconds % 86400L;
        int hours = (int) (dayRest / 3600L);
        long hourRest = dayRest % 3600L;
        int minutes = (int) (hourRest / 60L);
        int secs = (int) (hourRest % 60L);
        // For the example above this gives "1天01:01:00". Without whole days, only zero-padded
        // hours, minutes and seconds are returned, and hours then stay below 24.
        if (days > 0) {
            return String.valueOf(days) + "天" + String.format("%02d", Integer.valueOf(hours)) + ":"
                    + String.format("%02d", Integer.valueOf(minutes)) + ":" + String.format("%02d", Integer.valueOf(secs));
        }
        return String.format("%02d", Integer.valueOf(hours)) + ":" + String.format("%02d", Integer.valueOf(minutes)) + ":"
                + String.format("%02d", Integer.valueOf(secs));
    }

    @Override
    public void bind(int position, Object data) {
        // The cast runs before the PatchProxy check, so data must be a GroupBannerFloor.
        GroupBannerFloor floor = (GroupBannerFloor) data;
        if (PatchProxy.proxy(new Object[]{position, floor}, this, patchRedirect, false, 19339, new Class[]{Integer.TYPE, GroupBannerFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        this.floor = floor;
        banners = this.floor.banners;

        // nullToEmpty stops a null activityType from throwing. Type "2" centres the title and logs
        // its event only on the first such bind of this holder.
        if (StringUtils.nullToEmpty(floor.activityType).equals("2")) {
            titleView.setGravity(Gravity.CENTER);
            if (firstShow) {
                firstShow = false;
                AppLogger.logEvent(context, 1010, 9040, "", "", 0, "");
            }
        } else {
            titleView.setGravity(Gravity.CENTER_VERTICAL);
        }

        if (StringUtils.isEmpty(floor.title)) {
            ViewUtils.hide(titleView);
        } else {
            ViewUtils.show(titleView);
            titleView.setText(floor.title);
        }

        // The listener is read here, so setClickListener must be called before bind for it to
        // reach this floor's pages.
        adapter.setClickListener(clickListener);
        adapter.setItems(floor.banners);
        // Setting the adapter again makes the pager rebuild its pages from the new items.
        viewPager.setAdapter(adapter);

        if (handler != null) {
            // Pending messages are cleared first, so rebinding a recycled holder never leaves two
            // delayed advances queued.
            handler.removeCallbacksAndMessages(null);
        }
        // A null, empty or single-item list schedules nothing. Otherwise message 273 is sent 5000
        // ms later.
        if (banners != null && banners.size() > 1 && handler != null) {
            handler.sendEmptyMessageDelayed(273, 5000);
        }
    }

    /**
     * 自定义banner切换时间
     */
    private void fixViewpager() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19342, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            // Replaces ViewPager's private mScroller by reflection. If the field is absent or
            // cannot be set, the exception is swallowed and the stock scroller stays.
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            FixedDurationScroller scroller = new FixedDurationScroller(context);
            mScroller.set(viewPager, scroller);
        } catch (NoSuchFieldException e) {
        } catch (IllegalArgumentException e) {
        } catch (IllegalAccessException e) {
        }
    }

    @Override
    public void reset() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19340, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        pageChangeListener = null;
        // Removes every pending message and cancels the countdown, if one was assigned.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void setClickListener(OnClickListener listener) {
        // Only stored here; bind passes it to the adapter.
        clickListener = listener;
    }
}
