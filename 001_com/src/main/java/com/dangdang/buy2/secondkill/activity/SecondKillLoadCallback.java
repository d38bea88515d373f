/*
 * Handles the flash-sale session response for SecondKillActivity and writes its results straight
 * into that activity's fields. On a valid response with sessions, it labels each session as not
 * started, started or current against the server time. It then builds one fragment and one tab per
 * session, picks the selected index, starts a countdown to the next session start or to the next
 * midnight, and installs a new pager adapter. SecondKillPageRefresher is posted afterwards to
 * select the tab. The empty view is shown when the response check fails or no sessions come back.
 */
package com.dangdang.buy2.secondkill.activity;

import android.os.Handler;
import android.view.View;

import com.dangdang.adapter.SecondKillViewPagerAdapter;
import com.dangdang.request.ApiRequest2;
import com.dangdang.buy2.R;
import com.dangdang.buy2.secondkill.fragment.SecondKillFragment;
import com.dangdang.model.SecondKillInfo;
import com.dangdang.model.TypeInfo;
import com.dangdang.utils.DayHourCountDownTimer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class SecondKillLoadCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SecondKillActivity activity;

    SecondKillLoadCallback(SecondKillActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        // When the Robust PatchProxy reports the call as handled by a patch, the original body is
        // skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22425, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A null or finishing activity gets no UI update, so a response that arrives after the
        // screen closes does nothing.
        if (this.activity != null && !this.activity.isFinishing()) {
            if (this.activity.dataRequest.checkResponse()) {
                this.activity.shareView.setVisibility(View.VISIBLE);
                this.activity.sessionAndBanner = this.activity.dataRequest.getSessionAndBanner();
                // productList holds the server's service_time in seconds (it is multiplied by 1000
                // wherever milliseconds are needed) and serves as the current time for every
                // comparison below.
                this.activity.productList = this.activity.sessionAndBanner.service_time;
                this.activity.bannerView = this.activity.dataRequest.getBannerScroll();
                this.activity.sessionList = this.activity.sessionAndBanner.sessionList;
                ArrayList<TypeInfo> arrayList = new ArrayList<>();
                int i = this.activity.selectedIndex;
                // timeList is cleared and refilled with each session start, so repeated responses
                // do not pile up entries; fragments is replaced by a fresh array sized to the
                // session count.
                this.activity.timeList.clear();
                int size = this.activity.sessionList.size();
                this.activity.fragments = new SecondKillFragment[size];
                if (size > 0) {
                    this.activity.headTabView.setVisibility(View.VISIBLE);
                    this.activity.viewPager.setVisibility(View.VISIBLE);
                    this.activity.emptyView.setVisibility(View.GONE);
                    long[] jArr = new long[size];
                    long[] jArr2 = new long[size];
                    // Difference between the device clock and server time in milliseconds, handed
                    // to the adapter; e.g. a device time of 1,000,500 ms and a service time of
                    // 1000 s give 500.
                    long currentTimeMillis = System.currentTimeMillis() - (this.activity.productList * 1000);
                    int[] iArr = new int[size];
                    for (int j = 0; j < size; j++) {
                        SecondKillInfo secondKillInfo = this.activity.sessionList.get(j);
                        jArr[j] = secondKillInfo.activityId;
                        TypeInfo typeInfo = new TypeInfo();
                        jArr2[j] = secondKillInfo.startDate;
                        this.activity.timeList.add(Long.valueOf(jArr2[j]));
                        // Example with starts at 10:00, 12:00 and 14:00 and server time 13:00.
                        // Index 0 is started but not current, because 13:00 is not before 12:00.
                        // Index 1 is current because 13:00 is before 14:00, so selectedIndex
                        // becomes 1. Index 2 starts after now, so it is not started. A session
                        // counts as current until the next one starts, and the last one until its
                        // own endDate.
                        if (jArr2[j] > this.activity.productList) {
                            typeInfo.name = this.activity.getResources().getString(R.string.secondkill_title_nostart);
                            iArr[j] = 100;
                        } else if (j <= size - 2) {
                            typeInfo.name = this.activity.getResources().getString(R.string.secondkill_title_started);
                            iArr[j] = 200;
                            if (this.activity.productList < this.activity.sessionList.get(j + 1).startDate) {
                                typeInfo.name = this.activity.getResources().getString(R.string.secondkill_title_ing);
                                iArr[j] = 200;
                                this.activity.selectedIndex = j;
                            }
                        } else {
                            typeInfo.name = this.activity.getResources().getString(R.string.secondkill_title_started);
                            iArr[j] = 200;
                            if (this.activity.productList < this.activity.sessionList.get(size - 1).endDate) {
                                typeInfo.name = this.activity.getResources().getString(R.string.secondkill_title_ing);
                                iArr[j] = 200;
                                this.activity.selectedIndex = size - 1;
                            }
                        }
                        // startDate is in seconds, so it is scaled to milliseconds before the
                        // tab's time label is formatted.
                        this.activity.calendar.setTimeInMillis(jArr2[j] * 1000);
                        typeInfo.time = this.activity.timeFormat.format(this.activity.calendar.getTime());
                        arrayList.add(typeInfo);
                        this.activity.fragments[j] = SecondKillFragment.newInstance();
                    }
                    // selectedIndex is only overwritten when some session is current, so a -1 or
                    // earlier value can survive the loop; anything outside 0..size-1 falls back to
                    // the first tab.
                    if (this.activity.selectedIndex == -1 || this.activity.selectedIndex >= size) {
                        this.activity.selectedIndex = 0;
                    }
                    this.activity.pagerAdapter.clearTabs();
                    this.activity.pagerAdapter.addTabs(arrayList);
                    this.activity.pagerAdapter.setListener(this.activity);
                    this.activity.tabView.refresh();
                    // Tab selection runs 50 ms later on the main looper, after this callback has
                    // returned, and reads selectedIndex at that moment.
                    new Handler(this.activity.getMainLooper()).postDelayed(new SecondKillPageRefresher(this), 50);
                    // The previous countdown is cancelled first, so only one timer reports to the
                    // activity.
                    if (this.activity.request != null) {
                        this.activity.request.cancel();
                        this.activity.request = null;
                    }
                    int size2 = this.activity.timeList.size();
                    int i3 = 0;
                    // Linear search for the first session whose start is still ahead of server
                    // time; with the 10:00/12:00/14:00 example at 13:00 it stops at index 2, and
                    // the timer below runs 3,600,000 ms until 14:00.
                    while (true) {
                        if (i3 >= size2) {
                            i3 = size2;
                            break;
                        } else if (this.activity.productList < this.activity.timeList.get(i3).longValue()) {
                            break;
                        } else {
                            i3++;
                        }
                    }
                    if (i3 < size2) {
                        // needReset records which branch started the timer: false for a session
                        // start, true for midnight.
                        this.activity.needReset = false;
                        this.activity.request = new DayHourCountDownTimer((this.activity.timeList.get(i3).longValue() * 1000) - (this.activity.productList * 1000));
                        this.activity.request.setListener(this.activity);
                        this.activity.request.start();
                    } else {
                        // No session left today: count down to next midnight
                        this.activity.needReset = true;
                        this.activity.calendar.clear();
                        this.activity.calendar.setTimeInMillis(this.activity.productList * 1000);
                        // Calendar fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND.
                        // Setting 23:59:59 and adding one second rolls over to 00:00:00 of the
                        // following day, carrying into month and year as needed; e.g. a server
                        // time of 22:30:00 yields a 5,400,000 ms countdown.
                        this.activity.calendar.set(11, 23);
                        this.activity.calendar.set(12, 59);
                        this.activity.calendar.set(13, 59);
                        this.activity.calendar.add(13, 1);
                        this.activity.request = new DayHourCountDownTimer(this.activity.calendar.getTimeInMillis() - (this.activity.productList * 1000));
                        this.activity.request.setListener(this.activity);
                        this.activity.request.start();
                    }
                    // Only the selected page is marked ready to load; the others load once selected.
                    this.activity.fragments[this.activity.selectedIndex].readyToLoad = true;
                    // jArr, iArr and jArr2 are index-aligned with sessionList and fragments, so
                    // position j in the pager matches session j.
                    this.activity.viewPager.setAdapter(new SecondKillViewPagerAdapter(this.activity.fragmentManager, this.activity.fragments, jArr, this.activity.bannerView, iArr, jArr2, currentTimeMillis, this.activity.selectedIndex, this.activity.productId, this.activity.sessionList, ""));
                    // Keeps every other page alive beside the current one, so switching tabs does
                    // not recreate the session fragments.
                    this.activity.viewPager.setOffscreenPageLimit(size - 1);
                    // A non-zero activityId jumps straight to the session with that id without
                    // animation; when no session matches, the pager stays where the adapter put
                    // it.
                    if (this.activity.activityId != 0) {
                        for (int j = 0; j < size; j++) {
                            if (this.activity.activityId == jArr[j]) {
                                this.activity.viewPager.setCurrentItem(j, false);
                                return;
                            }
                        }
                        return;
                    }
                    return;
                }
                // A valid response with no sessions hides the tabs and the pager and shows only
                // the empty view.
                this.activity.headTabView.setVisibility(View.GONE);
                this.activity.viewPager.setVisibility(View.GONE);
                this.activity.emptyView.setVisibility(View.VISIBLE);
                return;
            }
            // A failed response check leaves the tabs, pager and timer untouched and only reveals
            // the empty view.
            this.activity.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
