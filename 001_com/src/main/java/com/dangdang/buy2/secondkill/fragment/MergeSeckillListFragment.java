/*
 * Shows second-kill sessions as tabs above a ViewPager of SecondKillFragment pages, and keeps
 * per-session reminder subscriptions. onCreate reads the page id, product id, recommend flag and
 * activity id from the arguments and at once starts a SecondKillActivityListRequest whose
 * SeckillSessionCallback receives this fragment; without arguments it finishes the host activity.
 * onViewCreated wires the buttons, tab strip and pager, and this fragment listens to both the
 * pager and the tab adapter: a swipe selects a tab in onPageSelected, and a manual tab tap moves
 * the pager in onTabChanged. addReminder and removeReminder keep a KvStore set of product ids per
 * activity and session time, and schedule or cancel one exact job per session.
 */
package com.dangdang.buy2.secondkill.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.dangdang.adapter.SecondKillTabAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.model.EntryView;
import com.dangdang.buy2.secondkill.api.SecondKillActivityListRequest;
import com.dangdang.buy2.secondkill.model.SecondKillSessionAndBanner;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.HorizontalScrollableCenterTabView;
import com.dangdang.core.util.KvStore;
import com.dangdang.utils.StringUtils;
import com.dangdang.model.SecondKillInfo;
import com.dangdang.model.SecondKillProductInfo;
import com.dangdang.utils.DayHourCountDownTimer;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.support.PersistableBundleCompat;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@NBSInstrumented
public class MergeSeckillListFragment extends NormalFragment implements ViewPager.OnPageChangeListener,
        SecondKillTabAdapter.OnTabSelectedListener, DayHourCountDownTimer.CountdownListener {
    View emptyView;
    View headTab;
    long updateTime;
    EasyTextView shareButton;
    HorizontalScrollableCenterTabView tabView;
    SecondKillTabAdapter tabAdapter;
    List<SecondKillInfo> secondKills;
    SecondKillActivityListRequest sessionRequest;
    String activityId;
    EntryView.EntryViewImageScroll bannerScroll;
    String recommendFlag;
    SecondKillSessionAndBanner sessionBanner;
    /**
     * Reloaded from KvStore at the start of each addReminder or removeReminder call, so it only
     * carries state within a single call.
     */
    private Set<String> productIds;
    /**
     * Default page id; onCreate replaces it only with a non-empty value other than "0".
     */
    private String pid = "40302";
    /**
     * When true, onCountdownFinished clears selectedPage before requesting the sessions again.
     */
    boolean needReset = false;

    public static ChangeQuickRedirect patchRedirect;
    DayHourCountDownTimer timer;
    /**
     * -1 means no page has been selected yet; onPageSelected sets it to the chosen position.
     */
    int selectedPage = -1;
    ArrayList<Long> sessionTimes = new ArrayList<>();
    Calendar calendar = Calendar.getInstance();
    ViewPager viewPager = null;
    FragmentManager childFragmentManager = null;
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    /**
     * Indexed by pager position. onPageSelected and onTabChanged set readyToLoad on the entry at
     * the chosen index, so the array must be filled before either of them fires.
     */
    SecondKillFragment[] pages = null;
    String productId = null;

    /**
     * Static and given the fragment explicitly. It returns true only while the fragment has an
     * activity that is not finishing; a null activity returns false before isFinishing is reached.
     */
    static boolean isActivityAlive(MergeSeckillListFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], fragment, patchRedirect, false, 22515, new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return fragment.getActivity() != null && !fragment.getActivity().isFinishing();
    }

    public static MergeSeckillListFragment newInstance(String strPid, String productId, String recommendFlag, String activityId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{strPid, productId, recommendFlag, activityId}, null, patchRedirect, true, 22501,
                new Class[]{String.class, String.class, String.class, String.class}, MergeSeckillListFragment.class);
        if (result.isSupported) {
            return (MergeSeckillListFragment) result.result;
        }
        MergeSeckillListFragment instance = new MergeSeckillListFragment();
        Bundle args = new Bundle();
        // onCreate reads these four arguments back under exactly these keys, including the
        // lower-case "activityid".
        args.putString("PID", strPid);
        args.putString("productId", productId);
        args.putString("isRecommend", recommendFlag);
        args.putString("activityid", activityId);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 22502, new Class[]{Bundle.class},
                void.class).isSupported) {
            super.onCreate(savedInstanceState);
            Bundle b = getArguments();
            if (b != null) {
                String pid = b.getString("PID");
                productId = b.getString("productId");
                // keep the default page id when none or "0" is passed
                this.pid = StringUtils.isEmpty(pid) || "0".equals(pid) ? this.pid : pid;
                recommendFlag = b.getString("isRecommend");
                activityId = b.getString("activityid");
                // The session request starts in onCreate, before onCreateView, so the callback may
                // arrive while the views are not yet bound.
                requestSecondKills();
                NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
                return;
            }
            // Without arguments the fragment has nothing to show, so it closes the host activity
            // rather than staying blank.
            finishActivity();
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
            "com.dangdang.buy2.secondkill.fragment.MergeSeckillListFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false,
                22503, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View view = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.dangdang.buy2.secondkill.fragment.MergeSeckillListFragment");
            return view;
        }
        View saleRootView = inflater.inflate(R.layout.dd_second_kill_layout, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
            "com.dangdang.buy2.secondkill.fragment.MergeSeckillListFragment");
        return saleRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 22504, new Class[]{View.class, Bundle.class},
                void.class).isSupported) {
            super.onViewCreated(view, savedInstanceState);
            if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 22505, new Class[]{View.class},
                    void.class).isSupported) {
                // Both listener objects are constructed with this fragment.
                view.findViewById(R.id.normal_title_back).setOnClickListener(new SeckillListRefreshClickListener(this));
                shareButton = (EasyTextView) view.findViewById(R.id.etv_second_kill_share);
                shareButton.setOnClickListener(new SeckillRemindClickListener(this));
                headTab = view.findViewById(R.id.sk_headtab);
                emptyView = view.findViewById(R.id.empty_view);
                tabView = (HorizontalScrollableCenterTabView) view.findViewById(R.id.tab_view);
                tabAdapter = new SecondKillTabAdapter(mContext);
                tabView.setAdapter(tabAdapter);
                viewPager = (ViewPager) view.findViewById(R.id.sk_viewpager);
                // Registers this fragment, so swipes reach onPageScrolled and onPageSelected
                // below.
                viewPager.addOnPageChangeListener(this);
                // Cached after the views are bound; it is the fragment's own child manager, not
                // the activity's.
                childFragmentManager = getChildFragmentManager();
            }
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        if (PatchProxy.proxy(new Object[]{i, v, i1}, this, patchRedirect, false, 22506, new Class[]{int.class, float.class, int.class},
                void.class).isSupported) {
            return;
        }
        // When the position equals the adapter's column count, a pending selection lock is cleared
        // instead of scrolling. Otherwise the strip scrolls to columnCount*selectedIndex plus an
        // offset term. Example: columnCount 3, selectedIndex 2, position 1, offset 0.25 gives 6 +
        // (int)(2*0.75*(1-3)) = 6 - 3 = 3.
        int columnCount = tabAdapter.getColumnCount();
        int selectedIndex = tabAdapter.getSelectedIndex();
        if (columnCount == i) {
            if (tabAdapter.isSelectionLocked()) {
                tabAdapter.resetSelectionLock();
            } else {
                // Example: columnCount 3, selectedIndex 2, offset 0.5 gives 3*2 + (int)(2*0.5) = 7
                // pixels.
                tabView.smoothScrollTo(columnCount * selectedIndex
                        + ((int) (((float) selectedIndex) * v)), tabView.getScrollY());
            }
        } else {
            tabView.smoothScrollTo(columnCount * selectedIndex
                    + ((int) (((float) selectedIndex) * (1.0f - v) * ((float) (i - columnCount)))),
                    tabView.getScrollY());
        }
    }

    @Override
    public void onPageSelected(int i) {
        NBSActionInstrumentation.onPageSelectedEnter(i, this);
        if (!PatchProxy.proxy(new Object[]{i}, this, patchRedirect, false, 22507, new Class[]{int.class},
                void.class).isSupported) {
            selectedPage = i;
            // Flags the chosen page as ready to load before the tab is synced; pages must already
            // hold an entry at index i.
            pages[selectedPage].readyToLoad = true;
            // The tab is synced unless the adapter is null, i is greater than its count, or i
            // equals its column count.
            if (!(tabAdapter == null || i > tabAdapter.getCount() || tabAdapter.getColumnCount() == i)) {
                // Passes false, and onTabChanged moves the pager only when its manual flag is
                // true, so a tab change marked non-manual does not set the pager again.
                tabAdapter.selectTab(i, false);
            }
            NBSActionInstrumentation.onPageSelectedExit();
            return;
        }
        NBSActionInstrumentation.onPageSelectedExit();
    }

    @Override
    public final void onTabChanged(int index, boolean manual) {
        if (!PatchProxy.proxy(new Object[]{index, manual ? (byte) 1 : (byte) 0}, this, patchRedirect, false,
                22508, new Class[]{int.class, boolean.class}, void.class).isSupported) {
            // The strip is refreshed for every change; only a manual change marks the page ready
            // and jumps the pager, without animation.
            tabView.refresh();
            if (manual) {
                pages[index].readyToLoad = true;
                viewPager.setCurrentItem(index, false);
            }
        }
    }

    private void requestSecondKills() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22509, new Class[0], void.class).isSupported) {
            // The request object is kept in a field, and each call replaces it, as
            // onCountdownFinished does.
            sessionRequest = new SecondKillActivityListRequest(mContext);
            sessionRequest.asyncRequest(new SeckillSessionCallback(this));
        }
    }

    public final void addReminder(SecondKillProductInfo product, long activityId, long reminderTime, long serverTime) {
        if (!PatchProxy.proxy(new Object[]{product, new Long(activityId), new Long(reminderTime), new Long(serverTime)},
                this, patchRedirect, false, 22510, new Class[]{SecondKillProductInfo.class, long.class, long.class, long.class}, void.class).isSupported) {
            if (product != null) {
                // The key is the activity id followed by the session time, for example 12 and 1700
                // give "121700".
                productIds = KvStore.getStringSet(String.valueOf(activityId) + reminderTime);
                if (productIds == null) {
                    productIds = new HashSet<>();
                }
                // Adding a product id that is already present leaves the set unchanged, but the
                // set is still written back.
                productIds.add(product.product_id);
                KvStore.putStringSet(String.valueOf(activityId) + reminderTime, productIds);
                // Only the first product subscribed for a session schedules the job; later
                // products share that one job.
                if (productIds.size() == 1) {
                    PersistableBundleCompat extras = new PersistableBundleCompat();
                    extras.putLong("activityId", activityId);
                    // the notification fires three minutes before the session starts
                    long realRemaindTime = ((reminderTime * 1000) - System.currentTimeMillis()) + serverTime;
                    // Example: if reminderTime*1000 is 600000 ms ahead of the local clock and
                    // serverTime is 0, realRemaindTime is 600000 and delayTime is 420000 ms.
                    long delayTime = realRemaindTime - 180000;
                    // A delay of zero or less, meaning the session starts within three minutes or
                    // has already started, schedules no job and stores no job id.
                    if (delayTime > 0) {
                        int jobId = new JobRequest.Builder("SecondKillNotifyJob").setExact(delayTime).setExtras(extras).build().schedule();
                        // The job id is stored under the session key plus a fixed suffix, so
                        // removeReminder can find it and cancel it.
                        KvStore.putCommon(String.valueOf(activityId) + reminderTime + "1403", Integer.valueOf(jobId));
                    }
                }
            }
        }
    }

    public final void removeReminder(SecondKillProductInfo product, long activityId, long reminderTime) {
        if (!PatchProxy.proxy(new Object[]{product, new Long(activityId), new Long(reminderTime)}, this, patchRedirect, false, 22511,
                new Class[]{SecondKillProductInfo.class, long.class, long.class}, void.class).isSupported) {
            if (product != null) {
                productIds = KvStore.getStringSet(String.valueOf(activityId) + reminderTime);
                if (productIds != null) {
                    productIds.remove(product.product_id);
                }
                // The set is written back even when KvStore returned null.
                KvStore.putStringSet(String.valueOf(activityId) + reminderTime, productIds);
                // The job is cancelled only when the last product for that session is removed.
                if (productIds != null && productIds.size() == 0) {
                    int jobId = KvStore.getCommonInt(String.valueOf(activityId) + reminderTime + "1403");
                    JobManager.instance().cancel(jobId);
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
            "com.dangdang.buy2.secondkill.fragment.MergeSeckillListFragment");
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22513, new Class[0], void.class).isSupported) {
            super.onResume();
            NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.dangdang.buy2.secondkill.fragment.MergeSeckillListFragment");
            return;
        }
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
            "com.dangdang.buy2.secondkill.fragment.MergeSeckillListFragment");
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22514, new Class[0], void.class).isSupported) {
            // The timer is cancelled and released so it stops calling back into this fragment
            // after destruction.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            if (secondKills != null) {
                // The list is cleared in place rather than set to null, so code that holds the
                // same list sees it empty.
                secondKills.clear();
            }
            if (bannerScroll != null) {
                bannerScroll = null;
            }
            super.onDestroy();
        }
    }

    @Override
    public final void onCountdownTick(long totalSeconds, long day, long hour, long minute) {
    }

    @Override
    public final void onCountdownFinished() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22516, new Class[0], void.class).isSupported) {
            // With needReset, selectedPage goes back to -1 before the fresh session list arrives.
            if (needReset) {
                selectedPage = -1;
            }
            // When the countdown ends, the session list is fetched again.
            requestSecondKills();
        }
    }

    final void finishActivity() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22517, new Class[0], void.class).isSupported) {
            // Guards against a detached fragment, so calling this before attachment or after
            // detachment does nothing.
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void onPause() {
        // No patch check here or in onStart: only the session tracing surrounds the super calls.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),
            "com.dangdang.buy2.secondkill.fragment.MergeSeckillListFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
            "com.dangdang.buy2.secondkill.fragment.MergeSeckillListFragment");
    }
}
