/*
 * Shows a paged list of upcoming activities and lets the user set or cancel a reminder for each
 * one. onCreate either forwards to a link passed in the intent extras and closes, or it wires the
 * list, pull to refresh and the back-to-top button, then calls loadData for page one. The scroll
 * listener calls loadData for the next page while hasMore is set and loading is clear.
 * resetPagination and hideLoading let other classes in the package reset pageNum and clear
 * loading. onClick reads an action type and a row model from the clicked view's tags, then
 * schedules or cancels a one-time WorkManager job for that reminder and redraws the row.
 */
package com.dangdang.buy2.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.business.vh.common.base.DDLayoutVH;
import com.dangdang.business.vh.common.base.DDViewVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.job.ActivityNotifyWorker;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.core.ui.pulltorefresh.MainPtrFrameLayout;
import com.dangdang.model.PreActivityModel;
import com.dangdang.request.ActivityCalendarRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import in.srain.cube.views.ptr.PtrHandler;

import java.util.concurrent.TimeUnit;

@NBSInstrumented
@SuppressWarnings("deprecation")
public class ActivityPreActivity extends NormalActivity implements View.OnClickListener {

    RecyclerView recyclerView;
    DDCommonAdapter<PreActivityModel> adapter;
    LinearLayoutManager layoutManager;
    /**
     * Page sent with the next request. It starts at 1, and resetPagination sets it back to 1.
     */
    int pageNum = 1;
    MainPtrFrameLayout ptrLayout;
    LinearLayout backTopLayout;
    /**
     * hasMore starts false, so no next page is requested until it is set. loading blocks any new
     * page request until hideLoading clears it.
     */
    boolean hasMore, loading;
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        // When the patch proxy reports that it handled the call, the method returns at once.
        // activityCreateEndIns still runs so the trace started above is closed.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3127, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pre_activity_layout);
        setPageId(2225);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                String activityId = bundle.getString("ACTIVITY_ID_TAG");
                String linkUrl = bundle.getString("LINK_URL");
                // A non-empty LINK_URL makes this screen a pass-through. The link is opened with
                // activityId appended as a parameter, and the activity finishes before any view is
                // wired or any data is loaded.
                if (!StringUtils.isEmpty(linkUrl)) {
                    UrlDispatcher.getInstance().resolveAction(mContext, linkUrl).addParams("activityId=" + activityId).start();
                    finish();
                    NBSAppInstrumentation.activityCreateEndIns();
                    return;
                }
            }
        }
        // View wiring sits behind its own patch check, so a patch can replace it while loadData
        // below still runs.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3129, new Class[0], Void.TYPE).isSupported) {
            backTopLayout = (LinearLayout) findViewById(R.id.ll_back_top);
            ptrLayout = (MainPtrFrameLayout) findViewById(R.id.main_ptr_layout);
            findViewById(R.id.etv_back).setOnClickListener(new PreActivityBackClickListener(this));
            recyclerView = (RecyclerView) findViewById(R.id.rcy);
            layoutManager = new LinearLayoutManager(mContext);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new DDCommonAdapter<>(mContext);
            recyclerView.setAdapter(adapter);
            adapter.injectCallback(this);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    if (!PatchProxy.proxy(new Object[]{recyclerView, newState}, this, changeQuickRedirect, false, 3136, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        // Acts only once scrolling stops. Back-to-top shows when the last visible
                        // position is above 6: position 7 shows it and position 6 hides it.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            int lastItem = layoutManager.findLastVisibleItemPosition();
                            if (lastItem > 6) {
                                ViewUtils.show(backTopLayout);
                            } else
                                ViewUtils.hide(backTopLayout);
                            // Asks for the next page only when the last adapter position is
                            // visible, more pages remain and no request is in flight; with 20
                            // items, lastItem must be 19. loadData sets loading to true, so
                            // repeated idle events cannot start a second request.
                            if (hasMore && !loading && lastItem == adapter.getItemCount() - 1) {
                                adapter.showLoadMore(new PreActivityModel());
                                loadData();
                            }
                        }
                    }
                }
            });
            ptrLayout.setPtrHandler(ptrHandler);
            backTopLayout.setOnClickListener(new PreActivityScrollTopClickListener(this));
        }

        loadData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Built at field initialization, before onCreate runs, and installed on ptrLayout there.
     */
    private PtrHandler ptrHandler = new PreActivityRefreshHandler(this);

    /** A pull to refresh starts again from the first page. */
    static void resetPagination(ActivityPreActivity activity) {
        activity.pageNum = 1;
    }

    /** The request is back: the scroll listener may ask for the next page again. */
    static void hideLoading(ActivityPreActivity activity) {
        activity.loading = false;
    }

    final void loadData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3128, new Class[0], Void.TYPE).isSupported) {
            // Hides any error layout and marks a request in flight, then asks for the current
            // pageNum. Only page 1 shows the request's loading indicator; later pages follow the
            // load-more row added by the scroll listener.
            dismissErrorLayout();
            loading = true;
            ActivityCalendarRequest request = new ActivityCalendarRequest(this);
            request.setPage(pageNum);
            if (pageNum != 1) {
                request.setShowLoading(false);
            }
            request.asyncJsonRequest(new PreActivityLoadCallback(this, request));
        }
    }

    // Milliseconds until the notify time, corrected by the server time offset
    private long getNotifyDelay(long notifyTime, Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{notifyTime, context}, this, changeQuickRedirect, false, 3133, new Class[]{Long.TYPE, Context.class}, Long.TYPE);
        if (proxyResult.isSupported) {
            return (Long) proxyResult.result;
        }
        // notifyTime and the offset are in seconds. With notifyTime 1000, a clock of 900 s and an
        // offset of 0, the result is (1000 - 900) * 1000 = 100000 ms. A notify time already past
        // gives a negative delay.
        return (notifyTime - (System.currentTimeMillis() / 1000L - StringUtils.getServerTimeOffset(context))) * 1000L;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3130, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The action sits in the default tag (1 sets a reminder, 2 cancels it) and the row
            // model sits under the Integer.MAX_VALUE key. A view without an Integer tag throws on
            // unboxing in the switch.
            Integer type = (Integer) v.getTag();
            PreActivityModel model = (PreActivityModel) v.getTag(Integer.MAX_VALUE);
            switch (type) {
                case 1:
                    // The break at the end of this branch skips the dialog. When notifications are
                    // off, no work is scheduled and the permission dialog is shown instead.
                    if (NotificationManagerCompat.from(mContext).areNotificationsEnabled()) {
                        if (!PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 3131, new Class[]{PreActivityModel.class}, Void.TYPE).isSupported) {
                            if (model != null) {
                                AppLogger.logEvent(mContext, getPageID(), 7912, "", "", 0, "type=设置提醒#activityId=" + model.activityId);
                                Data inputData = new Data.Builder()
                                        .putString("LINK_URL", model.linkUrl)
                                        .putString("TITLE", model.title)
                                        .putString("ACTIVITY_ID_TAG", model.activityId)
                                        .putLong("END_TIME", model.endTime - StringUtils.getServerTimeOffset(mContext))
                                        .build();
                                OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(ActivityNotifyWorker.class)
                                        .setInputData(inputData)
                                        .setInitialDelay(getNotifyDelay(model.notifyTime, mContext) / 1000L, TimeUnit.SECONDS)
                                        .addTag("ACTIVITY_TAG")
                                        .addTag(model.activityId).build();
                                // Unique work named by activityId with KEEP: setting a reminder
                                // again for the same activity while a job is pending keeps the
                                // first job. The activityId tag added above is what case 2 cancels
                                // by.
                                WorkManager.getInstance().beginUniqueWork(model.activityId, ExistingWorkPolicy.KEEP, workRequest).enqueue();
                                ToastManager.showToast("设置成功");
                                model.hasSetNotify = true;
                                // The row is redrawn by its stored pos, so model.pos must match
                                // its adapter position.
                                adapter.notifyItemChanged(model.pos);
                            }
                        }
                        break;
                    }
                    new CommonDialog.CommonDialogBuilder(mContext)
                            .setNegativeButton("取消", new PreActivityDismissDialogListener(this))
                            .setPositiveButton("去授权", new PreActivityClearCacheDialogListener(this))
                            .setButtonTextColor(getResources().getColor(R.color.pwd_weak))
                            .setTitle("开启推送")
                            .setMessage("示例商城想访问您的设置，需要获取您的通知授权，以便您正常获取促销提醒等服务")
                            .show();
                    break;
                case 2:
                    // This path returns early, so it repeats the two exit calls to keep the
                    // instrumentation enter and exit paired.
                    if (model == null) {
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    AppLogger.logEvent(mContext, getPageID(), 7912, "", "", 0, "type=取消提醒#activityId=" + model.activityId);
                    // Cancels every job tagged with this activityId, including the unique work
                    // queued in case 1.
                    WorkManager.getInstance().cancelAllWorkByTag(model.activityId);
                    ToastManager.showToast("取消提醒成功，\n别错过精彩活动呦~");
                    model.hasSetNotify = false;
                    adapter.notifyItemChanged(model.pos);
                    break;
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void errorLayoutOnClick() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3132, new Class[0], Void.TYPE).isSupported) {
            // Retrying from the error layout reloads the current pageNum.
            loadData();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Header row: a TextView built in code that shows the model's dataTitle.
     */
    public static class PreTitleVH extends DDViewVH<PreActivityModel> {

        private TextView titleView;
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onBind(int pos, PreActivityModel data) {
            if (!PatchProxy.proxy(new Object[]{pos, data}, this, changeQuickRedirect, false, 3144, new Class[]{Integer.TYPE, PreActivityModel.class}, Void.TYPE).isSupported) {
                titleView.setText(data.dataTitle);
            }
        }

        public PreTitleVH(Context mContext, View itemView) {
            super(mContext, itemView);
        }

        @Override
        public final View createView(Context context) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 3143, new Class[]{Context.class}, View.class);
            if (proxyResult.isSupported) {
                return (View) proxyResult.result;
            }
            // titleView is assigned only here, so onBind relies on createView having run for this
            // holder.
            titleView = new TextView(context);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtils.dp2px(context, 42));
            titleView.setTextColor(Color.parseColor("#141414"));
            // The size is converted from dp to px and set in px units, so it scales with screen
            // density but not with the user's font scale.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dp2px(context, 14));
            titleView.setGravity(Gravity.CENTER_HORIZONTAL);
            titleView.setPadding(0, DensityUtils.dp2px(context, 20), 0, 0);
            titleView.setLayoutParams(params);
            return titleView;
        }
    }

    /**
     * Empty-state row inflated from a fixed layout; it binds nothing from the model.
     */
    public static class NoDataVH extends DDLayoutVH<PreActivityModel> {

        @Override
        public void onBind(int pos, PreActivityModel data) {

        }

        public NoDataVH(Context mContext, View itemView) {
            super(mContext, itemView);
        }

        @Override
        public int layoutId() {
            return R.layout.empty_data_pre_activity;
        }

    }

    /**
     * Each lifecycle override only wraps the super call in begin and end instrumentation hooks.
     */
    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
