/*
 * Hosts a three-page ViewPager whose pages are a MergeSeckillListFragment, a
 * MergeBrandSeckillFragment and a PintuanHomeFragment, and runs an optional task countdown.
 * onCreate copies intent extras into a TaskRewardInfo, builds the pager and the tab holders, then
 * wires a SecondKillMergePresenter to both this activity and the pager adapter. showTabs,
 * getTabInfo and getTabFragment are this activity's side of that contract. The intent's type extra
 * picks the selected tab, decides which fragment receives the other intent values, and decides
 * whether a task config is requested. The TaskTimeView is bound to TaskTimeManager at setup,
 * attached on each resume, toggled on stop and released on destroy.
 */
package com.dangdang.buy2.secondkill.merge;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dangdang.business.task.request.FinishTaskRequest;
import com.dangdang.business.task.request.TaskHelper;
import com.dangdang.business.task.request.TaskStateListener;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.legend.contract.TraceListener;
import com.dangdang.buy2.pintuan.PintuanHomeFragment;
import com.dangdang.buy2.secondkill.fragment.MergeBrandSeckillFragment;
import com.dangdang.buy2.secondkill.fragment.MergeSeckillListFragment;
import com.dangdang.buy2.secondkill.view.CustomScrollViewPager;
import com.dangdang.buy2.secondkill.view.TaskTimeView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.AppConfig;
import com.dangdang.business.util.StatusBarUtils2;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class SecondKillMergeActivity extends NormalActivity implements TaskStateListener, TraceListener, SecondKillMergeContract.SecondKillMergeView, TaskTimeView.TaskFinishListener {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Set to "1" when AppConfig.isProductDownSeckill() is true, else "0", and embedded in the
     * current id string.
     */
    String abFlag;
    private TaskHelper taskHelper;
    private CustomScrollViewPager viewPager;
    private SecondKillViewPagerAdapter pagerAdapter;
    /**
     * tabTypes, tabTitles, tabIcons and tabTouchIcons are parallel arrays indexed by tab position
     * 0 to 2, and getTabInfo reads all four at one index.
     */
    private String[] tabTypes = {"1", "2", "3"};
    private String[] tabTitles = {"抢购", "品牌抢购", "拼团"};
    private int[] tabIcons = {R.drawable.second_kill_one, R.drawable.second_kill_tow, R.drawable.second_kill_three};
    private int[] tabTouchIcons = {R.drawable.second_kill_one_touch, R.drawable.second_kill_tow_touch, R.drawable.second_kill_three_touch};
    /**
     * Hex colors that getTabInfo parses with Color.parseColor.
     */
    private String selectedColor = "#FE3B11";
    private String normalColor = "#2D2B36";
    SecondKillMergeContract.Presenter presenter;
    private List<TabHolder> tabHolders = new ArrayList<>();
    /**
     * Shared by all three tab views; each view's tag holds its TabHolder.
     */
    View.OnClickListener tabClickListener = new TabClickListener(this);
    /**
     * Field names differ from the extra keys they hold: id holds "type", type holds "PID", name
     * holds "productId", key holds "taskid", label holds "isreco" and extra holds "activityid".
     */
    private TaskTimeView.TaskRewardInfo taskParams;
    TaskTimeView taskTimeView;

    @Override
    public final void onTrace(int eventId, String trace) {
        // The event is logged under this activity's page id with the caller's trace.
        if (!PatchProxy.proxy(new Object[]{new Integer(eventId), trace}, this, patchRedirect, false, 22547, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            AppLogger.logEvent(this.mContext, getPageID(), eventId, trace);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before the patch check, so activityCreateEndIns is reached on both the
        // patched path and the normal path.
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{bundle}, this, patchRedirect, false, 22548, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.activity_second_kill_marge_layout);
        StatusBarUtils2.setStatusBarTransparent(this, true);
        setPageId(1407);
        if (AppConfig.isProductDownSeckill()) {
            this.abFlag = "1";
        } else {
            this.abFlag = "0";
        }
        setCurrentId("#mustpinlowpriceAB=" + this.abFlag + "#tab=秒杀");
        this.taskParams = new TaskTimeView.TaskRewardInfo();
        this.taskParams.id = getIntent().getStringExtra("type");
        this.taskParams.type = getIntent().getStringExtra("PID");
        this.taskParams.name = getIntent().getStringExtra("productId");
        this.taskParams.key = getIntent().getStringExtra("taskid");
        this.taskParams.label = getIntent().getStringExtra("isreco");
        this.taskParams.extra = getIntent().getStringExtra("activityid");
        // initViews must run first because it creates pagerAdapter, which receives the presenter
        // two lines below.
        initViews();
        this.presenter = new SecondKillMergePresenter();
        this.presenter.setView(this);
        // The normalized type extra is handed to the presenter as the tab to select.
        this.presenter.setSelectedTab(StringUtils.normalize(this.taskParams.id));
        this.pagerAdapter.setPresenter(this.presenter);
        this.taskHelper = new TaskHelper(this);
        // A config is requested only when both taskid and type are non-empty and type is "1"
        // (seckill) or "3" (group_buy). Type "2" requests nothing.
        if (!(this.taskParams == null || TextUtils.isEmpty(this.taskParams.key) || TextUtils.isEmpty(this.taskParams.id))) {
            if (this.taskParams.id.equals("1")) {
                this.taskHelper.requestTaskConfig(this.taskParams.key, "seckill");
            }
            if (this.taskParams.id.equals("3")) {
                this.taskHelper.requestTaskConfig(this.taskParams.key, "group_buy");
            }
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Binds the task view to TaskTimeManager and sets up the pager. An offscreen limit of 5
     * exceeds the three pages, so no page is dropped for being off screen. One TabHolder is
     * created per tab view.
     */
    private void initViews() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22549, new Class[0], Void.TYPE).isSupported) {
            this.taskTimeView = (TaskTimeView) findViewById(R.id.tv_task_time);
            TaskTimeManager.getInstance().bindView(this.taskTimeView);
            this.viewPager = (CustomScrollViewPager) findViewById(R.id.fragmentContainer);
            this.viewPager.setOffscreenPageLimit(5);
            this.viewPager.allowScroll();
            this.pagerAdapter = new SecondKillViewPagerAdapter(getSupportFragmentManager());
            this.viewPager.setAdapter(this.pagerAdapter);
            // Indexes 0, 1 and 2 map to one_item, two_item and three_item and to tabTypes "1", "2"
            // and "3". Holders are added in that order, so tabHolders.get(index) matches pager
            // position index.
            for (int index = 0; index < 3; index++) {
                TabHolder tabHolder = new TabHolder();
                View tabView = index == 0 ? findViewById(R.id.one_item) : index == 1 ? findViewById(R.id.two_item) : findViewById(R.id.three_item);
                tabView.setOnClickListener(this.tabClickListener);
                // The holder's views are filled here unless TabHolder's patch redirect handles the
                // bind.
                if (!PatchProxy.proxy(new Object[]{tabView}, tabHolder, TabHolder.patchRedirect, false, 22562, new Class[]{View.class}, Void.TYPE).isSupported) {
                    tabHolder.root = tabView;
                    tabHolder.icon = (ImageView) tabView.findViewById(R.id.icon);
                    tabHolder.name = (TextView) tabView.findViewById(R.id.name);
                }
                tabHolder.key = this.tabTypes[index];
                tabView.setTag(tabHolder);
                this.tabHolders.add(tabHolder);
            }
            this.taskTimeView.taskHandler = this;
        }
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22550, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        // The view is attached to task_time_layout on every resume, not only the first.
        this.taskTimeView.attachToGroup((ViewGroup) findViewById(R.id.task_time_layout));
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onTaskTime(int time) {
        if (!PatchProxy.proxy(new Object[]{new Integer(time)}, this, patchRedirect, false, 22551, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // The countdown uses the task parameters copied from the intent in onCreate.
            this.taskTimeView.startCountdown(time, this.taskParams);
        }
    }

    /**
     * Applies each item's style to the holder at the same index and moves the pager, without
     * animation, to the item whose type equals selectedType. The list must hold at most three
     * items, or tabHolders.get throws.
     */
    @Override
    public final void showTabs(List<SecondKillMergeContract.TabItem> list, String selectedType) {
        if (!PatchProxy.proxy(new Object[]{list, selectedType}, this, patchRedirect, false, 22554, new Class[]{List.class, String.class}, Void.TYPE).isSupported) {
            int size = list.size();
            for (int index = 0; index < size; index++) {
                SecondKillMergeContract.TabItem tabItem = list.get(index);
                TabHolder tabHolder = this.tabHolders.get(index);
                if (!PatchProxy.proxy(new Object[]{list.get(index).style}, tabHolder, TabHolder.patchRedirect, false, 22563, new Class[]{SecondKillMergeContract.TabStyle.class}, Void.TYPE).isSupported) {
                    tabHolder.icon.setImageResource(list.get(index).style.iconRes);
                    tabHolder.name.setText(list.get(index).style.text);
                    tabHolder.name.setTextColor(list.get(index).style.textColor);
                }
                // If no type matches, the pager stays put; if several match, the last one wins.
                if (tabItem.type.equals(selectedType)) {
                    this.viewPager.setCurrentItem(index, false);
                }
            }
        }
    }

    /**
     * Builds tab info from the parallel arrays, passing type, title, touch icon, icon, normal
     * color and selected color in that order. For example, position 1 yields type "2" with the
     * second_kill_tow_touch and second_kill_tow icons. Positions outside 0 to 2 throw
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public final SecondKillMergeContract.TabInfo getTabInfo(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, patchRedirect, false, 22555, new Class[]{Integer.TYPE}, SecondKillMergeContract.TabInfo.class);
        if (result.isSupported) {
            return (SecondKillMergeContract.TabInfo) result.result;
        }
        return new TabInfoImpl(this.tabTypes[position], this.tabTitles[position], this.tabTouchIcons[position], this.tabIcons[position], Color.parseColor(this.normalColor), Color.parseColor(this.selectedColor));
    }

    /**
     * Position 0 builds the list fragment, 1 the brand fragment, and anything else the group-buy
     * fragment. Intent values go in full only to the fragment whose tab matches the type extra.
     * For example, type "3" gives PintuanHomeFragment the productId and isreco values, while
     * position 0 receives only PID and empty strings.
     */
    @Override
    public final Fragment getTabFragment(SecondKillMergeContract.TabInfo tabInfo, int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tabInfo, new Integer(position)}, this, patchRedirect, false, 22556, new Class[]{SecondKillMergeContract.TabInfo.class, Integer.TYPE}, Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        if (position == 0) {
            return "1".equals(this.taskParams.id) ? MergeSeckillListFragment.newInstance(this.taskParams.type, this.taskParams.name, this.taskParams.label, this.taskParams.extra) : MergeSeckillListFragment.newInstance(this.taskParams.type, "", "", "");
        }
        if (position == 1) {
            return "2".equals(this.taskParams.id) ? MergeBrandSeckillFragment.newInstance(this.taskParams.label) : MergeBrandSeckillFragment.newInstance("");
        }
        if ("3".equals(this.taskParams.id)) {
            return PintuanHomeFragment.newInstance(2, this.taskParams.name, this.taskParams.label);
        }
        return PintuanHomeFragment.newInstance(2, "", "");
    }

    /**
     * Maps type "1" to seckill and "3" to group_buy, then posts a FinishTaskRequest with no
     * loading view and no toast; other types send nothing. The equals calls dereference
     * taskParams.id, so this requires the type extra to be present.
     */
    @Override
    public void finishTask(String taskId, String extra) {
        String taskType = null;
        if (!PatchProxy.proxy(new Object[]{taskId, extra}, this, patchRedirect, false, 22557, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            if (this.taskParams.id.equals("1")) {
                taskType = "seckill";
            }
            if (this.taskParams.id.equals("3")) {
                taskType = "group_buy";
            }
            if (taskType != null) {
                FinishTaskRequest request = new FinishTaskRequest(this.mContext, taskId, taskType);
                request.setShowLoading(false);
                request.setShowToast(false);
                request.setRequestPost(true);
                request.asyncRequest(new TaskCallback(this, request, taskId));
            }
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        // When a patch handles onStop, super.onStop and the toggle are both skipped. onDestroy
        // below behaves the same way.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22558, new Class[0], Void.TYPE).isSupported) {
            super.onStop();
            // The task view's floating state is toggled on each stop.
            this.taskTimeView.toggleFloating();
        }
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22559, new Class[0], Void.TYPE).isSupported) {
            super.onDestroy();
            // The view is reset before the manager that initViews bound it to is released.
            this.taskTimeView.reset();
            TaskTimeManager.getInstance().release();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public void onPointerCaptureChanged(boolean z) {
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    /**
     * Holds one tab's views and type key. initViews fills it and stores it as the tab view's tag,
     * and showTabs restyles it by index.
     */
    public static final class TabHolder {
        public static ChangeQuickRedirect patchRedirect;
        public ImageView icon;
        /**
         * One of the tabTypes values, matching the holder's position.
         */
        public String key;
        public TextView name;
        public View root;
    }
}
