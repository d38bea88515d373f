/*
 * Handles the session list response for the merged flash-sale screen. On success it shows the
 * share button and stores the session and banner data, then builds one tab, with a status title
 * and start time, and one new SecondKillFragment page for each session. It picks the page to show,
 * rebuilds the tab bar, starts a countdown timer and installs a new pager adapter. With no
 * sessions the tabs and pager are hidden and the empty view shown; a failed response only shows
 * the empty view.
 */
package com.dangdang.buy2.secondkill.fragment;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.dangdang.adapter.SecondKillViewPagerAdapter;
import com.dangdang.buy2.R;
import com.dangdang.utils.StringUtils;
import com.dangdang.model.SecondKillInfo;
import com.dangdang.model.TypeInfo;
import com.dangdang.request.ApiRequest2;
import com.dangdang.utils.DayHourCountDownTimer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 抢购入口页面 回调
 */
public final class SeckillSessionCallback implements ApiRequest2.RequestCallback {

    public static ChangeQuickRedirect patchRedirect;
    final MergeSeckillListFragment fragment;

    SeckillSessionCallback(MergeSeckillListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void callBack() {
        // When an installed patch supports this method, the patch runs instead and the body is
        // skipped.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22520, new Class[0], Void.TYPE).isSupported) {

            return;
        }
        // Resources and views are used below, so a response that arrives after the fragment is
        // detached is dropped.
        if (!fragment.isAdded()) {
            return;
        }

        if (fragment.sessionRequest.checkResponse()) {
            fragment.shareButton.setVisibility(View.VISIBLE);
            fragment.sessionBanner = fragment.sessionRequest.getSessionAndBanner();
            // service_time is in seconds: it is multiplied by 1000 wherever milliseconds are
            // needed, and startDate and endDate are compared with it directly.
            fragment.updateTime = fragment.sessionBanner.service_time;

            // 广告位
            fragment.bannerScroll = fragment.sessionRequest.getBannerScroll();
            // 场次列表 //秒杀场次列表
            fragment.secondKills = fragment.sessionBanner.sessionList;
            // 场次Tab 具体标题
            ArrayList<TypeInfo> titleList = new ArrayList<TypeInfo>();
            // 清除场次开始时间
            fragment.sessionTimes.clear();

            // pages is replaced by a fresh array on every good response, even a zero-length one.
            int pageCount = fragment.secondKills.size();
            fragment.pages = new SecondKillFragment[pageCount];
            if (pageCount > 0) {
                //获取秒杀场次活动集合成功，头部 tab 标签可见和活动图不可见
                fragment.headTab.setVisibility(View.VISIBLE);
                fragment.viewPager.setVisibility(View.VISIBLE);
                fragment.emptyView.setVisibility(View.GONE);
                // 场次ID
                long[] sessionIds = new long[pageCount];
                // 场次开始时间
                long[] startTimes = new long[pageCount];
                // 场次状态
                int[] statuses = new int[pageCount];
                // 服务器的时间 与系统当前时间的偏差毫秒数
                long timeGap = System.currentTimeMillis() - fragment.updateTime * 1000;

                //遍历设置
                for (int i = 0; i < pageCount; i++) {
                    //该场次的活动详情
                    SecondKillInfo info = fragment.secondKills.get(i);
                    //活动 ID
                    sessionIds[i] = info.activityId;
                    //顶部tab
                    TypeInfo typeInfo = new TypeInfo();
                    //开始时间 后面在Tab 显示
                    long startTime = info.startDate;
                    // Status codes used below: 100 not started, 200 started but not current, 300
                    // in progress.
                    startTimes[i] = startTime;
                    //添加到 场次时间数组里面
                    fragment.sessionTimes.add(startTime);

                    // 设置小标题和时间
                    // 没有开始的 标题 与 时间
                    if (startTime > fragment.updateTime) {
                        // title
                        typeInfo.name = fragment.getResources().getString(R.string.secondkill_title_nostart);
                        // 未开始
                        statuses[i] = 100;
                    }
                    // 已开始
                    else {
                        // 标题是 已经开始
                        typeInfo.name = fragment.getResources().getString(R.string.secondkill_title_started);
                        // 标志位 200 已开始且不在此秒杀中
                        statuses[i] = 200;
                        // 判断是否在当前秒杀中具体代码如下：服务器时间-该秒杀的开始时间的时间差值>=0 ; 服务器时间-下一个秒杀开始时间的<0
                        if (i <= pageCount - 2) {
                            // 现在秒杀时间 - 下一个秒杀开始时间 < 0 说明正在秒杀 标题 为正在秒杀
                            if (fragment.updateTime < fragment.secondKills.get(i + 1).startDate) {
                                // Title
                                typeInfo.name = fragment.getResources().getString(R.string.secondkill_title_ing);
                                // Example with updateTime 1000 and starts 900, 950, 1200: session
                                // 0 stays 200 because 950 has passed, session 1 becomes 300 and
                                // the selected page since 1000 < 1200, and session 2 is 100.
                                statuses[i] = 300;
                                // This method does not set selectedPage back to -1 first, so its
                                // earlier value stands when no session is in progress.
                                fragment.selectedPage = i;
                            }
                        }
                        // 最后一个场次，在结束时间前为正在秒杀
                        else if (fragment.updateTime < fragment.secondKills.get(pageCount - 1).endDate) {
                            // Title
                            typeInfo.name = fragment.getResources().getString(R.string.secondkill_title_ing);
                            // The last session has no next start to compare with, so its endDate
                            // decides whether it is still running.
                            statuses[i] = 300;
                            fragment.selectedPage = pageCount - 1;
                        }
                    }
                    // 开始时间转为时间字符串
                    fragment.calendar.setTimeInMillis(startTime * 1000);
                    // 时间字符串

                    typeInfo.time = fragment.timeFormat.format(fragment.calendar.getTime());
                    // titleList, sessionIds, startTimes, statuses and pages follow secondKills
                    // order, so tab i, page i and session i line up.
                    titleList.add(typeInfo);

                    // Each page is a new instance; pages from an earlier response are not reused.
                    fragment.pages[i] = SecondKillFragment.newInstance();
                }
                // 计算出当前页场次位置
                if (fragment.selectedPage == -1) {
                    // With nothing selected, the first tab is used.
                    fragment.selectedPage = 0;
                }
                // 传入的活动ID
                if (!StringUtils.isEmpty(fragment.activityId)) {
                    for (int i = 0; i < pageCount; i++) {
                        // A passed-in activityId that matches a session id overrides the
                        // time-based choice; the ids are compared as decimal text.
                        if (fragment.activityId.equals("" + sessionIds[i])) {
                            fragment.selectedPage = i;
                            break;
                        }
                    }
                }

                // 设置小标题和时间
                fragment.tabAdapter.clearTabs();
                fragment.tabAdapter.addTabs(titleList);
                fragment.tabAdapter.setListener(fragment);
                // Tab selection is not done here; it is posted to the main looper 50 ms later
                // through SeckillPageSelectRunnable.
                fragment.tabView.refresh();
                // 定位到相应位置
                new Handler(Looper.getMainLooper()).postDelayed(new SeckillPageSelectRunnable(this), 50);

                // 计算时间
                if (fragment.timer != null) {
                    // Any running timer is cancelled first, so repeated responses do not leave two
                    // timers counting.
                    fragment.timer.cancel();
                    fragment.timer = null;
                }
                //从场次列表 找到第一个还未开始的场次，没有则为场次数
                int len = fragment.sessionTimes.size();
                // docIndex starts at len, which means no upcoming session.
                int docIndex = len;
                for (int i = 0; i < len; i++) {
                    if (fragment.updateTime < fragment.sessionTimes.get(i)) {
                        // The first start time after updateTime in list order is taken.
                        docIndex = i;
                        break;
                    }
                }
                //还有未开始的场次，倒计时到该场次开始
                if (docIndex < len) {
                    // needReset records which countdown was chosen: false when counting to a
                    // session start, true when counting to midnight.
                    fragment.needReset = false;
                    // Duration in milliseconds: with updateTime 1000 and the next start 1600, the
                    // timer runs 600000 ms.
                    fragment.timer = new DayHourCountDownTimer((fragment.sessionTimes.get(docIndex) * 1000 - fragment.updateTime * 1000));
                    fragment.timer.setListener(fragment);
                    fragment.timer.start();
                } else {
                    //否则倒计时到当天结束
                    fragment.needReset = true;
                    // The calendar is cleared, set from the server time, moved to 23:59:59 and
                    // then one second on, giving the next midnight in the calendar's time zone.
                    fragment.calendar.clear();
                    fragment.calendar.setTimeInMillis(fragment.updateTime * 1000);
                    fragment.calendar.set(Calendar.HOUR_OF_DAY, 23);
                    fragment.calendar.set(Calendar.MINUTE, 59);
                    fragment.calendar.set(Calendar.SECOND, 59);
                    fragment.calendar.add(Calendar.SECOND, 1);
                    // Example: a server time of 22:00:00 gives a two-hour countdown, 7200000 ms.
                    fragment.timer = new DayHourCountDownTimer((fragment.calendar.getTimeInMillis() - fragment.updateTime * 1000));
                    fragment.timer.setListener(fragment);
                    fragment.timer.start();
                }

                // 设置相关属性
                SecondKillViewPagerAdapter pagerAdapter = new SecondKillViewPagerAdapter(fragment.childFragmentManager,
                        fragment.pages, sessionIds, fragment.bannerScroll, statuses,
                        startTimes, timeGap, fragment.selectedPage, fragment.productId, fragment.secondKills, fragment.recommendFlag);
                // readyToLoad is set on the selected page before the adapter is attached.
                fragment.pages[fragment.selectedPage].readyToLoad = true;
                fragment.viewPager.setCurrentItem(fragment.selectedPage, false);
                fragment.viewPager.setAdapter(pagerAdapter);
                // pageCount - 1 keeps every other session page offscreen once created; a single
                // session gives a limit of 0.
                fragment.viewPager.setOffscreenPageLimit(pageCount - 1);
            } else {
                //空状态
                //获取秒杀场次活动集合失败，显示空状态图，隐藏头部 tab 标签
                fragment.headTab.setVisibility(View.GONE);
                fragment.viewPager.setVisibility(View.GONE);
                fragment.emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            //获取失败
            fragment.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
