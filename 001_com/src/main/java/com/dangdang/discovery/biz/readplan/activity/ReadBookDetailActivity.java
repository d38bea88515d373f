/*
 * Shows a reading-plan detail page: onCreate finds the views, attaches a RecyclerView adapter
 * driven by one ReadDetailFloorFactory, and gives the presenter the plan_id and
 * reading_plan_act_id extras before asking it for detail data. The presenter is built with this
 * activity, so it can use it as INoticeReadBookDetail: showData fills the bottom bar, floating
 * icon and list, and setLikeBt restyles the like button. The last model passed to showData stays
 * in mainModel, which the click handler reads to decide whether a like request, a login action or
 * nothing happens. Share clicks build a ShareInfo from the presenter's share model, and a
 * successful result for request 4132 reloads the data.
 */
package com.dangdang.discovery.biz.readplan.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.share.MobaShareFragment;
import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.DataHelper;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.readplan.factory.ReadDetailFloorFactory;
import com.dangdang.discovery.biz.readplan.manager.INoticeReadBookDetail;
import com.dangdang.discovery.biz.readplan.model.ReadDetailMainModel;
import com.dangdang.discovery.biz.readplan.model.ReadDetailShareModel;
import com.dangdang.discovery.biz.readplan.presenter.ReadBookDetailPresenter;
import com.dangdang.image.ImageLoader;
import com.dangdang.business.util.StatusBarUtils2;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Activity that is both the click listener for its own bottom-bar views and the
 * INoticeReadBookDetail passed to the presenter.
 */
@NBSInstrumented
public class ReadBookDetailActivity extends NormalActivity implements View.OnClickListener, INoticeReadBookDetail {
    /**
     * Static field passed to every PatchProxy.proxy call here; when a call reports isSupported,
     * the method returns before its own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public NBSTraceUnit _nbs_trace;
    private EasyTextView etvBack;//返回
    private LinearLayout lyLikeContainer;
    private LinearLayout lyShareContainer;
    private DDCommonAdapter mAdapter;
    private ImageView ivFlowIcon;//悬浮按钮
    private EasyTextView etvLikeIcon;
    private TextView tvLike;
    private LinearLayout lyBottom;
    /**
     * Last model given to showData, or null until then or after a null model; onClick ignores like
     * taps while it is null.
     */
    private ReadDetailMainModel mainModel;
    private ReadBookDetailPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the PatchProxy check, so the early-return branch must also call
        // activityCreateEndIns to close the create trace.
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect,
                false, 31276, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        // Same page id that onClick passes to AppLogger.logEvent for the like event.
        setPageId(2410);
        StatusBarUtils2.applyStatusBar(this);
        setContentView(R.layout.activity_read_book_detail);
        etvBack = (EasyTextView) findViewById(R.id.etv_back);
        lyLikeContainer = (LinearLayout) findViewById(R.id.ly_like_container);
        lyShareContainer = (LinearLayout) findViewById(R.id.ly_share_container);
        ivFlowIcon = (ImageView) findViewById(R.id.iv_flow_icon);
        lyBottom = (LinearLayout) findViewById(R.id.ly_bottom);

        // Listeners are attached before any data arrives, which is why onClick checks mainModel
        // for null.
        etvBack.setOnClickListener(this);
        lyLikeContainer.setOnClickListener(this);
        lyShareContainer.setOnClickListener(this);
        tvLike = (TextView) findViewById(R.id.tv_like);
        etvLikeIcon = (EasyTextView) findViewById(R.id.etv_like_icon);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.read_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = new DDCommonAdapter(this);
        // One factory instance serves as both the model binder and the registered factory, so
        // binding and view creation agree.
        ReadDetailFloorFactory factory = new ReadDetailFloorFactory();
        mAdapter.setModelBinder(factory);
        mAdapter.addFactory(factory);
        recyclerView.setAdapter(mAdapter);

