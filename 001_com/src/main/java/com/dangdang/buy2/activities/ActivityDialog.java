/*
 * Shows a full-width action sheet at the bottom of the screen, driven by the intent extras "type"
 * and "content". Type 0 labels the action row "拨打热线" (call hotline), type 1 labels it "发送邮件" (send
 * email), and other values keep the layout's own labels. The copy row and the action row hand off
 * to CopyClickListener and ContactClickListener, which are given this activity with its
 * package-visible type and content fields. The cancel row only finishes the activity.
 */
package com.dangdang.buy2.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class ActivityDialog extends Activity {
    private RelativeLayout rootLayout;
    /**
     * Stays 0 when there are no extras or no "type" key, so that case shows the hotline label.
     */
    int type;
    /**
     * Null when absent. The title then gets a null text.
     */
    String content;
    Context dialogContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1943,
                new Class[]{Bundle.class}, void.class).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();

            return;
        }
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("type");
            content = bundle.getString("content");
        }

        setContentView(R.layout.dialog_bottom_cms_base);
        // Runs after setContentView, so the window attributes apply to the inflated sheet.
        setupUI();
        rootLayout = (RelativeLayout) findViewById(R.id.re);
        RelativeLayout dialog_copy = (RelativeLayout) findViewById(R.id.second_layout);
        RelativeLayout dialog_call = (RelativeLayout) findViewById(R.id.top_layout);
        RelativeLayout dialog_cancle = (RelativeLayout) findViewById(R.id.third_layout);
        TextView text_action = (TextView) findViewById(R.id.text_action);
        TextView text_title = (TextView) findViewById(R.id.text_title);
        dialogContext = this;
        switch (type) {
            case 0:
                text_title.setText(content);
                text_action.setText("拨打热线");
                break;
            case 1:
                text_title.setText(content);
                text_action.setText("发送邮件");
                break;
        }
        // second_layout goes to the copy listener and top_layout, the row labelled by text_action,
        // goes to the contact listener.
        dialog_copy.setOnClickListener(new CopyClickListener(this));
        dialog_call.setOnClickListener(new ContactClickListener(this));
        dialog_cancle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        NBSAppInstrumentation.activityCreateEndIns();

    }

    // Places the dialog at the bottom of the screen at full width
    private void setupUI() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1944,
                new Class[0], void.class).isSupported)
            return;
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Zero offsets and wrap-content height keep the sheet flush with the bottom edge at the
        // height of its content.
        lp.gravity = Gravity.BOTTOM;
        lp.x = 0;
        lp.y = 0;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The animation style is set before the attributes are applied with setAttributes.
        window.setWindowAnimations(R.style.cms_in_style);
        window.setAttributes(lp);
    }


    /**
     * This lifecycle override and the ones below only wrap the superclass call with tracing hooks
     * and do no patch check.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());

        return super.onKeyDown(keyCode, event);
    }

    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();

    }

    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();

    }

    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();

    }

    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    /**
     * Static hook that PatchProxy checks in onCreate and setupUI.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

}
