/*
 * Hosts a tabbed seckill screen: a horizontal tab strip over a ViewPager of SecondKillFragment
 * pages, with back and share views in the title bar. onCreate builds the views, reads the PID,
 * productId and activityId extras, and then starts SecondKillActivityListRequest with
 * SecondKillLoadCallback. onNewIntent and a finished countdown start the same request again. Page
 * swipes keep the tab strip scrolled and selected in step with the pager, and a tab change made
 * from code moves the pager. The share listener reads selectedIndex and fragments to find the
 * current page's product.
 */
package com.dangdang.buy2.secondkill.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.dangdang.adapter.SecondKillTabAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.model.EntryView;
import com.dangdang.buy2.secondkill.api.SecondKillActivityListRequest;
import com.dangdang.buy2.secondkill.fragment.SecondKillFragment;
import com.dangdang.buy2.secondkill.model.SecondKillSessionAndBanner;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.HorizontalScrollableCenterTabView;
import com.dangdang.model.SecondKillInfo;
import com.dangdang.utils.DayHourCountDownTimer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@NBSInstrumented
public class SecondKillActivity extends NormalActivity implements ViewPager.OnPageChangeListener, SecondKillTabAdapter.OnTabSelectedListener, DayHourCountDownTimer.CountdownListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Default PID, kept when the intent's PID extra is empty or "0".
     */
    private String pid = "40302";

    EntryView.EntryViewImageScroll bannerView;
    View headTabView;
    View emptyView;
    HorizontalScrollableCenterTabView tabView;
    SecondKillTabAdapter pagerAdapter;

    /**
     * When set, a finished countdown clears selectedIndex to -1 before reloading.
     */
    boolean needReset = false;

    private TextView titleView = null;
    /**
     * Index of the current pager page. It is -1 until a page is selected, and the share listener
     * ignores clicks while it is out of range.
     */
    int selectedIndex = -1;

    List<SecondKillInfo> sessionList;
    ArrayList<Long> timeList = new ArrayList<Long>();
    Calendar calendar = Calendar.getInstance();
    /**
     * Countdown that this activity listens to; it is cancelled and released in onDestroy.
     */
    DayHourCountDownTimer request;

    ViewPager viewPager = null;
    long activityId;
    long productList;
    EasyTextView shareView;
    SecondKillActivityListRequest dataRequest;
    FragmentManager fragmentManager = null;

    /**
     * Hour and minute pattern, for example 09:05.
     */
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    /**
     * One fragment per page. Index i must match pager page i, because onPageSelected and
     * onTabChanged index this array directly.
     */
    SecondKillFragment[] fragments = null;

    SecondKillSessionAndBanner sessionAndBanner;

    String productId = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the patch check, so the early return still closes it through
        // activityCreateEndIns.
        NBSTraceEngine.startTracing(SecondKillActivity.this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 22409, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dd_second_kill_layout);
        // init runs after setContentView because it finds its views in this layout.
        init();

        String intentPid = getIntent().getStringExtra("PID");
        productId = getIntent().getStringExtra("productId");
        // An empty or "0" extra keeps the default; for example, "0" leaves 40302, while "123"
        // makes pid 123.
        pid = TextUtils.isEmpty(intentPid) || "0".equals(intentPid) ? pid : intentPid;
        // activityId becomes 0 when the extra is missing.
        activityId = getIntent().getLongExtra("activityId",0);
        // Loading starts only after pid, productId and activityId have been taken from the intent.
        loadData();
        setPageId(1403);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22410, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The back and share listeners receive this activity and read its fields when clicked.
        findViewById(R.id.normal_title_back).setOnClickListener(new SecondKillBackClickListener(this));
        shareView = (EasyTextView) findViewById(R.id.etv_second_kill_share);
        shareView.setOnClickListener(new SecondKillShareClickListener(this));
        headTabView = findViewById(R.id.sk_headtab);
        emptyView = findViewById(R.id.empty_view);
        tabView = (HorizontalScrollableCenterTabView) findViewById(R.id.tab_view);
        pagerAdapter = new SecondKillTabAdapter(mContext);
        tabView.setAdapter(pagerAdapter);
        // ViewPager
        viewPager = (ViewPager) findViewById(R.id.sk_viewpager);
        // The activity itself receives page events, which keep the tab strip in step with the
        // pager.
        viewPager.setOnPageChangeListener(this);
        fragmentManager = getSupportFragmentManager();
    }
    private void loadData(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22411, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each load builds a new request object and replaces the previous reference.
        dataRequest = new SecondKillActivityListRequest(this);
        dataRequest.asyncRequest(new SecondKillLoadCallback(this));
    }
    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 22412, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onNewIntent(intent);
        // A new intent replaces only activityId; pid and productId keep the values set in
        // onCreate.
        this.activityId = intent.getLongExtra("activityId", 0);
        loadData();
    }

    @Override
    public void setTitleOperate(NormalActivity.TitleOperateSide side) {}

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (PatchProxy.proxy(new Object[]{position, positionOffset, positionOffsetPixels}, this, changeQuickRedirect, false, 22413, new Class[]{Integer.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // side is the adapter's column count and offset its selected index; the tab strip's target
        // x is derived from both.
        int side = pagerAdapter.getColumnCount();
        int offset = pagerAdapter.getSelectedIndex();

        // When the pager position equals side, a locked selection is released instead of
        // scrolling. Otherwise the strip scrolls to side*offset plus offset times the swipe
        // fraction; for example, side 2, offset 3 and positionOffset 0.5 give 6 + 1 = 7.
        if (side == position) {
            // 选择被锁定时, 释放lock
            if (pagerAdapter.isSelectionLocked()) {
                pagerAdapter.resetSelectionLock();
            } else {
                tabView.smoothScrollTo(side * offset + (int) (offset * positionOffset), tabView.getScrollY());
            }
        } else {
            // For any other position the target is side*offset plus (1 −
            // positionOffset)·offset·(position − side), truncated; for example, side 2, offset 3,
            // position 4 and positionOffset 0.5 give 6 + 3 = 9. The vertical scroll is kept.
            tabView.smoothScrollTo(side * offset + (int) ((1 - positionOffset) * offset * (position - side)), tabView.getScrollY());
        }
    }

    @Override
    public void onPageSelected(int i) {
        NBSActionInstrumentation.onPageSelectedEnter(i, this);
        if (PatchProxy.proxy(new Object[]{i}, this, changeQuickRedirect, false, 22414, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onPageSelectedExit();
            return;
        }
        // Recorded first so that the share listener acts on this page.
        selectedIndex = i;
        // The page is marked ready before it is shown, so it loads its products then.
        fragments[i].readyToLoad = true;
        // 头部tab与当前页不一致时同步
        if (pagerAdapter != null && i >= 0 && i <= pagerAdapter.getCount() && pagerAdapter.getColumnCount() != i) {
            pagerAdapter.selectTab(i, false);
        }
        NBSActionInstrumentation.onPageSelectedExit();
    }

    @Override
    public void onPageScrollStateChanged(int i) {}
    @Override
    public final void onTabChanged(int position, boolean fromCode) {
        if (PatchProxy.proxy(new Object[]{position, fromCode ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 22415, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The tab strip is redrawn on every tab change; the pager only moves when the change came
        // from code.
        tabView.refresh();
        if (fromCode) {
            // The target page is marked ready before the jump, and the jump is not animated.
            fragments[position].readyToLoad = true;
            viewPager.setCurrentItem(position, false);
        }
    }
    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(SecondKillActivity.this.getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22420, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22421, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The countdown, the session list contents and the banner reference are released before
        // super.onDestroy.
        if (request != null) {
            request.cancel();
            request = null;
        }
        if (sessionList != null) {
            sessionList.clear();
        }
        if (bannerView != null) {
            bannerView = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onCountdownTick(long day, long hour, long minute, long second) {}

    @Override
    public final void onCountdownFinished() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22422, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With needReset set, the page selection is cleared, so the share listener ignores clicks
        // until a page is selected again.
        if (needReset)
            selectedIndex = -1;
        // Reloads the session list once the countdown ends.
        loadData();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This override and the lifecycle overrides below only wrap the superclass call with NBS
        // tracking hooks.
        NBSActionInstrumentation.onKeyDownAction(keyCode,SecondKillActivity.this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(SecondKillActivity.this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(SecondKillActivity.this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(SecondKillActivity.this.getClass().getName());
        super.onStop();
    }
}
