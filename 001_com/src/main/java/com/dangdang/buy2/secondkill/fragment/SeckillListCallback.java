/*
 * Turns the session list response into the tabs and pages of a MergeSeckillListFragment. For each
 * session it builds a tab label and time, a state (100 before its start, 200 after it, 300 while
 * running) and a new SecondKillFragment, and it marks the running session as currentPage. It then
 * refreshes the tabs and posts ScrollToTabRunnable. It restarts the countdown to the next session
 * start or to midnight, and installs a new SecondKillViewPagerAdapter. An empty list hides the
 * tabs and pager; a failed response only shows emptyView.
 */
package com.dangdang.buy2.secondkill.fragment;

import android.os.Handler;
import android.os.Looper;

import com.dangdang.adapter.SecondKillViewPagerAdapter;
import com.dangdang.buy2.R;
import com.dangdang.model.SecondKillInfo;
import com.dangdang.model.TypeInfo;
import com.dangdang.request.ApiRequest;
import com.dangdang.utils.CountdownHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class SeckillListCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final MergeSeckillListFragment fragment;

    SeckillListCallback(MergeSeckillListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18965, new Class[0], Void.TYPE).isSupported) {
            // Nothing is done, not even showing the empty view, unless access$13300 returns true
            // for the fragment.
            if (MergeSeckillListFragment.access$13300(this.fragment)) {
                if (this.fragment.sessionRequest.checkResponse()) {
                    this.fragment.shareView.setVisibility(0);
                    this.fragment.sessionAndBanner = this.fragment.sessionRequest.getSessionInfo();
                    // startTime is the reference for every comparison below. Session times are
                    // multiplied by 1000 wherever milliseconds are needed, so they are held in
                    // seconds.
                    this.fragment.startTime = this.fragment.sessionAndBanner.service_time;
                    this.fragment.bannerScroll = this.fragment.sessionRequest.getBannerScroll();
                    this.fragment.seckillInfos = this.fragment.sessionAndBanner.sessionList;
                    ArrayList<TypeInfo> tabInfos = new ArrayList<>();
                    // idList is cleared and refilled with each session's startDate in list order,
                    // so the countdown search below sees only this response's sessions.
                    this.fragment.idList.clear();
                    int size = this.fragment.seckillInfos.size();
                    // pageFragments is replaced by a new array with one slot per session, filled
                    // in the loop.
                    this.fragment.pageFragments = new SecondKillFragment[size];
                    if (size > 0) {
                        this.fragment.headTab.setVisibility(0);
                        this.fragment.emptyView.setVisibility(8);
                        long[] activityIds = new long[size];
                        long[] startDates = new long[size];
                        int[] states = new int[size];
                        // This is the gap between the device clock and startTime, in ms. A device
                        // time of 1,000,500 ms and a startTime of 1000 s give 500. The gap is
                        // passed to the pager adapter.
                        long currentTimeMillis = System.currentTimeMillis() - (this.fragment.startTime * 1000);
                        int i = 0;
                        while (i < size) {
                            SecondKillInfo secondKillInfo = (SecondKillInfo) this.fragment.seckillInfos.get(i);
                            activityIds[i] = secondKillInfo.activityId;
                            TypeInfo typeInfo = new TypeInfo();
                            long startDate = secondKillInfo.startDate;
                            startDates[i] = startDate;
                            this.fragment.idList.add(Long.valueOf(startDate));
                            // Take starts 10, 12 and 14 with startTime 13. Session 0 is 200, since
                            // 13 is not below the next start 12. Session 1 is 300 and becomes
                            // currentPage, since 13 < 14. Session 2 is 100, since 14 > 13.
                            if (startDate > this.fragment.startTime) {
                                typeInfo.name = this.fragment.getResources().getString(R.string.secondkill_title_nostart);
                                states[i] = 100;
                            } else {
                                typeInfo.name = this.fragment.getResources().getString(R.string.secondkill_title_started);
                                states[i] = 200;
                                // i > size - 2 holds only for the last session, which has no next
                                // start, so its own endDate decides whether it is running.
                                if (i > size - 2) {
                                    if (this.fragment.startTime < ((SecondKillInfo) this.fragment.seckillInfos.get(size - 1)).endDate) {
                                        typeInfo.name = this.fragment.getResources().getString(R.string.secondkill_title_ing);
                                        states[i] = 300;
                                        this.fragment.currentPage = size - 1;
                                    }
                                } else if (this.fragment.startTime < ((SecondKillInfo) this.fragment.seckillInfos.get(i + 1)).startDate) {
                                    typeInfo.name = this.fragment.getResources().getString(R.string.secondkill_title_ing);
                                    states[i] = 300;
                                    this.fragment.currentPage = i;
                                }
                            }
                            // The tab time is the session start formatted by timeFormat through
                            // the shared calendar, which is reused later for the midnight
                            // countdown.
                            this.fragment.calendar.setTimeInMillis(startDate * 1000);
                            typeInfo.time = this.fragment.timeFormat.format(this.fragment.calendar.getTime());
                            tabInfos.add(typeInfo);
                            this.fragment.pageFragments[i] = SecondKillFragment.newInstance();
                            i++;
                        }
                        // With no session in state 300 and currentPage still -1, the first tab is
                        // selected.
                        if (this.fragment.currentPage == -1) {
                            this.fragment.currentPage = 0;
                        }
                        this.fragment.tabAdapter.clearData();
                        this.fragment.tabAdapter.setData(tabInfos);
                        this.fragment.tabAdapter.setListener(this.fragment);
                        this.fragment.tabView.refresh();
                        // The runnable is posted to the main looper, so it runs after this
                        // callback returns, at least 50 ms later and after tabView.refresh().
                        new Handler(Looper.getMainLooper()).postDelayed(new ScrollToTabRunnable(this), 50);
                        // The previous countdown is cancelled and dropped first, so requestTask
                        // holds only the one started below.
                        if (this.fragment.requestTask != null) {
                            this.fragment.requestTask.cancel();
                            this.fragment.requestTask = null;
                        }
                        // count down to the next session start, or to midnight when no session is left
                        int size2 = this.fragment.idList.size();
                        int i2 = 0;
                        while (i2 < size2) {
                            // The loop skips each leading start time that is not after startTime.
                            // With starts 10, 12 and 14 and startTime 13, it stops at 14, giving a
                            // 1,000 ms countdown.
                            if (this.fragment.startTime >= ((Long) this.fragment.idList.get(i2)).longValue()) {
                                i2++;
                            } else {
                                break;
                            }
                        }
                        if (i2 < size2) {
                            // resetPosition is false when a later session start exists and true
                            // when the countdown targets midnight.
                            this.fragment.resetPosition = false;
                            this.fragment.requestTask = new CountdownHelper((((Long) this.fragment.idList.get(i2)).longValue() * 1000) - (this.fragment.startTime * 1000));
                            this.fragment.requestTask.setListener(this.fragment);
                            this.fragment.requestTask.start();
                        } else {
                            this.fragment.resetPosition = true;
                            this.fragment.calendar.clear();
                            this.fragment.calendar.setTimeInMillis(this.fragment.startTime * 1000);
                            // Fields 11, 12 and 13 are Calendar.HOUR_OF_DAY, MINUTE and SECOND.
                            // The time is set to 23:59:59 of startTime's day, and adding one
                            // second gives the next midnight. At 22:00:00 the countdown is
                            // 7,200,000 ms.
                            this.fragment.calendar.set(11, 23);
                            this.fragment.calendar.set(12, 59);
                            this.fragment.calendar.set(13, 59);
                            this.fragment.calendar.add(13, 1);
                            this.fragment.requestTask = new CountdownHelper(this.fragment.calendar.getTimeInMillis() - (this.fragment.startTime * 1000));
                            this.fragment.requestTask.setListener(this.fragment);
                            this.fragment.requestTask.start();
                        }
                        // The adapter receives the per-session arrays built above, which share
                        // indexes with seckillInfos, plus the clock gap and currentPage.
                        SecondKillViewPagerAdapter secondKillViewPagerAdapter = new SecondKillViewPagerAdapter(this.fragment.childFragmentManager, this.fragment.pageFragments, activityIds, this.fragment.bannerScroll, states, startDates, currentTimeMillis, this.fragment.currentPage, this.fragment.productId, this.fragment.seckillInfos);
                        // The current page's fragment is flagged visible and the pager is moved to
                        // currentPage without animation. Only then is the adapter installed.
                        this.fragment.pageFragments[this.fragment.currentPage].visible = true;
                        this.fragment.viewPager.setCurrentItem(this.fragment.currentPage, false);
                        this.fragment.viewPager.setAdapter(secondKillViewPagerAdapter);
                        // With 5 sessions the limit is 4, so all 5 pages stay alive when off
                        // screen.
                        this.fragment.viewPager.setOffscreenPageLimit(size - 1);
                        return;
                    }
                    this.fragment.headTab.setVisibility(8);
                    this.fragment.viewPager.setVisibility(8);
                    this.fragment.emptyView.setVisibility(0);
                    return;
                }
                // A failed response shows emptyView and leaves the tabs and pager as they were.
                this.fragment.emptyView.setVisibility(0);
            }
        }
    }
}
