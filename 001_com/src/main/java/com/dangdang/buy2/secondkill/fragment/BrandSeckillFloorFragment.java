/*
 * Shows one brand flash-sale floor list: today's session with a live countdown, or tomorrow's
 * preview with its start time. Loading is lazy: onViewCreated and setUserVisibleHint both call
 * loadIfReady. It sends the first request only when the view exists, this page and the enclosing
 * MergeBrandSeckillFragment are visible, and nothing has been requested yet. requestData fetches
 * the first page, and the BrandSeckillFloorFragment$4 scroll listener calls requestMoreData for
 * later pages; both use the same BrandSeckillFloorRequest. The countdown runs through
 * CountdownHandler: message 1 posts this fragment as a Runnable, and run() reposts itself every
 * second until onDestroyView clears the handler queue.
 */
package com.dangdang.buy2.secondkill.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.secondkill.adapter.BrandSeckillFloorAdapter;
import com.dangdang.buy2.secondkill.brand.BrandSeckillFloorRequest;
import com.dangdang.buy2.secondkill.model.BrandSeckillFloorModel;
import com.dangdang.buy2.secondkill.view.SecondKillPtrHeader;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Calendar;

@NBSInstrumented
public class BrandSeckillFloorFragment extends NormalFragment implements Runnable {
    public static ChangeQuickRedirect redirect;
    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String TOMORROW_TAG = "TOMORROW_TAG";
    private static final String RECOMMEND_TAG = "isRecommend";
    String pageTag;
    String extraTagA;
    String extraTagB;
    PtrClassicFrameLayout refreshFrame;
    RecyclerView recyclerView;
    BrandSeckillFloorAdapter adapter;
    BrandSeckillFloorRequest floorRequest;
    /**
     * True for tomorrow's preview. It selects request type "2" instead of "1" and the start-time
     * header instead of the countdown.
     */
    boolean tomorrow;
    String recommendTag;
    View headerView;

    TextView hourText;
    TextView minuteText;
    TextView secondText;
    TextView dividerText;
    TextView timePreText;
    TextView afterText;
    View footerView;


    /**
     * Set by the scroll listener while a next-page request is outstanding, so that no second load
     * starts.
     */
    boolean loadingMore;
    /**
     * While true, the scroll listener starts no page load even at the end of the list.
     */
    boolean loadBlocked;
    CountdownHandler countdownHandler;
    /**
     * Seconds left in today's session; run() subtracts one per tick, then setCountdownText renders
     * the value.
     */
    long remainingSeconds;
    /**
     * Starts the countdown only once per view. A second start would queue a second self-reposting
     * run(), and the count would then drop two seconds each second.
     */
    boolean countdownStarted;

    BrandSeckillFloorModel floorModel;


    /**
     * @param tomorrow  true：明日预告
     * @param recommend 传给楼层请求的推荐标识
     */
    public static BrandSeckillFloorFragment newInstance(boolean tomorrow, String recommend) {
        // Arguments go into the Bundle rather than into fields, so they survive the system
        // recreating the fragment and are read back in onCreate.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tomorrow ? (byte) 1 : (byte) 0, recommend}, null, redirect, true, 22463, new Class[]{boolean.class, String.class}, BrandSeckillFloorFragment.class);
        if (result.isSupported) {
            return (BrandSeckillFloorFragment) result.result;
        }
        BrandSeckillFloorFragment fragment = new BrandSeckillFloorFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(TOMORROW_TAG, tomorrow);
        bundle.putString(RECOMMEND_TAG, recommend);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Tracing brackets the method, so the early return for a patched call must also close the
        // create session.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, redirect, false, 22464, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments, tomorrow stays false and recommendTag stays null, which means today's
        // session.
        if (args != null) {
            tomorrow = args.getBoolean(TOMORROW_TAG, false);
            recommendTag = args.getString(RECOMMEND_TAG);
        }
        // Created once per fragment rather than per view, so it outlives view recreation;
        // onDestroyView only empties its queue.
        countdownHandler = new CountdownHandler(this);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.secondkill.fragment.BrandSeckillFloorFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, redirect, false, 22465, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View view = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.secondkill.fragment.BrandSeckillFloorFragment");
            return view;
        }
        View view = inflater.inflate(R.layout.fragment_brand_floor_layout, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.secondkill.fragment.BrandSeckillFloorFragment");
        return view;
    }

