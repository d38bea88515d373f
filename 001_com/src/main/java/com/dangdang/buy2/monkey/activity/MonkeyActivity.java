/*
 * Abstract base activity that counts visits to tracked pages and, once a page reaches its target
 * count, shows a full-screen monkey overlay. The overlay is shown at most twice in a 24-hour
 * window. Subclasses supply the layout and must set canShowMonkey and monkeyReady, or recording
 * does nothing. Visit tracks live in a list on the application object that all activities share,
 * while the daily count and window start are kept in preferences. The activity listens on EventBus
 * for alarm, help-link and order events between onCreate and onDestroy.
 */
package com.dangdang.buy2.monkey.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.buy2.DDClientApplicationLike;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.monkey.view.MonkeyView;
import com.dangdang.buy2.monkey.model.EventBean;
import com.dangdang.buy2.monkey.model.HelpLink;
import com.dangdang.buy2.monkey.model.PageTrack;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.prefs.PreferenceStore;
import com.dangdang.helper.DDApplicationLike;

import de.greenrobot.event.EventBus;

/**
 * 猴子activity
 */
public abstract class MonkeyActivity extends NormalActivity {
    /**
     * Null until showMonkeyWindow first creates it; onResume and the event handlers skip their
     * work while it is null.
     */
    MonkeyView monkeyView;          // 有回调，方便监听
    protected boolean monkeyReady;  // 猴子是否准备完毕
    protected boolean canShowMonkey;    // 是否有权限显示，不同地方可能不需要猴子
    /**
     * Compared with the new message in showMonkeyWindow to choose which delayed task runs, and
     * with which delay.
     */
    private String lastMessage;     // 上一个活动消息，注意不是当前消息

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());

        EventBus.getDefault().register(this);
    }

    /**
     * 装载页面id
     * @return resId
     */
    protected abstract int getLayoutId();

    @Override
    protected void onResume() {
        super.onResume();
        if (monkeyView != null) {
            AppLogger.trackPageEvent(mContext, 1802, 6000, "", 0, 0);
        }
    }

    /**
     * 记录页面通道
     * @param pageTrack 页面通道常量
     */
    public final void recordPageTrack(PageTrack pageTrack) {
        recordPageTrackWithCallback(pageTrack, null);
    }

    /**
     * 回调记录页面通道
     * @param pageTrack 页面通道常量
     * @param callback  回调
     */
    public final void recordPageTrackWithCallback(PageTrack pageTrack, DoneCallback callback) {
        // 是否可以显示猴子，需要有权限，猴子准备完毕，
        if (!canShowMonkey || !monkeyReady || TextUtils.isEmpty(pageTrack.getHelpLink().getFootPrint())) {
            return;
        }
        // 判断猴子每天最多显示2次
        int monkeyCount = PreferenceStore.getInstance(mContext).getInt("monkeyCount");
        long monkeyTime = PreferenceStore.getInstance(mContext).getLong("monkeyTime");
        long time = System.currentTimeMillis();
        if (time - monkeyTime < 24 * 60 * 60 * 1000) {
            if (monkeyCount == 2) {
                return;
            }
        } else {
            PreferenceStore.getInstance(mContext).put("monkeyTime", time);
            PreferenceStore.getInstance(mContext).put("monkeyCount", 0);
            monkeyCount = 0;
        }
        // Setting the page id also fills in the track's message, link and target count, so it must
        // come before the comparisons below.
        pageTrack.setPageId(pageID);
        boolean isExist = false;
        // Scans the shared list in order. A track for this page that already reached its target
        // stops everything for the page, whatever its footprint. A track with the same page and
        // footprint has its count raised and takes the place of pageTrack.
        for (int i = 0, size = ((DDClientApplicationLike) DDApplicationLike.getInstance()).mPageTracks.size(); i < size; i++) {
            PageTrack curTrack = ((DDClientApplicationLike) DDApplicationLike.getInstance()).mPageTracks.get(i);
            // 当前，是终点页面，并且是终点页面，则不再进行任何操作
            if (curTrack.getPageId() == pageID && curTrack.isEqCount()) {
                return;
            } else if (curTrack.getPageId() == pageID && curTrack.
                    getHelpLink().getFootPrint().equals(pageTrack.getHelpLink().getFootPrint())) {
                // 如果，页面，和足迹都相同，进行footCount++，并得到当前页面足迹，遍历结束
                pageTrack = ((DDClientApplicationLike) DDApplicationLike.getInstance()).mPageTracks.get(i).addFootCount();
                isExist = true;
                break;
            }
        }
        // A new track starts at count 1. Page 1034 gets target 1, so it is checked at once. For
        // page 1010 with target 3, the first call adds the track, the second raises it to 2, and
        // the third raises it to 3 and shows the monkey.
        if (!isExist) {
            ((DDClientApplicationLike) DDApplicationLike.getInstance()).mPageTracks.add(pageTrack);
            // 如果是选购成功，并且终点页面是选购成功
            if (pageID == 1034) {
                showMonkeyWindow(pageTrack, monkeyCount, callback);
            }
        } else {
            showMonkeyWindow(pageTrack, monkeyCount, callback);
        }
    }

    /**
     * 显示猴子统一方法
     * @param pageTrack  页面通道
     * @param callback   回调
     * @param monkeyCount  猴子显示的次数
     */
    private void showMonkeyWindow(PageTrack pageTrack, int monkeyCount, DoneCallback callback) {
        // 判断当前页计数，是否等于终点页，等于就显示
        if (pageTrack.isEqCount()) {
            // 埋点，猴子显示
            AppLogger.trackEvent(mContext, pageTrack.getPageId(), 6658, "", "", 0, "");
            boolean isTongShu = pageTrack.getPageId() == 1034;
            HelpLink helpLink = pageTrack.getHelpLink();
            if (monkeyView != null) {
                monkeyView.showHelpLink(helpLink, !isTongShu, callback);
            } else {
                try {
                    monkeyView = new MonkeyView(this);
                    // -1 is MATCH_PARENT for both width and height, so the overlay covers the
                    // whole content area.
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, -1);
                    this.addContentView(monkeyView, params);
                    // 如果已经显示过相同的消息了。
                    if (helpLink.getMsg().equals(lastMessage)) {
                        new Handler().postDelayed(new MonkeyLinkTask(this, helpLink), 500);
                    } else {
                        new Handler().postDelayed(new MonkeyCallbackTask(this, helpLink, callback), 200);
                    }
                } catch (Throwable e) {
                    AppLogger.log(mContext, "addMonkeyWindow()-monkey_gif始化错误");
                }
            }
            // Reached even when creating the view threw, so a failed attempt still uses one of the
            // day's two displays.
            monkeyCount += 1;
            PreferenceStore.getInstance(mContext).put("monkeyCount", monkeyCount);
        }
    }

    /**
     * 猴子在页面的显示状态
     * @param alarm
     */
    public void onEventMainThread(EventBean.MonkeyAlarm alarm) {
        if (monkeyView != null) {
            // 猴子饿的行为
            if (alarm.action.equals("android.intent.action.HUNGRY")) {
                monkeyView.showHungry();
            }else if (alarm.action.equals("MONKEY_HIDDEN")) {
                // 猴子消失的行为
                monkeyView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 猴子消息提示
     * @param helpLink
     */
    public void onEventMainThread(HelpLink helpLink) {
        if (monkeyView != null) {
            monkeyView.updateHelpLink(helpLink);
        }
    }

    /**
     * 结算成功订单信息
     * @param orderNum
     */
    public void onEventMainThread(EventBean.OrderNum orderNum) {
        // 订单结算成功
        PageTrack pageTrack = new PageTrack(orderNum.orderType);
        // The order type becomes the footprint and this activity's page id is applied, so order
        // events pass through the same counting and daily cap.
        recordPageTrackWithCallback(pageTrack, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handed on to the monkey view or the delayed task; recordPageTrack passes null.
     */
    public interface DoneCallback{
        void onFinished();
    }

}
