/*
 * Shows the result of an account merge as a list fetched from the server. onCreate inflates the
 * layout, looks up the views, wires the OK button, builds a BindResultAdapter on the RecyclerView
 * and sends a BindResultRequest. BindWXResultCallback later reads this activity's request and
 * adapter fields to fill the list, and BindWXResultBackListener closes the screen when OK is
 * tapped.
 */
package com.dangdang.verify.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.verify.adapter.BindResultAdapter;
import com.dangdang.verify.net.BindResultRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class BindWXResultActivity extends NormalActivity {

    public static ChangeQuickRedirect patchRedirect;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing( getClass().getName() );
        // A patched onCreate skips all setup, including super.onCreate, and only closes the create
        // trace.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, BindWXResultActivity.patchRedirect, false, 39313, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }

        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_bind_wx_result);
        this.setTitleInfo("账号合并结果");
        // initLayout must run before initTitle, because initTitle attaches the listener to the
        // okButton that initLayout looks up.
        this.initLayout();
        this.initTitle();
        adapter = new BindResultAdapter(this.mContext, R.layout.item_bind_wx_result);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.mContext));
        this.recyclerView.setAdapter(this.adapter);
        request = new BindResultRequest(this.mContext);
        // The list stays empty until the callback runs. Both adapter and request are assigned
        // before this call because the callback reads them through the activity.
        request.asyncJsonRequest(new BindWXResultCallback(this));
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Looks up the list and button views; a patched run leaves both fields null.
     */
    private void initLayout() {
        if (PatchProxy.proxy(new Object[0], this, BindWXResultActivity.patchRedirect, false, 39315, new Class[0],
                       Void.TYPE).isSupported) {
            return;
        }

        this.recyclerView = (RecyclerView) this.findViewById(R.id.recycler);
        this.okButton = (Button) this.findViewById(R.id.ok_btn);
    }

    /**
     * Package-visible so BindWXResultCallback can clear and refill it.
     */
    BindResultAdapter adapter;

    /**
     * Package-visible so the callback can check the response and read bindResults.
     */
    BindResultRequest request;
    private RecyclerView recyclerView;
    private Button okButton;

    private void initTitle() {
        // The check is inverted here: the listener is attached only when the patch proxy did not
        // handle the call.
        if (!PatchProxy.proxy(new Object[0], this, BindWXResultActivity.patchRedirect, false, 39314, new Class[0],
                       Void.TYPE).isSupported) {
            this.okButton.setOnClickListener(new BindWXResultBackListener(this));
        }
    }

    /**
     * Key and lifecycle overrides only add performance-monitor markers around the superclass call.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,getClass().getName());
        return super.onKeyDown(keyCode,event);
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