    /**
     * Lazy-load state: loadIfReady needs viewCreated and userVisible to be true and dataRequested
     * to be false.
     */
    private boolean viewCreated;
    private boolean userVisible;
    private boolean dataRequested;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, redirect, false, 22466, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        initViews(view);
        // The view can be created after the page became visible; this call covers that order, and
        // setUserVisibleHint covers the reverse.
        loadIfReady();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{isVisibleToUser ? (byte) 1 : (byte) 0}, this, redirect, false, 22467, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        // Becoming hidden only records the flag and never stops or starts a load.
        if (isVisibleToUser) {
            loadIfReady();
        }
    }

    private void loadIfReady() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 22469, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!userVisible || !viewCreated || dataRequested) {
            return;
        }
        // The enclosing merge page's static visibility flag also gates loading, so a page that is
        // current in its pager but sits in a hidden parent does not request.
        if (!MergeBrandSeckillFragment.userVisible) {
            return;
        }
        // Set before the request so that a repeated visibility callback cannot send a second
        // first-page request.
        dataRequested = true;
        requestData();
    }

    protected void initViews(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, redirect, false, 22468, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        headerView = View.inflate(mContext, R.layout.merge_brand_seckill_header_layout, null);
        timePreText = headerView.findViewById(R.id.tv_time_pre);
        hourText = headerView.findViewById(R.id.brand_hour_tv);
        minuteText = headerView.findViewById(R.id.brand_minute_tv);
        secondText = headerView.findViewById(R.id.brand_second_tv);
        dividerText = headerView.findViewById(R.id.tv_time_divider);
        afterText = headerView.findViewById(R.id.tv_time_after);

        refreshFrame = view.findViewById(R.id.refresh_frame);
        SecondKillPtrHeader secondKillPtrHeader = new SecondKillPtrHeader(mContext);
        refreshFrame.setHeaderView(secondKillPtrHeader);
        refreshFrame.addPtrUIHandler(secondKillPtrHeader);
        // Pull-to-refresh gestures are delegated to BrandSeckillPtrHandler, which receives this
        // fragment.
        refreshFrame.setPtrHandler(new BrandSeckillPtrHandler(this));

        recyclerView = view.findViewById(R.id.recycler_view);
        adapter = new BrandSeckillFloorAdapter(mContext);


        // The scroll listener casts the layout manager to LinearLayoutManager, so it must stay
        // one.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        initEvents();
    }


    protected void initEvents() {
        adapter.setOnItemClickListener(new BrandSeckillItemClickListener(this));
        recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * Built when the fragment is constructed, before initEvents attaches it, and bound to this
     * fragment for its whole life.
     */
    RecyclerView.OnScrollListener scrollListener = new BrandSeckillFloorFragment$4(this);

    final void requestData() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 22470, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The request is built once and reused, so the isLastPage the scroll listener reads
        // belongs to the same object that requestMoreData uses. Type "2" is for tomorrow and "1"
        // is for today.
        if (floorRequest == null) {
            floorRequest = new BrandSeckillFloorRequest(mContext, tomorrow ? "2" : "1");
        }
        floorRequest.setIsReco(recommendTag);
        floorRequest.setShowLoading(true);
        floorRequest.setShowToast(true);
        floorRequest.asyncJsonRequest(new BrandSeckillFloorCallback(this));
    }

    void requestMoreData() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 22471, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Needs requestData to have run first, because floorRequest is created there. Results go
        // to a separate callback from the first-page one.
        floorRequest.asyncJsonRequest(new BrandSeckillFloorMoreCallback(this));
    }

    boolean isActivityAlive() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 22476, new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // False once the fragment is detached (getActivity() returns null) or its activity is
        // finishing.
        return getActivity() != null && !getActivity().isFinishing();
    }

    /**
     * 明日场显示开抢时间，今日场启动倒计时
     */
    void showCountdownHeader() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 22472, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (tomorrow) {
            timePreText.setText("明天");
            ViewUtils.setVisibility(dividerText, View.GONE);
            ViewUtils.setVisibility(secondText, View.GONE);
            ViewUtils.setVisibility(afterText, View.VISIBLE);
            afterText.setText("开抢");
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            // startTime is a numeric string of seconds, scaled to milliseconds and formatted as
            // HH:mm in the default time zone. A value that formats to "09:30" splits into hour
            // "09" and minute "30". A non-numeric startTime makes Long.valueOf throw
            // NumberFormatException.
            calendar.setTimeInMillis(Long.valueOf(floorModel.startTime) * 1000L);
            String time = format.format(calendar.getTime());
            if (!StringUtils.isEmpty(time) && time.contains(":")) {
                String[] parts = time.split(":");
                hourText.setText(parts[0]);
                minuteText.setText(parts[1]);
            }
            // Tomorrow's header is static, so no countdown is started.
            return;
        }
        timePreText.setText("距结束");
        ViewUtils.setVisibility(dividerText, View.VISIBLE);
        ViewUtils.setVisibility(secondText, View.VISIBLE);
        ViewUtils.setVisibility(afterText, View.GONE);
        if (!countdownStarted) {
            // Starts the loop through message 1 instead of posting directly; CountdownHandler then
            // calls startCountdown.
            countdownHandler.sendEmptyMessage(1);
            countdownStarted = true;
        }
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 22473, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The value is decremented before rendering, so the first tick already shows one second
        // less than the starting value.
        remainingSeconds -= 1;
        setCountdownText(remainingSeconds);
        // Each tick schedules the next one. removeCallbacksAndMessages in onDestroyView drops the
        // pending repost, which ends the loop.
        if (countdownHandler != null) {
            countdownHandler.postDelayed(this, 1000);
        }
    }

    public final void startCountdown() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 22474, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (countdownHandler != null) {
            // Posts without delay, so the first tick runs on the handler's next turn and later
            // ticks follow at one-second intervals.
            countdownHandler.post(this);
        }
    }

    private void setCountdownText(long remainingSeconds) {
        if (PatchProxy.proxy(new Object[]{new Long(remainingSeconds)}, this, redirect, false, 22475, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // For example, 3725 seconds gives hour 1, remainder 125, minute 2 and second 5, shown as
        // 01:02:05. Zero or negative values show 00:00:00.
        if (remainingSeconds > 0) {
            long hour = remainingSeconds / 3600;
            long left = remainingSeconds % 3600;
            long minute = left / 60;
            long second = left % 60;
            // Keeps hours at two digits: 360000 seconds would give 100 hours and is shown as 99.
            if (hour >= 100) {
                hour = 99;
            }
            hourText.setText(StringUtils.toTwoDigits(hour));
            minuteText.setText(StringUtils.toTwoDigits(minute));
            secondText.setText(StringUtils.toTwoDigits(second));
        } else {
            hourText.setText("00");
            minuteText.setText("00");
            secondText.setText("00");
        }
    }

    public final String getPageTag() {
        return pageTag;
    }

    public final String getExtraTagA() {
        return extraTagA;
    }

    public final String getExtraTagB() {
        return extraTagB;
    }


    static final class CountdownHandler extends Handler {
        public static ChangeQuickRedirect redirect;
        /**
         * Held weakly so that queued messages do not keep a destroyed fragment alive; a cleared
         * reference makes the message a no-op.
         */
        WeakReference<NormalFragment> fragmentRef;

        public CountdownHandler(NormalFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public final void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, redirect, false, 22483, new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }

            NormalFragment fragment = fragmentRef.get();
            // Only message 1 is handled, and it starts the countdown; other codes are ignored.
            switch (msg.what) {
                case 1:
                    if (fragment != null) {
                        ((BrandSeckillFloorFragment) fragment).startCountdown();
                    }
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops both the pending message 1 and the queued run() repost, so no tick touches the
        // destroyed header views.
        if (countdownHandler != null) {
            countdownHandler.removeCallbacksAndMessages(null);
        }
        // Resetting these flags lets a recreated view load again through loadIfReady and restart
        // the countdown.
        countdownStarted = false;
        viewCreated = false;
        dataRequested = false;
        if (floorRequest != null) {
            // Sets the shared request's page index back to "0" before the recreated view requests
            // again.
            floorRequest.setPageIndex("0");
        }
    }

    @Override
    public void onResume() {
        // onResume, onStart and onPause only wrap the base lifecycle calls with
        // performance-session tracing.
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.secondkill.fragment.BrandSeckillFloorFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.secondkill.fragment.BrandSeckillFloorFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.secondkill.fragment.BrandSeckillFloorFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.secondkill.fragment.BrandSeckillFloorFragment");
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }
}
