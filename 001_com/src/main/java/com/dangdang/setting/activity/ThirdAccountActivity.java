/*
 * Shows the user's linked third-party accounts in a RecyclerView and hands account actions to a
 * ThirdBindPresenter. onCreate creates the presenter, builds the list in initView, then asks the
 * presenter to refresh. The presenter answers through the ThirdAccountView methods showAccounts
 * and selectPosition. Taps on a nickname view carry a ThirdAccountModel in the view tag and go
 * back to the presenter, and activity results are forwarded to it too. Many methods begin with a
 * PatchProxy check: when it reports isSupported, a loaded patch has handled the call and the
 * normal body is skipped.
 */
package com.dangdang.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.setting.R;
import com.dangdang.setting.model.ThirdAccountModel;
import com.dangdang.setting.bindphone.ThirdBindPresenter;
import com.dangdang.setting.callback.ThirdAccountView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 关联的第三方帐号页面
 */

@NBSInstrumented
public class ThirdAccountActivity extends NormalActivity implements View.OnClickListener, ThirdAccountView {
    /**
     * Static redirect handle passed to every PatchProxy.proxy call in this class, so a patch can
     * take over the methods that check it.
     */
    public static ChangeQuickRedirect quickRedirect;
    private DDCommonAdapter adapter;
    private ThirdBindPresenter presenter;
    /**
     * Built at field initialisation with this activity and registered with the adapter in
     * initView, so the adapter knows how to build account rows.
     */
    private final VHFactory accountFactory = new ThirdAccountVHFactory(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        // When the patch handles onCreate, activityCreateEndIns still runs so the trace opened by
        // startTracing above is closed on both paths.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, quickRedirect, false, 38091, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_account);
        // The presenter must exist before getAccounts, which skips the refresh while it is null.
        // showAccounts drops data while the adapter is null, so initView has to run before the
        // refresh can deliver anything.
        presenter = ThirdBindPresenter.create(this);
        initView();
        getAccounts();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 38093, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        EasyTextView etvBack = findViewById(R.id.etv_back);
        etvBack.setOnClickListener(this);
        RecyclerView lvAccount = findViewById(R.id.rv_third_account);
        adapter = new DDCommonAdapter(mContext);
        adapter.addFactory(accountFactory);
        // Hands this activity to the adapter as its callback; onClick below expects nickname views
        // with a ThirdAccountModel in their tag.
        adapter.injectCallback(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        lvAccount.setLayoutManager(layoutManager);
        lvAccount.setAdapter(adapter);

        // 关闭 item 变更动画
        RecyclerView.ItemAnimator animator = lvAccount.getItemAnimator();
        // getItemAnimator returns null if animations were removed. The cast assumes the default
        // SimpleItemAnimator subclass. With change animations off, notifyItemChanged from
        // selectPosition redraws the row without a cross-fade.
        if (animator != null) {
            ((SimpleItemAnimator) lvAccount.getItemAnimator()).setSupportsChangeAnimations(false);
        }
    }

    private void getAccounts() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 38092, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (presenter != null) {
            presenter.refresh();
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 38094, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        int id = v.getId();
        if (id == R.id.etv_nickname) {
            // The instanceof test also fails for a null tag, so only a tagged ThirdAccountModel
            // reaches the presenter; any other tag is ignored.
            if (presenter != null && v.getTag() != null && v.getTag() instanceof ThirdAccountModel) {
                presenter.onAccountLoaded((ThirdAccountModel) v.getTag());
            }
        } else if (id == R.id.etv_back) {
            finish();
        }
        // The analytics exit and click tracking run on the normal path as well as on the patched
        // return above, so every click is closed and tracked once.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public final void showAccounts(List<ThirdAccountModel> datas) {
        if (PatchProxy.proxy(new Object[]{datas}, this, quickRedirect, false, 38095, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null list keeps the rows already shown; an empty list is passed on and clears them.
        if (datas == null || adapter == null) {
            return;
        }
        adapter.setData(datas);
    }

    @Override
    public final void selectPosition(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, quickRedirect, false, 38096, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Out-of-range positions are ignored. For example, with 3 items, position 3 returns here
        // and positions 0 to 2 are redrawn.
        if (adapter == null || adapter.getItemCount() <= position) {
            return;
        }
        adapter.notifyItemChanged(position);
    }

    @Override
    public final Context getContext() {
        return mContext;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 38097, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        if (presenter != null) {
            presenter.showLoading();
            // After destroy the presenter reference is gone, so a later onActivityResult skips
            // forwarding.
            presenter = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, quickRedirect, false, 38098, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (presenter != null) {
            // Results are only forwarded while the presenter is alive; the presenter reads its own
            // request codes.
            presenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // These lifecycle overrides only wrap the superclass call with the performance agent's
        // begin and end markers.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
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
