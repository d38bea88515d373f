/*
 * Shows the user's own questions and answers as swipeable pages under a tab indicator. onCreate
 * inflates the layout, keeps a weak reference to itself and calls initUI, which finds the views,
 * starts an asynchronous tab-list request through initPages and attaches the page-change listener.
 * setupTabs builds the tab navigator and the fragment pager from a tag list and binds them
 * together. questionItems and pendingTrack are package-visible state that the page-change listener
 * reads. onTypeChanged lets fragments clear a tag's type and refresh the tab titles. Most methods
 * first offer the call to PatchProxy and skip their own body when it reports the call as handled.
 */
package com.dangdang.buy2.productqa;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.productqa.adapter.MyQuestionAnswersPagerAdapter;
import com.dangdang.buy2.productqa.model.QaTag;
import com.dangdang.buy2.productqa.question.TabListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

/**
 * 我的问答
 *
 */
@NBSInstrumented
public class MyQuestionAnswersActivity extends NormalActivity implements View.OnClickListener, MyQABaseFragment.OnTypeChangeListener {

    /**
     * Passed to every PatchProxy.proxy call in this class, together with a separate number for
     * each method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    MagicIndicator magicIndicator;

    ViewPager viewPager;

    /**
     * Tags behind the tabs; the page-change listener indexes this list by pager position, so its
     * order must match the pages.
     */
    List<QaTag> questionItems;

    /**
     * Assigned in onCreate; isActivityAlive dereferences it, so that check needs onCreate to have
     * run first.
     */
    WeakReference<Activity> activityRef;

    /**
     * When true, the next page selection logs event 6884 instead of 6920 and clears the flag, so
     * it affects only one selection.
     */
    boolean pendingTrack = false;

    /**
     * 根据标签列表初始化指示器和页面
     */
    static void setupTabs(MyQuestionAnswersActivity activity, List list) {
        // Builds nothing when a patch handles the call or when the list is null or empty, which
        // leaves the indicator and pager without adapters.
        if (!PatchProxy.proxy(new Object[]{list}, activity, changeQuickRedirect, false, 18144, new Class[]{List.class}, void.class).isSupported
                && list != null && !list.isEmpty()) {
            CommonNavigator commonNavigator = new CommonNavigator(activity);
            commonNavigator.setScrollPivotX(0.25F);
            commonNavigator.setSmoothScroll(false);
            // Adjust mode makes the tabs share the indicator's width instead of scrolling.
            commonNavigator.setAdjustMode(true);
            // Kept in a field so onTypeChanged can refresh the tab titles later.
            activity.titleAdapter = new TabPagerAdapter(activity, list);
            commonNavigator.setAdapter(activity.titleAdapter);
            activity.magicIndicator.setNavigator(commonNavigator);
            MyQuestionAnswersPagerAdapter adapter = new MyQuestionAnswersPagerAdapter(activity.getSupportFragmentManager(),
                    list);
            activity.viewPager.setAdapter(adapter);
            // Binds only after both adapters are set, so the tab highlight follows pager swipes
            // and tab taps move the pager.
            ViewPagerHelper.bind(activity.magicIndicator, activity.viewPager);
        }
    }

    /**
     * 页面是否仍然有效
     */
    static boolean isActivityAlive(MyQuestionAnswersActivity activity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], activity, changeQuickRedirect, false, 18147, new Class[0],
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // True only while the weak reference still holds the activity and the activity is not
        // finishing.
        return activity.activityRef.get() != null && !activity.activityRef.get().isFinishing();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        // When a patch takes over, creation tracing is still ended before the return, so both
        // paths call activityCreateEndIns.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18141, new Class[]{Bundle.class}, void.class).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_answers);
        // Assigned before initUI, so the reference exists before the tab request is sent.
        activityRef = new WeakReference<Activity>(this);
        initUI();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * 初始化控件
     */
    private void initUI() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18142, new Class[0], void.class).isSupported) {
            return;
        }
        ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
        magicIndicator = (MagicIndicator) findViewById(R.id.qa_indicator);
        viewPager = (ViewPager) findViewById(R.id.qa_viewpager);
        // Keeps up to three pages on each side of the current page alive, so their fragments are
        // not rebuilt when the user swipes among nearby tabs.
        viewPager.setOffscreenPageLimit(3);

        iv_back.setOnClickListener(this);
        // The request is asynchronous, so the tabs may not be built yet when the listener is
        // attached on the next line.
        initPages();
        viewPager.addOnPageChangeListener(new MyQuestionAnswersPageChangeListener(this));
    }

    private void initPages() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18143, new Class[0], void.class).isSupported) {
            return;
        }
        // Starts empty; until it is filled, onTypeChanged finds no match.
        questionItems = new ArrayList<QaTag>();
        TabListRequest request = new TabListRequest(this);
        // A failure to load the tab list shows no toast.
        request.setShowToast(false);
        request.asyncJsonRequest(new AnswerListCallback(this, request));
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 18145, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The back image is the only view that gets this listener here, so any click closes the
        // screen.
        finish();
        NBSActionInstrumentation.onClickEventExit();
    }

    CommonNavigatorAdapter titleAdapter;

    @Override
    public final void onTypeChanged(String key) {
        if (PatchProxy.proxy(new Object[]{(byte) 1, key}, this, changeQuickRedirect, false, 18146, new Class[]{boolean.class, String.class},
                void.class).isSupported) {
            return;
        }
        // Changes only the first tag whose value equals key. When nothing matches, no tag changes
        // but the titles are still refreshed. This needs setupTabs to have assigned titleAdapter.
        for (QaTag item : questionItems) {
            if (item.value.equals(key)) {
                item.type = 0;
                break;
            }
        }
        titleAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
