/*
 * Shows the screen after a successful registration and lets the user go straight to adding a
 * delivery address. onCreate inflates the layout and stores the activity in the context field,
 * then wires the tappable row in initViews; the click listener reads that field, so it must be set
 * first. Each patched method first asks PatchProxy whether a hot patch takes the call and returns
 * early if so. The NBS calls bracket lifecycle and click events for performance monitoring.
 */
package com.dangdang.buy2.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

/**
 * 注册成功
 */
@NBSInstrumented
public class RegistSuccessActivity extends NormalActivity {
    /**
     * Hot-patch hook read by every PatchProxy.proxy call in this class; when a patch reports
     * isSupported, the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
                NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5150, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reg_sucess);
        // Set before initViews so the click listener, which builds its Intent from this field,
        // does not see null.
        context = this;
        initViews();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Holds the activity itself; the inner listener uses it as the Intent and navigation context.
     */
    private Context context;



    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5151, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setTitleInfo(getString(R.string.regSucc));
        RelativeLayout shouHuoLayout = (RelativeLayout) findViewById(R.id.shouhuo);
        // A click on the row runs DeliveryAddClickListener below, which opens the address page and
        // closes this one.
        shouHuoLayout.setOnClickListener(new DeliveryAddClickListener());
    }

    @NBSInstrumented
    final class DeliveryAddClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void onClick(View v) {
          // When a patch handles the click, onClickEventExit is still called before returning, so
          // the enter and exit events stay paired.
          NBSActionInstrumentation.onClickEventEnter(v, this);
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5152, new Class[]{View.class}, Void.TYPE).isSupported) {
              NBSActionInstrumentation.onClickEventExit();
              return;
            }
            // Only the row registered in initViews is acted on; any other view id falls through to
            // the exit event.
            if (v.getId() == R.id.shouhuo) {
                // 跳转到收货地址添加页面
                Intent intent = new Intent();
                intent.setClass(context, DeliveryAddActivity.class);
                intent.putExtra("registFlag", "regist");
                intent.putExtra("is_new_added", true);
                PageNavigator.startActivityWithSource(context, intent);
                // Closes this screen after starting the address page, so Back from there does not
                // return here.
                finish();
            }
          NBSActionInstrumentation.onClickEventExit();
        }
    };

    /**
     * Left empty, so title-bar operations passed in by the base class do nothing on this screen.
     */
    @Override
    public void setTitleOperate(TitleOperateSide side) {

    }

      @Override
      public boolean onKeyDown(int keyCode, KeyEvent event) {
          NBSActionInstrumentation.onKeyDownAction(keyCode,getClass().getName());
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
          // The start is reported to the state monitor before super.onStart, and the start-end
          // event after it.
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