        // Extras are passed through unchanged and may be null if the caller did not set them.
        String mplanId = getIntent().getStringExtra("plan_id");
        String readingPlanActId = getIntent().getStringExtra("reading_plan_act_id");
        presenter = new ReadBookDetailPresenter(this);
        presenter.setParams(mplanId, readingPlanActId);
        // The only data request made at creation; the page fills in when showData is called.
        presenter.getDetailData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void showData(ReadDetailMainModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false,
                31277, new Class[]{ReadDetailMainModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Assigned before the null check, so a null model clears mainModel while leaving every
        // view as it was.
        mainModel = model;
        if (model != null) {
            lyBottom.setVisibility(View.VISIBLE);
            // Identity "1" hides the like button and widens share to 294dp to fill the bar; any
            // other value shows like and narrows share to 146dp.
            if ("1".equals(model.identity)) {
                lyLikeContainer.setVisibility(View.GONE);
                lyShareContainer.getLayoutParams().width = DensityUtils.dip2px(ReadBookDetailActivity.this, 294);
            } else {
                lyLikeContainer.setVisibility(View.VISIBLE);
                lyShareContainer.getLayoutParams().width = DensityUtils.dip2px(ReadBookDetailActivity.this, 146);
            }
            // Styles the like button from the model, so a reload after login shows the server's
            // like state.
            setLikeBt(model.planUsefulStatus);
            // The floating icon appears only when a jump URL is present; otherwise it is hidden so
            // an earlier model's icon does not linger.
            if (!TextUtils.isEmpty(model.readingPlanJumpUrl)) {
                ivFlowIcon.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().loadResource(this, R.drawable.read_detail_flow_icon, ivFlowIcon);
                ivFlowIcon.setOnClickListener(new View.OnClickListener() {

                    public ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false,
                                31282, new Class[]{View.class}, Void.TYPE).isSupported) {
                            NBSActionInstrumentation.onClickEventExit();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        // Uses the model captured when this listener was set, not mainModel, so
                        // the URL stays tied to that showData call.
                        UrlDispatcher.getInstance().resolveAction(ReadBookDetailActivity.this, model.readingPlanJumpUrl).execute();
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            } else {
                ivFlowIcon.setVisibility(View.GONE);
            }

            if (mAdapter != null) {
                // Hands the model's floor list to the adapter, whose views come from the floor
                // factory.
                mAdapter.setData(model.floorList);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false,
                31278, new Class[]{int.class, int.class, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, as are request codes other than 4132.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 4132:
                // Reloads only if the user is now logged in, so a cancelled or failed login leaves
                // the page as it was.
                if (DataHelper.isUserLoggedIn(this)) {
                    if (presenter != null) {
                        presenter.getDetailData();
                    }
                }
                break;
        }
    }

    @Override
    public void setLikeBt(boolean isLike) {
        // The boolean is passed to PatchProxy as a byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(new Object[]{isLike ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false,
                31279, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Both states set the background, icon color, label color and label text together, so the
        // button never shows a mix of the two styles.
        if (isLike) {
            lyLikeContainer.setBackgroundResource(R.mipmap.read_like_button_checked_bg);
            etvLikeIcon.setTextColor(Color.parseColor("#b05f39"));
            tvLike.setTextColor(Color.parseColor("#b05f39"));
            tvLike.setText(R.string.has_check_like);
        } else {
            lyLikeContainer.setBackgroundResource(R.mipmap.read_like_button_normal_bg);
            etvLikeIcon.setTextColor(Color.parseColor("#ffffff"));
            tvLike.setTextColor(Color.parseColor("#ffffff"));
            tvLike.setText(R.string.go_check_like);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false,
                31280, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Views are matched by reference against the fields set in onCreate; any other view only
        // runs the instrumentation calls.
        if (v == etvBack) {
            finish();
        } else if (v == lyLikeContainer) {
            if (mainModel != null) {
                if (DataHelper.isUserLoggedIn(this)) {
                    // Only an unliked plan sends a request, and always with true, so tapping an
                    // already liked plan does nothing.
                    if (!mainModel.planUsefulStatus) {//未点赞
                        AppLogger.logEvent(this, 2410, 7123);
                        presenter.like(true);
                    }
                } else {
                    UrlDispatcher.getInstance().resolveAction(mContext, "login://").execute();
                }
            }
        } else if (v == lyShareContainer) {
            showSharePop();
        }
        // Reached on every branch, so each click's enter call is paired with an exit and a
        // tracking call.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void showSharePop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                31281, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With no share model from the presenter, the tap does nothing and no dialog is shown.
        if (presenter.getShareModel() != null) {
            ReadDetailShareModel shareModel = presenter.getShareModel();
            ShareInfo info = new ShareInfo();
            info.title = shareModel.shareTitle;
            info.imageUrl = shareModel.shareH5Icon;
            info.content = shareModel.shareContent;
            info.targetUrl = shareModel.shareH5Url;
            info.miniProgramUrl = shareModel.minaShareUrl;
            info.miniProgramAppId = shareModel.minaAppId;
            // The WeChat bitmap comes from the presenter, separate from the text fields copied
            // from the share model.
            info.wxBitmap = presenter.getWxBitmap();
            // The false argument and the "moba_share" tag are passed unchanged to
            // MobaShareFragment and the fragment manager.
            MobaShareFragment fragment = MobaShareFragment.newInstance(info, false);
            fragment.show(getSupportFragmentManager(), "moba_share");
        }
    }

    @Override
    public Context getContext() {
        // Gives the presenter this activity as its Context through the interface.
        return ReadBookDetailActivity.this;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press for instrumentation and then keeps the default key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Each lifecycle override wraps the super call in begin and end instrumentation calls, so
        // the time spent in super is what gets measured.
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
        // The application state monitor is told about starts and stops so it can follow whether
        // the app is in the foreground.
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
