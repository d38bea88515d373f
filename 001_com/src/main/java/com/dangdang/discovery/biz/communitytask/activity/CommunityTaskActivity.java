/*
 * Shows the community task list in a RecyclerView whose adapter is built on the same taskList
 * instance that this activity and the callbacks in this package clear and refill. A load sends two
 * requests: one whose result may open the e-book rule dialog, and one that fills the list through
 * CommunityTaskListCallback. Resume, retry, a refresh event and a successful award claim all empty
 * the list first and then reload when a network was found. Otherwise an error layout or a toast is
 * shown. The rule dialog fragment and its manager are activity fields, created on first need, so
 * the rules link and the first-visit callback reuse one instance.
 */
package com.dangdang.discovery.biz.communitytask.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.discovery.biz.communitytask.request.DailyTasksRequest;
import com.dangdang.discovery.biz.communitytask.request.FirstComeCheckRequest;
import com.dangdang.business.task.communitytask.CommunityTaskManager;
import com.dangdang.business.task.communitytask.CommunityTaskData;
import com.dangdang.business.task.communitytask.CommunityTaskCallback;
import com.dangdang.business.model.CommunityTaskInfo;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.util.DataHelper;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.communitytask.adapter.CommunityTaskAdapter;
import com.dangdang.discovery.biz.communitytask.adapter.TaskLayoutProvider;
import com.dangdang.discovery.biz.communitytask.event.CommunityTaskEvent;
import com.dangdang.discovery.biz.communitytask.fragment.EbookActionRuleDialogFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.LinkedList;
import java.util.List;

/**
 * 社区任务页
 */

@NBSInstrumented
public class CommunityTaskActivity extends NormalActivity implements View.OnClickListener, CommunityTaskCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LinearLayoutManager layoutManager;
    /**
     * Passed by reference to the adapter constructor and rebuilt in place by
     * CommunityTaskListCallback, so one instance stays bound everywhere.
     */
    List<CommunityTaskInfo> taskList = new LinkedList<>();
    private RecyclerView recyclerView;
    CommunityTaskAdapter adapter;
    NetworkInfo networkInfo;
    FragmentManager fragmentManager;
    /**
     * Created on first need by the rules click or the first-visit callback and then kept, so both
     * add the same fragment and its isAdded check can stop a second add.
     */
    EbookActionRuleDialogFragment ebookRuleDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 30743, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        // The bundle is cleared before super.onCreate, so no saved fragments or view state are
        // restored from it.
        if (savedInstanceState != null) {
            savedInstanceState.clear();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_task_list);
        setPageId(2101);
        // The manager gets this activity as its callback, but onTaskResult and onTaskFinish below
        // are empty, so this page does nothing with its results.
        CommunityTaskManager.getInstance().setCallback(this).start(this);
        // Must run before any load, because onResume and the list callbacks use adapter, which
        // initView creates.
        initView();
        // networkInfo is read here and read again in onStart, onResume and errorLayoutOnClick.
        // The refresh event and the award callback act on the latest of these reads. Null means
        // there was no active network.
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        networkInfo = connectivityManager.getActiveNetworkInfo();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30744, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityStartEndIns();
            return;
        }
        super.onStart();
        // With no network, the error layout is shown again on every start.
        networkInfo = ((ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (networkInfo == null) {
            visibleErrorLayout(R.string.network_unable, R.drawable.promotion_time_out, true, false);
        }
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30745, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        // Rows from a previous load are removed from both the adapter and taskList before the
        // reload, so the list stays empty until the new response arrives.
        if (!adapter.isEmpty()) {
            adapter.removeAll(taskList);
            taskList.clear();
        }
        networkInfo = ((ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // With no network nothing is loaded here, and the error layout stays as onStart left it.
        if (networkInfo != null) {
            loadTaskData();
            dismissErrorLayout();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.proxy(new Object[]{outState}, this, changeQuickRedirect, false, 30746, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void errorLayoutOnClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30747, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The base handling runs first; this method then clears and retries the same way onResume
        // does.
        super.errorLayoutOnClick();

        if (!adapter.isEmpty()) {
            adapter.removeAll(taskList);
            taskList.clear();
        }
        networkInfo = ((ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (networkInfo != null) {
            loadTaskData();
            findViewById(R.id.loading_error_layout).setVisibility(View.GONE);
        } else {
            // With no network the error layout stays and only a toast is shown.
            ToastManager.getInstance(this).showWithGravity("网络不可用", 1000, 17);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30748, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
    }

    /**
     * Sets up the back button and the list. The adapter gets taskList itself and
     * itemClickListener, which the field initializer has already created before onCreate runs.
     */
    private void initView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30750, new Class[0], Void.TYPE).isSupported) {
            ((ImageView) findViewById(R.id.iv_task_title_back)).setOnClickListener(this);
            recyclerView = (RecyclerView) findViewById(R.id.rv_community_task);
            layoutManager = new LinearLayoutManager(mContext);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new CommunityTaskAdapter(this, taskList, new TaskLayoutProvider());
            adapter.setClickListener(itemClickListener);
            recyclerView.setAdapter(adapter);
        }
    }

    //加载任务列表数据
    final void loadTaskData() {
        // Both requests start asynchronously, so their callbacks may come back in either order.
        // Only the task list request shows a loading indicator; the rule check shows neither
        // loading nor toast.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30749, new Class[0], Void.TYPE).isSupported) {
            //请求电子书规则接口，按结果决定是否弹出规则说明
            FirstComeCheckRequest loadRequest = new FirstComeCheckRequest(mContext);
            loadRequest.setShowLoading(false);
            loadRequest.setShowToast(false);
            loadRequest.asyncRequest(new EbookRuleCallback(this, loadRequest));
            //===请求任务列表数据=============================================================================================================

            DailyTasksRequest userFansRequest = new DailyTasksRequest(mContext, DataHelper.getCostomId(mContext), "0");
            userFansRequest.setShowLoading(true);
            // The response arrives in CommunityTaskListCallback, which rebuilds taskList and hands
            // it to the adapter.
            userFansRequest.requestAsync(new CommunityTaskListCallback(this));
        }
    }

    //收到刷新事件后重新加载任务列表
    public void onEventMainThread(CommunityTaskEvent communityTaskRefreshEvent) {
        if (PatchProxy.proxy(new Object[]{communityTaskRefreshEvent}, this, changeQuickRedirect, false, 30751, new Class[]{CommunityTaskEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        // This path checks taskList size before clearing, where onResume and errorLayoutOnClick
        // check adapter.isEmpty.
        if (taskList.size() > 0) {
            adapter.removeAll(taskList);
            taskList.clear();
        }
        if (networkInfo != null) {
            loadTaskData();
        } else {
            visibleErrorLayout(R.string.network_unable, R.drawable.promotion_time_out, true, false);
        }
    }

    /**
     * Empty: results from CommunityTaskManager are not used on this page.
     */
    @Override
    public final void onTaskResult(CommunityTaskData data) {

    }

    @Override
    public final void onTaskFinish() {

    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30752, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Only the back button is handled here; buttons inside list rows go to itemClickListener.
        int id = v.getId();
        if (id == R.id.iv_task_title_back) {
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    //任务列表按钮监听
    private View.OnClickListener itemClickListener = new CommunityTaskClickListener(this);

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only records the key press for NBS, then uses the default key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStop() {
        // Records the stop for NBS and calls super, with no PatchProxy check in this method.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
